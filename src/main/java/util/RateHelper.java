package util;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Helpers of the calculator buttons: they hand a card's rates to CalcActivity.
 */
public final class RateHelper {
    public static boolean isNoRate(TextView view, String placeholder) {
        // The whole text must equal the placeholder exactly; any other text counts as a rate.
        return view.getText().toString().equals(placeholder);
    }

    public static void showNoRateMessage(MainActivity activity) {
        Toast.makeText(activity, "No hay cotización disponible para esta entidad.", Toast.LENGTH_SHORT).show();
    }

    /**
     * The rate is shown as MainActivity.formatPrice made it ("$1,234.50" in an English locale); the
     * calculator reads a label with no grouping and a decimal comma, so it gets "$1234,50".
     */
    public static void putRateExtra(TextView view, Intent intent, String key) {
        String shown = view.getText().toString();
        try {
            // Example: "$1,017.50" parses to 1017.5, formats to "1017.50" and ends as "$1017,50".
            // Locale.US keeps the point that the replace relies on.
            double rate = new DecimalFormat("###,###,##0.00").parse(shown.replace("$", "")).doubleValue();
            intent.putExtra(key, "$" + String.format(Locale.US, "%.2f", rate).replace(".", ","));
        } catch (ParseException e) {
            // Text that cannot be parsed, such as the placeholder, is passed on unchanged.
            intent.putExtra(key, shown);
        }
    }

    public static void putRateExtraWithActivity(TextView view, Intent intent, String key, MainActivity activity, Intent start) {
        // Only intent receives the extra; start is launched exactly as it was passed.
        putRateExtra(view, intent, key);
        activity.startActivity(start);
    }
}
