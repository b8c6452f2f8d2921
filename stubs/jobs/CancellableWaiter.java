// Stand-in for CancellableContinuationImpl (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package jobs;

import coroutines.Resumable;
import intrinsics.SuspendMarker;

public final class CancellableWaiter {
    public Object result = SuspendMarker.COROUTINE_SUSPENDED;

    public CancellableWaiter(int mode, Resumable delegate) {
    }

    public void initCancellability() {
    }

    public void resumeValue(Object value) {
        result = value;
    }

    public Object getResult() {
        return result;
    }
}
