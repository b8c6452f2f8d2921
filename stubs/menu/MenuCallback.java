// Stand-in for appcompat's MenuBuilder.Callback: a plain type that lets the app's fused library code compile.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
