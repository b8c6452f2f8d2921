// Stand-in for androidx.core's InputContentInfoCompat: a plain type that lets the app's fused library code compile.
package common;

public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
