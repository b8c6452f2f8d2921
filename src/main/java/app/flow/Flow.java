/*
 * Source of values that a collector receives through a suspending collect call.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Flow {
   Object collect(FlowCollector collector, Continuation completion);
}
