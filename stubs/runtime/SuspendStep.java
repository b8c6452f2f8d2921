// Stand-in for Kotlin's ContinuationImpl (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package runtime;

import coroutines.Resumable;

public abstract class SuspendStep implements Resumable {
    public final Resumable completion;

    public SuspendStep(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object resumeStep(Object result);
}
