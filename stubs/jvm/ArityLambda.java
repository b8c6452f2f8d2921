// Stand-in for Kotlin's Lambda base class (the Kotlin runtime): a plain type that lets the app's fused library code compile.
package jvm;

public abstract class ArityLambda {
    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }
}
