// Stand-in for a SharedFlow implementation (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package app.flow;

public abstract class CollectOwner implements SharedFlow {
}
