// Stand-in for androidx.core's WindowInsetsCompat builder: a plain type that lets the app's fused library code compile.
package insets;

public class InsetsBuilder {
}
