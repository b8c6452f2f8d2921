package util;

import android.view.View;

import app.rates.RateClickListener;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

public final class Utils {
    // Asigna el listener de calculadora n al boton y busca la siguiente vista
    public static View setClickAndFind(MainActivity activity, int n, View button, int nextId) {
        // The next view is returned so a caller can chain button after button.
        button.setOnClickListener(new RateClickListener(activity, n));
        return activity.findViewById(nextId);
    }

    /**
     * On null it throws a NullPointerException with no message; any other value passes.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
