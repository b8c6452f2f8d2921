// Stand-in for androidx.core's typeface callback task: a plain type that lets the app's fused library code compile.
package appbar;

import android.graphics.Typeface;
import app.ui.ContractCallback;

public final class TypefaceTask implements Runnable {
    public TypefaceTask(ContractCallback callback, int kind, Typeface typeface) {
    }

    @Override
    public void run() {
    }
}
