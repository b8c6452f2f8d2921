// Stand-in for androidx.core's InputContentInfoCompat implementation interface: a plain type that lets the app's fused library code compile.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object getInputContentInfo();
}
