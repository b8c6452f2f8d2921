// Stand-in for Google Mobile Ads' InterstitialAd: no ad is served here, so every load fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always fails at once, unlike the SDK.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill: ads are not served by this stand-in"));
    }

    public abstract void show(Activity activity);
}
