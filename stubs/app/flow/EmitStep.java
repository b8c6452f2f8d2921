// Stand-in for a channel-backed FlowCollector (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package app.flow;

public abstract class EmitStep implements FlowCollector {
}
