// Stand-in for appcompat's CascadingMenuPopup: a plain type that lets the app's fused library code compile.
package menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> showingMenus = new ArrayList<>();
}
