package app.rates;

import android.util.Log;
import android.widget.TextView;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

/**
 * Parses and displays both rates and the date; intended to be posted to the UI thread, since it
 * updates views.
 */
public final class RateUpdateTask implements Runnable {
    public final MainActivity activity;
    public final TextView usdView;
    public final String usdValue;
    public final TextView pesosView;
    public final String pesosValue;
    public final TextView dateView;
    public final String dateValue;

    public RateUpdateTask(MainActivity activity, TextView usdView, String usdValue, TextView pesosView, String pesosValue, TextView dateView, String dateValue) {
        this.activity = activity;
        this.usdView = usdView;
        this.usdValue = usdValue;
        this.pesosView = pesosView;
        this.pesosValue = pesosValue;
        this.dateView = dateView;
        this.dateValue = dateValue;
    }

    @Override
    public final void run() {
        // One catch covers everything, so an unparseable USD value leaves the pesos and date views
        // unchanged.
        try {
            // parseFloat accepts "1234.5" but not "1.234,50"; a comma throws
            // NumberFormatException.
            activity.showValue(this.usdView, MainActivity.formatPrice(Float.parseFloat(this.usdValue)));
            Log.d("infodolar.com", MainActivity.formatPrice(Float.parseFloat(this.usdValue)));
            activity.showValue(this.pesosView, MainActivity.formatPrice(Float.parseFloat(this.pesosValue)));
            Log.d("infodolar.com", MainActivity.formatPrice(Float.parseFloat(this.pesosValue)));
            activity.showValue(this.dateView, this.dateValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
