// Stand-in for androidx.core's FontInfo: a plain type that lets the app's fused library code compile.
package typeface;

public final class FontEntry {
    public int weight;
    public boolean italic;
}
