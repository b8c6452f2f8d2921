package rates;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener of the ads SDK's initialisation; the app only logs it.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * The status is never read; the only output is one debug line under the tag "FIX Ads".
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("FIX Ads", "Ads initialized");
    }
}
