// Stand-in for appcompat's ActionMenuPresenter: a plain type that lets the app's fused library code compile.
package widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class OverflowPresenter {
    public MenuPresenterCallback callback;
    public MenuModel menu;
}
