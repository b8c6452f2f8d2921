// Stand-in for the ads SDK's AdFormat: a plain type that lets the app's fused library code compile.
package admob;

public enum FormatKind {
    BANNER
}
