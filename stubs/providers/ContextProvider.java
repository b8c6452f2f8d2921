// Stand-in for a Context Provider (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package providers;

public interface ContextProvider {
    Object get();
}
