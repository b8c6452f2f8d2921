// Stand-in for the toast library the app uses (not served by the registries here): it shows a
// plain Android toast with the given text; the icon and colours are not drawn.
package toasts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public final class ToastFactory {
    public static Toast create(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast custom(Context context, String message, Drawable icon, int tintColor, int textColor) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
