// Stand-in for a ReceiveChannel (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package channels;

public interface ChannelReader {
}
