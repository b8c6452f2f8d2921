// Stand-in for a StateFlow (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package store;

import app.flow.Flow;

public interface StoreFlow extends Flow {
}
