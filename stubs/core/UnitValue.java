// Stand-in for Kotlin's Unit (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
