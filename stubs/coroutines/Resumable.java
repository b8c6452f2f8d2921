// Stand-in for Kotlin's Continuation (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package coroutines;

public interface Resumable {
}
