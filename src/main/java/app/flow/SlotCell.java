package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import flowinternal.SlotBase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Slot whose collector suspends in {@link #awaitValue} until it is signalled.
 */
public final class SlotCell extends SlotBase {
    public static final AtomicReferenceFieldUpdater<SlotCell, Object> stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SlotCell.class, Object.class, "_state");

    private volatile Object _state;

    /**
     * Suspends the collector until the slot is signalled; resumes at once if
     * the state is no longer {@link SlotStates#NONE}.
     */
    public final Object awaitValue(CollectSuspend continuation) {
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        // Retries only while the state is still NONE, since it can change between a failed
        // compareAndSet and the read.
        while (true) {
            if (stateUpdater.compareAndSet(this, SlotStates.NONE, waiter)) {
                break;
            }
            if (stateUpdater.get(this) != SlotStates.NONE) {
                // Already signalled, so resume at once and getResult will not suspend.
                waiter.resumeWith(Unit.INSTANCE);
                break;
            }
        }
        // This is the suspension marker if the collector is parked, otherwise Unit.
        Object result = waiter.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
