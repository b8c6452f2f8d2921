// Stand-in for Kotlin's Ref.ObjectRef (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package jvm;

public final class ValueRef {
    public Object value;
}
