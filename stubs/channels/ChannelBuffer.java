// Stand-in for a channel buffer (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package channels;

public interface ChannelBuffer {
}
