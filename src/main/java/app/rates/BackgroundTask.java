/*
 * Runs one of three jobs on its own thread, chosen by mode. Mode 0 waits five seconds and then
 * posts a SwipeRefreshHandler to the main thread. Mode 1 sends an HTTP request built from a map of
 * query parameters and logs any failure. Any other mode passes a string payload to ys. The payload
 * is cast only inside the branch that uses it, so a payload of the wrong type fails there with a
 * ClassCastException.
 */
package app.rates;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;
import ar.com.jalmeno.design.dolarargentinahoy.R;

import com.google.android.gms.internal.ads.ys;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import refresh.SwipeRefreshHandler;

public final class BackgroundTask extends Thread {
    /**
     * Selects the branch in run(): 0, 1, or any other value for the default branch.
     */
    public final int mode;
    /**
     * Must be a MainActivity for mode 0, a Map of String keys to String values for mode 1, and a
     * String for every other mode.
     */
    public final Object payload;

    public BackgroundTask(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                try {
                    // Blocks only this worker thread for 5000 ms; calling run() directly instead
                    // of start() would block the caller's thread instead.
                    Thread.sleep(5000);
                    new Handler(Looper.getMainLooper()).post(new SwipeRefreshHandler(11, this));
                } catch (InterruptedException e) {
                    // The activity is cast only when the sleep is interrupted, to get an
                    // application context for the error toast.
                    MainActivity mainActivity = (MainActivity) obj;
                    Context applicationContext = mainActivity.getApplicationContext();
                    // A toast needs a looper thread, so it is shown from the main one.
                    new Handler(Looper.getMainLooper()).post(() -> toasts.ToastFactory.custom(applicationContext, "Error al actualizar.", ContextCompat.getDrawable(applicationContext, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(applicationContext, R.color.errorColor), ContextCompat.getColor(applicationContext, R.color.defaultTextColor)).show());
                    e.printStackTrace();
                }
                return;
            case 1:
                Map map = (Map) obj;
                // Each map entry becomes one query parameter appended to a fixed base URL; an
                // empty map sends the base URL unchanged.
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String str : (Set<String>) map.keySet()) {
                    buildUpon.appendQueryParameter(str, (String) map.get(str));
                }
                String uri = buildUpon.build().toString();
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
                    try {
                        // getResponseCode sends the request and waits for the reply; only codes
                        // 200 to 299 pass silently, so 204 logs nothing and 404 logs a warning.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            int length = String.valueOf(uri).length();
                            // 65 is the 54 fixed characters plus 11 for the longest int,
                            // -2147483648; it is only a capacity hint, and the builder grows if it
                            // is exceeded.
                            StringBuilder sb = new StringBuilder(length + 65);
                            sb.append("Received non-success response code ");
                            sb.append(responseCode);
                            sb.append(" from pinging URL: ");
                            sb.append(uri);
                            Log.w("HttpUrlPinger", sb.toString());
                        }
                    } finally {
                        // Runs whether or not reading the code throws, so the connection is
                        // released on every path once it is opened.
                        httpURLConnection.disconnect();
                    }
                    return;
                } catch (IndexOutOfBoundsException e2) {
                    String message = e2.getMessage();
                    int length2 = String.valueOf(uri).length();
                    // String.valueOf turns a null message into "null", so the length and the
                    // appended text stay defined; 32 is the length of the two fixed pieces.
                    StringBuilder sb2 = new StringBuilder(String.valueOf(message).length() + length2 + 32);
                    sb2.append("Error while parsing ping URL: ");
                    sb2.append(uri);
                    sb2.append(". ");
                    sb2.append(message);
                    Log.w("HttpUrlPinger", sb2.toString(), e2);
                    return;
                } catch (IOException | RuntimeException e3) {
                    String message2 = e3.getMessage();
                    int length3 = String.valueOf(uri).length();
                    StringBuilder sb3 = new StringBuilder(String.valueOf(message2).length() + length3 + 27);
                    sb3.append("Error while pinging URL: ");
                    sb3.append(uri);
                    sb3.append(". ");
                    sb3.append(message2);
                    Log.w("HttpUrlPinger", sb3.toString(), e3);
                    return;
                }
            default:
                // Reached for every mode except 0 and 1, negative values included.
                new ys(null).c((String) obj);
                return;
        }
    }

    public BackgroundTask(MainActivity mainActivity) {
        // Shorthand for mode 0, with the activity as the payload that the interrupted branch
        // needs.
        this.mode = 0;
        this.payload = mainActivity;
    }
}
