// Stand-in for appcompat's CascadingMenuPopup hover runnable: a plain type that lets the app's fused library code compile.
package menu;

public final class HoverTask implements Runnable {
    public final Object owner;
    public final CascadingMenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public HoverTask(Object owner, CascadingMenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
