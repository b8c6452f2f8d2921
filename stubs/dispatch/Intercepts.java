// Stand-in for the intercepted() extension (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package dispatch;

import coroutines.Resumable;

public final class Intercepts {
    public static Resumable intercepted(Resumable continuation) {
        return continuation;
    }
}
