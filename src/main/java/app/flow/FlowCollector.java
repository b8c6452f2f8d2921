package app.flow;

import coroutines.Resumable;

/**
 * Receives the values collected from a {@link Flow}.
 */
public interface FlowCollector {
   /**
    * May return the suspension marker when delivery has to wait.
    */
   Object emit(Object value, Resumable completion);
}
