// Stand-in for androidx.core's font failure callback task: a plain type that lets the app's fused library code compile.
package typeface;

import app.ui.ContractCallback;

public final class CallbackTask implements Runnable {
    public CallbackTask(ContractCallback callback, int reason, int kind) {
    }

    @Override
    public void run() {
    }
}
