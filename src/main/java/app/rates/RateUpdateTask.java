/*
 * Pushes fetched buy, sell and date values into their views through MainActivity.showValue. The
 * buy and sell strings are parsed as floats and formatted with MainActivity.formatPrice; the date
 * is shown as given.
 */
package app.rates;

import android.util.Log;
import android.widget.TextView;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

public final class RateUpdateTask implements Runnable {
    public final MainActivity activity;
    public final TextView buyView;
    public final String buyValue;
    public final TextView sellView;
    public final String sellValue;
    public final TextView dateView;
    public final String dateValue;

    public RateUpdateTask(MainActivity activity, TextView buyView, String buyValue, TextView sellView, String sellValue, TextView dateView, String dateValue) {
        this.activity = activity;
        this.buyView = buyView;
        this.buyValue = buyValue;
        this.sellView = sellView;
        this.sellValue = sellValue;
        this.dateView = dateView;
        this.dateValue = dateValue;
    }

    @Override
    public final void run() {
        // One catch covers everything, so an unparseable buy value leaves the sell and date views
        // unchanged.
        try {
            // Float.parseFloat accepts "1050.5" but throws on "1050,5" or null, which ends the run
            // before anything is shown.
            activity.showValue(this.buyView, MainActivity.formatPrice(Float.parseFloat(this.buyValue)));
            // The value is parsed and formatted a second time only for the debug log.
            Log.d("infodolar.com", MainActivity.formatPrice(Float.parseFloat(this.buyValue)));
            activity.showValue(this.sellView, MainActivity.formatPrice(Float.parseFloat(this.sellValue)));
            Log.d("infodolar.com", MainActivity.formatPrice(Float.parseFloat(this.sellValue)));
            // The date needs no parsing, but it is only shown when both prices parsed.
            activity.showValue(this.dateView, this.dateValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
