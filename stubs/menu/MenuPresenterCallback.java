// Stand-in for appcompat's MenuPresenter.Callback: a plain type that lets the app's fused library code compile.
package menu;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
