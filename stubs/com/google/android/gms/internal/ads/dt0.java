// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

public interface dt0 {
    boolean i();

    void j0(Throwable error);

    void h0(boolean success);
}
