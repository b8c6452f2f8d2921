// Stand-in for appcompat's MenuBuilder: a plain type that lets the app's fused library code compile.
package menu;

public class MenuModel {
    public MenuModel getRoot() {
        return this;
    }

    /**
     * Empty here, while appcompat's MenuBuilder.close tells its presenters to close the menu.
     */
    public void close(boolean allMenusAreClosing) {
    }
}
