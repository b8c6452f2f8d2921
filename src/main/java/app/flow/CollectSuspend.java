package app.flow;

import coroutines.Resumable;
import jobs.JobHandle;
import runtime.SuspendStep;

/**
 * Continuation state for {@link CollectOwner#collect}.
 */
public final class CollectSuspend extends SuspendStep {
   public final CollectOwner owner;
   public Object value;
   public int labelBits;
   public JobHandle scope;
   public SlotCell slot;
   public Object first;
   public CollectOwner collector;
   public FlowCollector emitter;

   public CollectSuspend(final CollectOwner owner, Resumable completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeStep(Object result) {
      this.value = result;
      // The sign bit is set before collect is re-entered with a null collector; the fields above
      // carry the state.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
