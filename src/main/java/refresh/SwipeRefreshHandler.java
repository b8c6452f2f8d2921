package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rates.BackgroundTask;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

/**
 * Kind 1 is the swipe listener of the main screen and reloads every rate. Kind 11 is posted by
 * BackgroundTask once a reload has had its time, and ends the refresh on the main thread.
 */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, Runnable {
    public final int kind;
    public final Object payload;

    public SwipeRefreshHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 1 only: the payload must be the MainActivity, or the cast throws.
     */
    @Override
    public final void onRefresh() {
        ((MainActivity) payload).reloadRates();
    }

    @Override
    public final void run() {
        // Kind 11 only: the payload is a BackgroundTask, and its own payload is the MainActivity.
        MainActivity activity = (MainActivity) ((BackgroundTask) payload).payload;
        // The swipe spinner stops, the menu icon stops at the end of its turn and the floating
        // button stops turning.
        activity.refreshLayout.setRefreshing(false);
        if (activity.refreshMenuHelper != null) {
            // This only lowers the flag. AnimationEventListener takes the icon off at its next
            // repeat.
            activity.refreshMenuHelper.initialized = false;
        }
        activity.floatingButton.clearAnimation();
    }
}
