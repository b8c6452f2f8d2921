// Stand-in for appcompat's MenuItemImpl: a plain type that lets the app's fused library code compile.
package menu;

public class MenuEntry {
}
