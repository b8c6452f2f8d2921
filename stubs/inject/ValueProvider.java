// Stand-in for a dependency-injection Provider (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package inject;

public interface ValueProvider {
    Object get();
}
