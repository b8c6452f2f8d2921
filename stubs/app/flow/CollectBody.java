// Stand-in for the collector lambda of distinctUntilChanged (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class CollectBody implements FlowCollector {
    public CollectBody(SafeCollectFlow flow, Ref.ObjectRef previous, FlowCollector downstream) {
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        // Drops every value, unlike the library, which forwards distinct ones downstream.
        return Unit.INSTANCE;
    }
}
