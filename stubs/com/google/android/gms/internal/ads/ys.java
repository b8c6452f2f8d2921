// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

public final class ys {
    public ys(Object context) {
    }

    public void c(String url) {
    }
}
