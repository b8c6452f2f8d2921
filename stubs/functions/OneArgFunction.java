// Stand-in for Kotlin's Function1 (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package functions;

public interface OneArgFunction {
    Object apply(Object value);
}
