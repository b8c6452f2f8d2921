// Stand-in for androidx.core's TypefaceCompat style extractor: a plain type that lets the app's fused library code compile.
package typeface;

public interface StyleReader {
    int weightOf(Object font);

    boolean isItalic(Object font);
}
