package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import core.UnitValue;
import dispatch.Intercepts;
import flowinternal.SlotBase;
import intrinsics.SuspendMarker;
import jobs.CancellableWaiter;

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
        CancellableWaiter waiter = new CancellableWaiter(1, Intercepts.intercepted(continuation));
        waiter.initCancellability();
        // Retries only while the state is still NONE, since it can change between a failed
        // compareAndSet and the read.
        while (true) {
            if (stateUpdater.compareAndSet(this, SlotStates.NONE, waiter)) {
                break;
            }
            if (stateUpdater.get(this) != SlotStates.NONE) {
                // Already signalled, so resume at once and getResult will not suspend.
                waiter.resumeValue(UnitValue.INSTANCE);
                break;
            }
        }
        // This is the suspension marker if the collector is parked, otherwise Unit.
        Object result = waiter.getResult();
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

}
