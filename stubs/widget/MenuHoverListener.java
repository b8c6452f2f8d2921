// Stand-in for appcompat's MenuItemHoverListener: a plain type that lets the app's fused library code compile.
package widget;

import android.view.MenuItem;
import menu.MenuEntry;
import menu.MenuModel;

public interface MenuHoverListener {
    void onHoverEnter(MenuModel menu, MenuEntry item);

    void onHoverExit(MenuModel menu, MenuItem item);
}
