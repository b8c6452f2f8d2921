package app.flow;

import channels.ChannelBuffer;
import channels.ChannelSink;
import coroutines.Resumable;
import flowops.ChannelEmitter;
import runtime.SuspendStep;

/**
 * Continuation state for {@link ChannelEmitter#emitAll}.
 */
public final class FlowSuspend extends SuspendStep {
   public FlowCollector collector;
   public boolean cancelled;
   public ChannelSink sink;
   public ChannelBuffer lock;
   public Object result;
   public int labelBits;

   public FlowSuspend(Resumable completion) {
      super(completion);
   }

   @Override
   public final Object resumeStep(Object value) {
      this.result = value;
      this.labelBits |= Integer.MIN_VALUE;
      // Both arguments are null on resume, so the saved fields and the sign-marked labelBits carry
      // the state into emitAll.
      return ChannelEmitter.emitAll(null, null, false, this);
   }
}
