package app.flow;

import kotlinx.coroutines.internal.Symbol;

/**
 * Marker states stored in {@link SlotCell}; any other state value is a
 * suspended collector waiting in {@link SlotCell#awaitValue}.
 */
public abstract class SlotStates {
    /**
     * Sentinels compared by identity, both in compareAndSet and in the != check.
     */
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
}
