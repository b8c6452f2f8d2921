// Stand-in for an ads event source with its tracker (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package metrics;

public class EventSource {
    public Tracker tracker;

    public interface Tracker {
        void logError(int event, long elapsed, Object first, Object second, String message);

        void logLatency(int event, long elapsed);
    }
}
