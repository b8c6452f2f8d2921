package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Receives the values collected from a {@link Flow}.
 */
public interface FlowCollector {
   /**
    * May return the suspension marker when delivery has to wait.
    */
   Object emit(Object value, Continuation completion);
}
