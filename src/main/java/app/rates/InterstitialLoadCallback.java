package app.rates;

import android.util.Log;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

/**
 * Load callback that keeps the activity's interstitial field in step with the latest load result.
 */
public final class InterstitialLoadCallback extends s3.b_2 {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void l(i3.j_2 loadError) {
        Log.d("InterstitialAd", loadError.toString());
        // Cleared on failure so an earlier ad is not kept after a failed reload.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void m(Object obj) {
        // The cast assumes the loaded object is always an s3.a_2. Any other type throws
        // ClassCastException here.
        s3.a_2 ad = (s3.a_2) obj;
        this.activity.interstitialAd = ad;
        Log.i("InterstitialAd", "onAdLoaded");
    }
}
