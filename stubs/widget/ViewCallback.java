// Stand-in for an androidx view callback with int events: a plain type that lets the app's fused library code compile.
package widget;

public interface ViewCallback {
    void f(int value);

    void h();

    void p(int value);
}
