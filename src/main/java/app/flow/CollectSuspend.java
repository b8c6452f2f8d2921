/*
 * Holds the suspended state of CollectOwner.collect, whose job, slot, first value, collector and
 * emitter stay in fields across a suspension. On resume, invokeSuspend stores the result in value,
 * sets the top bit of labelBits and calls collect again with a null collector and this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link CollectOwner#collect}.
 */
public final class CollectSuspend extends ContinuationImpl {
   public final CollectOwner owner;
   public Object value;
   public int labelBits;
   public Job scope;
   public SlotCell slot;
   public Object first;
   public CollectOwner collector;
   public FlowCollector emitter;

   public CollectSuspend(final CollectOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
