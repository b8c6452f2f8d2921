package quotes;

import android.os.Handler;
import android.os.Looper;

import app.rates.RateFetcher;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import updates.DatedRateUpdate;

/**
 * OkHttp callback for the sources answered asynchronously: kind 13 reads Banco Columbia's JSON,
 * kind 14 Banco Julio's page and any other kind the BNA historic quotes page.
 */
public final class QuoteCallback implements Callback {
    public final int kind;
    public final RateFetcher fetcher;

    public QuoteCallback(int kind, RateFetcher fetcher) {
        this.kind = kind;
        this.fetcher = fetcher;
    }

    /**
     * This runs on an OkHttp worker thread. Views are touched only through the Runnable posted to
     * the main looper.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // An unsuccessful response is dropped and nothing is posted.
        if (!response.isSuccessful()) {
            return;
        }
        // A successful response with a null body throws here, and nothing is posted.
        Objects.requireNonNull(body);
        String buy;
        String sell;
        switch (kind) {
            case 13:
                try {
                    // body.string() reads the whole body and closes it, so it can be called only
                    // once per response.
                    JSONObject jsonObject = new JSONObject(body.string());
                    buy = jsonObject.getString("compra");
                    sell = jsonObject.getString("venta");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Non-JSON text, or a missing "compra" or "venta" field, ends here with
                    // nothing posted.
                    return;
                }
                break;
            case 14: {
                Document html = Jsoup.parse(body.string());
                // Elements.text() gives "" when the selector matches nothing, so an empty rate is
                // still posted.
                buy = html.select("#cotizaciones > tbody > tr:nth-child(1) > td:nth-child(2)").text();
                sell = html.select("#cotizaciones > tbody > tr:nth-child(1) > td:nth-child(3)").text();
                break;
            }
            default: {
                // The first row of the table is the dollar of the requested date.
                Document html = Jsoup.parse(body.string());
                buy = html.select("table.cotizacion > tbody > tr:nth-child(1) > td:nth-child(2)").text();
                sell = html.select("table.cotizacion > tbody > tr:nth-child(1) > td:nth-child(3)").text();
                break;
            }
        }
        // "$ 1234,50" gives "1234.50", the form Float.parseFloat reads in showRates.
        buy = buy.replace("$", "").replace(" ", "").replace(",", ".");
        sell = sell.replace("$", "").replace(" ", "").replace(",", ".");
        // The stamp is taken on this thread when parsing happens, not later when the main thread
        // shows it.
        final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
        // showRates must run on the main thread. The kind travels only as the update's tag.
        new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(fetcher, buy, sell, currentDate, kind));
    }

    // A request that never got an answer leaves the views as they were.
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
