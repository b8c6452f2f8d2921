/*
 * Abstract base for callbacks. The kind field, set by the constructors, affects only toString:
 * kind 8 prints current() and any other kind uses the default. dispatchFailure and
 * dispatchTypeface wrap the result in a CallbackTask or TypefaceTask and post it to the main
 * looper instead of acting on the caller's thread. Subclasses supply intent creation, result
 * parsing, start, stop, failure, retrieval, counting and flag handling. isAsync defaults to false,
 * and createHandle checks the context and then returns null.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.z11;

import android.content.Context;

import appbar.TypefaceTask;

import typeface.CallbackTask;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContractCallback {
    public int kind;

    public ContractCallback() {
        // With no argument, the kind is 1.
        this(1);
    }

    public final void dispatchFailure(int result) {
        new Handler(Looper.getMainLooper()).post(new CallbackTask(this, result, 0));
    }

    public final void dispatchTypeface(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new TypefaceTask(this, 1, typeface));
    }

    public boolean isAsync() {
        return false;
    }

    public ActionHandler createHandle(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    public void onReset() {
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onFailed(int reason);

    public abstract void onRetrieved(Typeface typeface);

    public abstract int countFor(z11 source);

    public abstract Object current();

    public abstract void applyFlags(z11 source, Set items);

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return current().toString();
            default:
                return super.toString();
        }
    }

    public ContractCallback(Object storage) {
        // The storage argument is ignored; only the kind is set, to 9.
        this.kind = 9;
    }

    public ContractCallback(int value) {
        this.kind = value;
    }
}
