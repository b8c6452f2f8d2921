// Stand-in for Kotlin's CoroutineSingletons (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package intrinsics;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
