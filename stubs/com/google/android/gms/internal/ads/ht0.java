// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

public interface ht0 {
    void a(dt0 state);

    void g();
}
