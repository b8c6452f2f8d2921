package app.flow;

import channels.ChannelReader;
import coroutines.Resumable;
import runtime.SuspendStep;

/**
 * Continuation state for {@link EmitStep#emit}.
 */
public final class SuspendResult extends SuspendStep {
   public Object value;
   public int labelBits;
   public final EmitStep owner;
   public ChannelReader collector;

   public SuspendResult(final EmitStep owner, Resumable completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeStep(Object result) {
      this.value = result;
      // The sign bit is set before emit is re-entered with a null value, so the result travels in
      // this state object.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
