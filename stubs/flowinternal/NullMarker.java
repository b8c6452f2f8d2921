// Stand-in for the NULL symbol of flow internals (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package flowinternal;

public final class NullMarker {
    public static final Object VALUE = new Object();
}
