// Stand-in for the collector lambda of distinctUntilChanged (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package app.flow;

import core.UnitValue;
import coroutines.Resumable;
import jvm.ValueRef;

public final class CollectBody implements FlowCollector {
    public CollectBody(SafeCollectFlow flow, ValueRef previous, FlowCollector downstream) {
    }

    @Override
    public Object emit(Object value, Resumable completion) {
        return UnitValue.INSTANCE;
    }
}
