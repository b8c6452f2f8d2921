// Stand-in for appcompat's ToolbarActionBar: a plain type that lets the app's fused library code compile.
package appbar;

import android.view.View;
import menu.MenuModel;

public class ToolbarBar {
    public Decor decor;
    public WindowCallback windowCallback;

    public static class Decor {
        public DecorToolbar toolbar;
    }

    public static class DecorToolbar {
        public boolean o() {
            return false;
        }
    }

    public interface WindowCallback {
        void onPanelClosed(int featureId, MenuModel menu);

        boolean onPreparePanel(int featureId, View view, MenuModel menu);

        boolean onMenuOpened(int featureId, MenuModel menu);
    }
}
