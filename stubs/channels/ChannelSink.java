// Stand-in for a SendChannel (kotlinx.coroutines): a plain type that lets the app's fused library code compile.
package channels;

public interface ChannelSink {
}
