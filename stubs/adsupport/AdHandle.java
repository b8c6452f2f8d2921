// Stand-in for an ads SDK handle: a plain type that lets the app's fused library code compile.
package adsupport;

public interface AdHandle {
}
