// Stand-in for androidx.core's font failure callback task: a plain type that lets the app's fused library code compile.
package typeface;

import app.ui.ContractCallback;

public final class CallbackTask implements Runnable {
    public final ContractCallback callback;
    public final int reason;
    public final int kind;

    public CallbackTask(ContractCallback callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onFailed(reason);
    }
}
