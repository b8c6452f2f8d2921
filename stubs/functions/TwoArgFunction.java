// Stand-in for Kotlin's Function2 (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package functions;

public interface TwoArgFunction {
    Object apply(Object first, Object second);
}
