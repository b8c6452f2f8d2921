// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: a plain type that lets the app's fused library code compile.
package menu;

public class CascadingMenuInfo {
    public MenuModel menu;
}
