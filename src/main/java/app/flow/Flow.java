package app.flow;

import coroutines.Resumable;

/**
 * collect may return the suspension marker instead of completing at once.
 */
public interface Flow {
   Object collect(FlowCollector collector, Resumable completion);
}
