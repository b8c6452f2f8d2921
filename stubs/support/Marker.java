// Stand-in for the Symbol marker (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package support;

public final class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
