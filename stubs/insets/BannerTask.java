// Stand-in for the ads SDK's queued banner load: a plain type that lets the app's fused library code compile.
package insets;

import android.content.Context;
import admob.BannerRequest;
import compat.LoadCallback;

public final class BannerTask implements Runnable {
    public BannerTask(Context context, BannerRequest request, LoadCallback callback) {
    }

    @Override
    public void run() {
    }
}
