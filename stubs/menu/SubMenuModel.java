// Stand-in for appcompat's SubMenuBuilder: a plain type that lets the app's fused library code compile.
package menu;

/**
 * The root lookup returns the submenu itself, unlike appcompat's SubMenuBuilder, which returns its
 * parent's root.
 */
public class SubMenuModel extends MenuModel {
}
