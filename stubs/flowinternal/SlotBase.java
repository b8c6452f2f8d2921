// Stand-in for AbstractSharedFlowSlot (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package flowinternal;

public abstract class SlotBase {
}
