// Stand-in for the ads SDK's load callback: a plain type that lets the app's fused library code compile.
package compat;

public class LoadCallback {
}
