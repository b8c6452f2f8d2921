// Stand-in for an ads SDK internal type (Google Mobile Ads): a plain type that lets the app's fused library code compile.
package com.google.android.gms.internal.ads;

import android.content.Context;
import admob.FormatKind;
import compat.LoadCallback;

public final class so {
    public so(Context context, FormatKind size, Object payload, Object extra, int flags) {
    }

    public void Q(LoadCallback callback) {
    }
}
