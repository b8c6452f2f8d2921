package app.flow;

import support.Marker;

/**
 * Marker states stored in {@link SlotCell}; any other state value is a
 * suspended collector waiting in {@link SlotCell#awaitValue}.
 */
public abstract class SlotStates {
    /**
     * Sentinels compared by identity, both in compareAndSet and in the != check.
     */
    public static final Marker NONE = new Marker("NONE");
    public static final Marker PENDING = new Marker("PENDING");
}
