// Stand-in for FlowKt.emitAll over a channel (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package flowops;

import app.flow.FlowCollector;
import channels.ChannelSink;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelEmitter {
    public static Object emitAll(FlowCollector collector, ChannelSink sink, boolean consume, Continuation completion) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
