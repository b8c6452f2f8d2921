// Stand-in for androidx.core's OnCommitContentListener: a plain type that lets the app's fused library code compile.
package listeners;

import android.os.Bundle;
import common.TaggedValue;

public interface CommitContentListener {
    boolean onCommitContent(TaggedValue info, int flags, Bundle opts);
}
