// Stand-in for FlowKt.emitAll over a channel (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package flowops;

import app.flow.FlowCollector;
import channels.ChannelSink;
import coroutines.Resumable;
import intrinsics.SuspendMarker;

public final class ChannelEmitter {
    public static Object emitAll(FlowCollector collector, ChannelSink sink, boolean consume, Resumable completion) {
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
