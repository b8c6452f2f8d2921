// Stand-in for Kotlin's Intrinsics (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package runtime;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
