// Stand-in for androidx.core's InputContentInfoCompat below API 25: a plain type that lets the app's fused library code compile.
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentRecord {
    public ContentRecord(Uri contentUri, ClipDescription description, Uri linkUri, int flags, int extra) {
    }
}
