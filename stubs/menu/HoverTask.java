// Stand-in for appcompat's CascadingMenuPopup hover runnable: a plain type that lets the app's fused library code compile.
package menu;

public final class HoverTask implements Runnable {
    /**
     * Nothing runs here, unlike appcompat's hover runnable, which closes the next menu and opens
     * the item's submenu.
     */
    public HoverTask(Object owner, CascadingMenuInfo next, MenuEntry item, MenuModel menu, int kind) {
    }

    @Override
    public void run() {
    }
}
