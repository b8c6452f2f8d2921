/*
 * Holds the suspended state of EmitStep.emit, keeping the channel reader across a suspension. On
 * resume, invokeSuspend stores the result in value, sets the top bit of labelBits and calls emit
 * again.
 */
package app.flow;

import channels.ChannelReader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link EmitStep#emit}.
 */
public final class SuspendResult extends ContinuationImpl {
   public Object value;
   public int labelBits;
   public final EmitStep owner;
   public ChannelReader collector;

   public SuspendResult(final EmitStep owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
