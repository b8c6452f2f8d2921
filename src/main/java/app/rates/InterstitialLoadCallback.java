/*
 * Receives the result of an interstitial ad load and stores the ad in the activity's
 * interstitialAd field, or clears that field on failure.
 */
package app.rates;

import android.util.Log;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Log.d("InterstitialAd", loadError.toString());
        // Cleared so that, after a failed load, the activity no longer holds an ad from an earlier
        // load.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("InterstitialAd", "onAdLoaded");
    }
}
