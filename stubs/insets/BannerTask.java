// Stand-in for the ads SDK's queued banner load: a plain type that lets the app's fused library code compile.
package insets;

import android.content.Context;
import admob.BannerRequest;
import compat.LoadCallback;

public final class BannerTask implements Runnable {
    public final Context context;
    public final BannerRequest request;
    public final LoadCallback callback;

    public BannerTask(Context context, BannerRequest request, LoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
