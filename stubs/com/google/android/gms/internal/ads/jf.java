// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jf {
    public static final ff x9 = new ff();
    public static final ff H0 = new ff();

    public static void a(Context context) {
    }
}
