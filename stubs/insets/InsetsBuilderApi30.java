// Stand-in for androidx.core's WindowInsetsCompat builder for API 30: a plain type that lets the app's fused library code compile.
package insets;

public class InsetsBuilderApi30 extends InsetsBuilder {
}
