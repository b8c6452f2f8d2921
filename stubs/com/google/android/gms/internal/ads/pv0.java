// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

import adsupport.AdHandle;

public interface pv0 {
    AdHandle a_5();
}
