// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

public final class ig {
    public static final Flag j = new Flag();

    public static final class Flag {
        public Object m() {
            return Boolean.FALSE;
        }
    }
}
