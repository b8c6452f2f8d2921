/*
 * Holds the suspended state of ChannelEmitter.emitAll, with collector, cancel flag, sink and
 * buffer kept across a suspension. On resume, invokeSuspend saves the result, sets the top bit of
 * labelBits and calls emitAll with null, null, false and itself.
 */
package app.flow;

import channels.ChannelBuffer;
import channels.ChannelSink;
import kotlin.coroutines.Continuation;
import flowops.ChannelEmitter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link ChannelEmitter#emitAll}.
 */
public final class FlowSuspend extends ContinuationImpl {
   public FlowCollector collector;
   public boolean cancelled;
   public ChannelSink sink;
   public ChannelBuffer lock;
   public Object result;
   public int labelBits;

   public FlowSuspend(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.labelBits |= Integer.MIN_VALUE;
      return ChannelEmitter.emitAll(null, null, false, this);
   }
}
