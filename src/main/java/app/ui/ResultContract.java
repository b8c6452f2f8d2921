package app.ui;

import android.content.Intent;

import android.content.Context;

import result.ResultEnvelope;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link ContractCallback} that launches the given {@link Intent} and wraps
 * the returned code and data in a {@link ResultEnvelope}.
 */
public abstract class ResultContract extends ContractCallback {
    public ResultContract() {
        // Kind 0.
        super(0);
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input must itself be an Intent; after the context check it is returned as is.
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new ResultEnvelope(intent, resultCode);
    }
}
