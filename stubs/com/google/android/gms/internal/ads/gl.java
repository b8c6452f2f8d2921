// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gl implements Runnable {
    public gl(Object owner, int kind, Context context) {
    }

    @Override
    public void run() {
    }
}
