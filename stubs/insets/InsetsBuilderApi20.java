// Stand-in for androidx.core's WindowInsetsCompat builder for API 20: a plain type that lets the app's fused library code compile.
package insets;

public class InsetsBuilderApi20 extends InsetsBuilder {
}
