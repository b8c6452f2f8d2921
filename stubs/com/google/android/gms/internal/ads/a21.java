// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

public interface a21 {
    void m(int event, long startMillis, String message);

    void d(int event, long startMillis);
}
