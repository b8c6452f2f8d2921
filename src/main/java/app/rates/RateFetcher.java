/*
 * Fetches exchange-rate quotes, one source per instance, for the main activity's views. The final
 * kind picks a branch in run(). Kind 0 re-posts itself every minute and asks the activity to
 * reload. Several kinds block on a Jsoup read of JSON or HTML and post the parsed strings to the
 * main looper. Others enqueue an OkHttp call whose callback takes over, and the rest hand a page
 * URL to the activity's fetchRates. Main quotes travel in RateUpdate, dated quotes in
 * DatedRateUpdate, and showRates maps the same kind to its buy, sell and date views.
 */
package app.rates;

import android.os.Handler;
import android.os.Looper;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import app.ui.ActionHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quotes.QuoteCallback;
import updates.DatedRateUpdate;

/**
 * Both fields are final, so an instance serves one source for its lifetime. A different source
 * needs a new RateFetcher, while kind 0 reuses the same instance for every cycle.
 */
public final class RateFetcher implements Runnable {

    /**
     * run() and showRates share this numbering: kind 2, for example, scrapes a table in fetchBiCa,
     * and showRates case 2 fills the bica views. Values with no case in run(), such as 29 or -1,
     * fall to its default branch and fetch the four main quotes.
     */
    public final int kind; // 0 = periodic refresh
    /**
     * Every branch reaches the UI through this activity: its views, reloadHandler, fetchRates and
     * showValue.
     */
    public final MainActivity activity;

    public RateFetcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Jsoup's connect(...).get() and execute() block until the reply arrives or the timeout
        // expires, so the Jsoup branches need to run on a background thread. The OkHttp and
        // fetchRates branches return as soon as the work is handed off.
        switch (kind) {
            case 0:
                // Queuing the next run 60000 ms ahead, before reloading, keeps the cycle going for
                // as long as this instance stays posted; without it the refresh happens once. The
                // run executes on the thread of reloadHandler's looper.
                activity.reloadHandler.postDelayed(this, 60000L);
                activity.reloadRates();
                break;
            case 1:
                fetchBbvEuro();
                break;
            case 2:
                fetchBiCa();
                break;
            case 3:
                fetchInfodolarBind();
                break;
            case 4:
                fetchNuevoChacoBank();
                break;
            case 5:
                fetchRoelaBank();
                break;
            case 6:
                fetchCiudadBank();
                break;
            case 7:
                fetchColumbiaBank();
                break;
            case 8:
                fetchComafiBank();
                break;
            case 9:
                fetchCorrientesBank();
                break;
            case 10:
                fetchChacoBank();
                break;
            case 11:
                fetchEntreRiosBank();
                break;
            case 12:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // ignoreContentType(true) makes Jsoup accept the JSON reply. By default Jsoup
                    // rejects non-HTML content types with an IOException, which would land in the
                    // catch below.
                    final Connection connection = Jsoup.connect("https://api-dolar-argentina.herokuapp.com/api/galicia");
                    connection.ignoreContentType(true);
                    // body() is the raw JSON text. A missing compra or venta key, or a body that
                    // is not a JSON object, throws JSONException, and then nothing is posted.
                    final String json = connection.execute().body();
                    JSONObject jsonObject = new JSONObject(json);
                    // Replaces a decimal comma with a dot so the later Float.parseFloat accepts
                    // it, e.g. "98,50" becomes "98.50". A value that already uses a dot is
                    // unchanged.
                    String compra = jsonObject.getString("compra").replace(",", ".");
                    String venta = jsonObject.getString("venta").replace(",", ".");
                    // The timestamp is the device clock at parse time, formatted in the default
                    // locale, not a time reported by the source.
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    // The tag passed here is a separate numbering from kind (Galicia is kind 12,
                    // tag 6). DatedRateUpdate only keeps the tag; the views follow the kind.
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, compra, venta, currentDate, 6));
                } catch (IOException | JSONException e) {
                    // Failures are only logged: no update is posted, the views keep their previous
                    // values, and this branch schedules no retry.
                    e.printStackTrace();
                }
                break;
            case 13:
                // Delegates fetching, parsing and display to the activity, passing the three views
                // to fill and the page URL. This branch posts nothing itself.
                activity.fetchRates(activity.hipotecarioBuy, activity.hipotecarioSell, activity.hipotecarioDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-hipotecario.aspx");
                break;
            case 14:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Same JSON pattern as kind 12, but this reply is read through the fields
                    // valorCompra and valorVenta. If either is missing, JSONException is thrown
                    // and nothing is posted.
                    final Connection connection = Jsoup.connect("https://icbc.com.ar/ICBC_CotizacionMonedaWEB/cotizacion/dolar");
                    connection.ignoreContentType(true);
                    final String json = connection.execute().body();
                    JSONObject jsonObject = new JSONObject(json);
                    String compra = jsonObject.getString("valorCompra").replace(",", ".");
                    String venta = jsonObject.getString("valorVenta").replace(",", ".");
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, compra, venta, currentDate, 7));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    // Creates a new OkHttpClient per request. enqueue returns at once, and the
                    // reply is handled on OkHttp's own thread by QuoteCallback with tag 14 and
                    // this fetcher, so run() ends before any data arrives.
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://www.bancojulio.com.ar/");
                    Request request = requestBuilder.build();
                    client.newCall(request).enqueue(new QuoteCallback(14, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    final Connection connection = Jsoup.connect("https://www.bancodelapampa.com.ar/");
                    // The timeout is 25 seconds, longer than the 15 used by the other scrapes.
                    // When it expires, SocketTimeoutException, an IOException, is thrown and
                    // caught below.
                    connection.timeout(25000);
                    final Document doc = connection.get();
                    // The order of the replaces matters: the opening tag contains a space, so it
                    // must be removed before spaces are stripped. Traced, <p class="txtCotiza">$
                    // 98,50</p> loses both tags, then the space and the $, giving "98,50", then
                    // "98.50". A selector that matches nothing yields an empty string.
                    String buy = doc.select("body > div.container-fluid > div:nth-child(8) > div > div > div.col-sm-9 > div.row.marginTop3.FondosColorGrisMedio.BordesRedondosHome > div:nth-child(3) > div > div > table:nth-child(8) > tbody > tr > td.tablatdAncho2 > p").toString().replace("<p class=\"txtCotiza\">", "").replace("</p>", "").replace(" ", "").replace("$", "").replace(",", ".");
                    String sell = doc.select("body > div.container-fluid > div:nth-child(8) > div > div > div.col-sm-9 > div.row.marginTop3.FondosColorGrisMedio.BordesRedondosHome > div:nth-child(3) > div > div > table:nth-child(8) > tbody > tr > td.tablatdAncho3 > p").toString().replace("<p class=\"txtCotiza\">", "").replace("</p>", "").replace(" ", "").replace("$", "").replace(",", ".");
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 9));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://www.mariva.com.ar/tasa/");
                    Request request = requestBuilder.build();
                    // ActionHandler with tag 19 receives the page asynchronously; this branch only
                    // starts the request.
                    client.newCall(request).enqueue(new ActionHandler(19, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                activity.fetchRates(activity.bmvBuy, activity.bmvSell, activity.bmvDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-masventas.aspx");
                break;
            case 19:
                try {
                    // The query's date is today in day/month/year form, taken from the device
                    // clock and default locale, so the requested day follows the device's time
                    // zone.
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    OkHttpClient client = new OkHttpClient();
                    String url = "https://www.bna.com.ar/Cotizador/HistoricoPrincipales?id=billetes&fecha="
                            + dateFormat.format(new Date()) + "&filtroDolar=1";
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    Request request = requestBuilder.build();
                    // QuoteCallback with tag 15 handles the reply on OkHttp's thread.
                    client.newCall(request).enqueue(new QuoteCallback(15, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                activity.fetchRates(activity.patagoniaBuy, activity.patagoniaSell, activity.patagoniaDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-patagonia.aspx");
                break;
            case 21:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // This endpoint's reply is parsed as a JSON array rather than an object, hence
                    // the JSONArray below.
                    final Connection connection = Jsoup.connect("https://www.bancoprovincia.com.ar/Principal/Dolar");
                    connection.ignoreContentType(true);
                    final String json = connection.execute().body();
                    JSONArray jsonArray = new JSONArray(json);
                    // The first two elements are taken as buy and sell, and get throws
                    // JSONException if the array has fewer than two. No comma replacement is
                    // applied, so the elements are passed on as their raw JSON values.
                    Object compra = jsonArray.get(0);
                    Object venta = jsonArray.get(1);
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, compra, venta, currentDate, 12));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Same reply shape and handling as kind 12, posted with tag 13.
                    final Connection connection = Jsoup.connect("https://api-dolar-argentina.herokuapp.com/api/bancor");
                    connection.ignoreContentType(true);
                    final String json = connection.execute().body();
                    JSONObject jsonObject = new JSONObject(json);
                    String compra = jsonObject.getString("compra").replace(",", ".");
                    String venta = jsonObject.getString("venta").replace(",", ".");
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, compra, venta, currentDate, 13));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                try {
                    final Connection connection = Jsoup.connect("https://www.bpn.com.ar/Home/CotizacionDolar");
                    // 15-second timeout; when it expires, an IOException is thrown and caught
                    // below.
                    connection.timeout(15000);
                    final Document doc = connection.get();
                    // Strips only this exact opening tag string. If the <p> carries other
                    // attributes, the markup stays in the text and the later float parse fails; an
                    // empty match yields an empty string. Row 2, cell 3 is buy and cell 4 is sell.
                    String buy = doc.select("body > div > div > div.table-responsive.tabla-cotizacion > table > tbody > tr:nth-child(2) > td:nth-child(3) > p").toString().replace("<p class=\"title-2\">", "").replace("</p>", "").replace(",", ".");
                    String sell = doc.select("body > div > div > div.table-responsive.tabla-cotizacion > table > tbody > tr:nth-child(2) > td:nth-child(4) > p").toString().replace("<p class=\"title-2\">", "").replace("</p>", "").replace(",", ".");
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 14));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 24:
                // Passes the same views and URL as fetchRoelaBank, kind 5.
                activity.fetchRates(activity.roelaBuy, activity.roelaSell, activity.roelaDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-roela.aspx");
                break;
            case 25:
                activity.fetchRates(activity.sanJuanBuy, activity.sanJuanSell, activity.sanJuanDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-de-san-juan.aspx");
                break;
            case 26:
                activity.fetchRates(activity.santanderBuy, activity.santanderSell, activity.santanderDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-santander-rio.aspx");
                break;
            case 27:
                try {
                    final Connection connection = Jsoup.connect("https://personas.supervielle.com.ar/Pages/QuotesPanel/Quotes.aspx");
                    connection.timeout(15000);
                    final Document doc = connection.get();
                    // Reads row 2 of the gvCotizaciones table: cell 2 is buy and cell 3 is sell.
                    // Traced, <td class="coti" align="center">98,50</td> becomes "98,50" once both
                    // tags are removed, then "98.50".
                    String buy = doc.select("#gvCotizaciones > tbody > tr:nth-child(2) > td:nth-child(2)").toString().replace("<td class=\"coti\" align=\"center\">", "").replace("</td>", "").replace(",", ".");
                    String sell = doc.select("#gvCotizaciones > tbody > tr:nth-child(2) > td:nth-child(3)").toString().replace("<td class=\"coti\" align=\"center\">", "").replace("</td>", "").replace(",", ".");
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 15));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 28:
                activity.fetchRates(activity.tierraDelFuegoBuy, activity.tierraDelFuegoSell, activity.tierraDelFuegoDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-de-tierra-del-fuego.aspx");
                break;
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Reached by every kind without its own case. The four endpoints are read one
                    // after another on this thread, and each pair is posted as soon as it parses,
                    // with RateUpdate kinds 0 to 3. An exception stops the rest, so if the third
                    // read fails, the first two are already shown and the fourth is never
                    // requested.
                    final Connection connection = Jsoup.connect("https://dolarapi.com/v1/dolares/oficial");
                    connection.ignoreContentType(true);
                    final String json = connection.execute().body();
                    JSONObject jsonObject = new JSONObject(json);
                    String compra = jsonObject.getString("compra").replace(",", ".");
                    String venta = jsonObject.getString("venta").replace(",", ".");
                    // RateUpdate takes no date, so these quotes carry no fetch timestamp.
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compra, venta, 0));

                    final Connection connectionBlue = Jsoup.connect("https://dolarapi.com/v1/dolares/blue");
                    connectionBlue.ignoreContentType(true);
                    final String jsonBlue = connectionBlue.execute().body();
                    JSONObject jsonObjectBlue = new JSONObject(jsonBlue);
                    String compraBlue = jsonObjectBlue.getString("compra").replace(",", ".");
                    String ventaBlue = jsonObjectBlue.getString("venta").replace(",", ".");
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compraBlue, ventaBlue, 1));

                    final Connection connectionMep = Jsoup.connect("https://dolarapi.com/v1/dolares/bolsa");
                    connectionMep.ignoreContentType(true);
                    final String jsonMep = connectionMep.execute().body();
                    JSONObject jsonObjectMep = new JSONObject(jsonMep);
                    String compraMep = jsonObjectMep.getString("compra").replace(",", ".");
                    String ventaMep = jsonObjectMep.getString("venta").replace(",", ".");
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compraMep, ventaMep, 2));

                    final Connection connectionTarjeta = Jsoup.connect("https://dolarapi.com/v1/dolares/tarjeta");
                    connectionTarjeta.ignoreContentType(true);
                    final String jsonTarjeta = connectionTarjeta.execute().body();
                    JSONObject jsonObjectTarjeta = new JSONObject(jsonTarjeta);
                    String compraTarjeta = jsonObjectTarjeta.getString("compra").replace(",", ".");
                    String ventaTarjeta = jsonObjectTarjeta.getString("venta").replace(",", ".");
                    // Kind 3 reaches RateUpdate's default branch, as would any value above 2.
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compraTarjeta, ventaTarjeta, 3));

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reads the first table row: cell 2 is buy and cell 3 is sell. Traced, <span
     * class="detalles">98,50</span> becomes "98,50", then "98.50". The result is posted with tag
     * 1; an IOException, including an expired 15-second timeout, is only logged.
     */
    private void fetchBbvEuro() {
        try {
            final Connection connection = Jsoup.connect("https://hb.bbv.com.ar/fnet/mod/inversiones/NL-dolareuro.jsp");
            connection.timeout(15000);
            final Document doc = connection.get();
            String buy = doc.select("body > table > tbody > tr:nth-child(1) > td:nth-child(2) > span").toString().replace("<span class=\"detalles\">", "").replace("</span>", "").replace(",", ".");
            String sell = doc.select("body > table > tbody > tr:nth-child(1) > td:nth-child(3) > span").toString().replace("<span class=\"detalles\">", "").replace("</span>", "").replace(",", ".");
            final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
            new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads row 5 of the table with id GV: cell 2 is buy and cell 3 is sell. Stripping <td>, </td>
     * and $ and then swapping the comma turns <td>$98,50</td> into "98.50". A cell whose tag has
     * attributes keeps its opening tag and fails the later parse.
     */
    private void fetchBiCa() {
        try {
            final Connection connection = Jsoup.connect("https://servicios.bancobica.com.ar/Informacion/cotiza.aspx");
            connection.timeout(15000);
            final Document doc = connection.get();
            String buy = doc.select("#GV > tbody > tr:nth-child(5) > td:nth-child(2)").toString().replace("<td>", "").replace("</td>", "").replace("$", "").replace(",", ".");
            String sell = doc.select("#GV > tbody > tr:nth-child(5) > td:nth-child(3)").toString().replace("<td>", "").replace("</td>", "").replace("$", "").replace(",", ".");
            final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
            new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 2));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves fetching and display to the activity's fetchRates, passing the bind views and the
     * page URL.
     */
    private void fetchInfodolarBind() {
        activity.fetchRates(activity.bindBuy, activity.bindSell, activity.bindDate, "https://www.infodolar.com/cotizacion-dolar-entidad-bind.aspx");
    }

    /**
     * Passes the chaco views, the same ones showRates fills for kind 10.
     */
    private void fetchNuevoChacoBank() {
        activity.fetchRates(activity.chacoBuy, activity.chacoSell, activity.chacoDate, "https://www.infodolar.com/cotizacion-dolar-entidad-nuevo-banco-del-chaco.aspx");
    }

    /**
     * Same views and URL as run()'s kind 24 branch.
     */
    private void fetchRoelaBank() {
        activity.fetchRates(activity.roelaBuy, activity.roelaSell, activity.roelaDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-roela.aspx");
    }

    private void fetchCiudadBank() {
        activity.fetchRates(activity.ciudadBuy, activity.ciudadSell, activity.ciudadDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-ciudad.aspx");
    }

    /**
     * Only queues the request. QuoteCallback with tag 13 handles the reply on OkHttp's thread, and
     * failures after enqueue go to that callback rather than to this catch.
     */
    private void fetchColumbiaBank() {
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://secure.bancocolumbia.com.ar/web/json/apps/getPrices.aspx");
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new QuoteCallback(13, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchComafiBank() {
        activity.fetchRates(activity.comafiBuy, activity.comafiSell, activity.comafiDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-comafi.aspx");
    }

    /**
     * ActionHandler with tag 18 receives the page. showRates maps this kind, 9, to the bancor
     * views.
     */
    private void fetchCorrientesBank() {
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://www.bancodecorrientes.com.ar/");
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new ActionHandler(18, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSON variant posted with tag 5; its comma, timestamp and failure handling match kind 12.
     */
    private void fetchChacoBank() {
        try {
            if (false) {
                throw (IOException) null;
            }
            final Connection connection = Jsoup.connect("https://api-dolar-argentina.herokuapp.com/api/chaco");
            connection.ignoreContentType(true);
            final String json = connection.execute().body();
            JSONObject jsonObject = new JSONObject(json);
            String compra = jsonObject.getString("compra").replace(",", ".");
            String venta = jsonObject.getString("venta").replace(",", ".");
            final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
            new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, compra, venta, currentDate, 5));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchEntreRiosBank() {
        activity.fetchRates(activity.entreRiosBuy, activity.entreRiosSell, activity.entreRiosDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-entre-rios.aspx");
    }

    // Shows the buy/sell rates and their fetch time in the views that belong to this kind.
    public final void showRates(String buy, String sell, String date) {
        // Each case parses both strings with Float.parseFloat, formats them with
        // MainActivity.formatPrice and writes the date as given. A blank or non-numeric string
        // throws NumberFormatException inside that case's try, and writes already done stay. For
        // example, a valid buy with an empty sell updates the buy view but leaves the sell and
        // date views unchanged.
        switch (kind) {
            // Bancos
            case 2: // Banco Bica
                try {
                    activity.showValue(activity.bicaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.bicaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.bicaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: // BBV Frances Euro
                try {
                    activity.showValue(activity.bbvaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.bbvaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.bbvaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10: // Banco Chaco
                try {
                    activity.showValue(activity.chacoBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.chacoSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.chacoDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12: // Galicia
                try {
                    activity.showValue(activity.galiciaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.galiciaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.galiciaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:// ICBC
                try {
                    activity.showValue(activity.icbcBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.icbcSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.icbcDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16: // Banco de la Pampa
                try {
                    activity.showValue(activity.laPampaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.laPampaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.laPampaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22: // Banco Cordoba
                try {
                    activity.showValue(activity.cordobaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.cordobaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.cordobaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 23: // Banco Neuquen
                try {
                    activity.showValue(activity.neuquenBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.neuquenSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.neuquenDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7: // Banco Columbia
                try {
                    activity.showValue(activity.columbiaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.columbiaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.columbiaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Views follow kind, not source: kind 9 fills the bancor views, while kind 22, read
            // from the bancor endpoint, fills the cordoba views.
            case 9: // Banco de Corrientes
                try {
                    activity.showValue(activity.bancorBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.bancorSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.bancorDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15: // Banco Julio
                try {
                    activity.showValue(activity.julioBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.julioSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.julioDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17: // Banco Mariva
                try {
                    activity.showValue(activity.marivaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.marivaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.marivaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19: // Banco Nacion
                try {
                    activity.showValue(activity.bnaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.bnaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.bnaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21: // Banco Provincia
                try {
                    activity.showValue(activity.provinciaBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.provinciaSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.provinciaDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Handles kind 27 and also every kind without its own case above, such as 0, 3 or 13;
            // all of these write the supervielle views.
            default: // Banco Supervielle
                try {
                    activity.showValue(activity.supervielleBuy, MainActivity.formatPrice(Float.parseFloat(buy)));
                    activity.showValue(activity.supervielleSell, MainActivity.formatPrice(Float.parseFloat(sell)));
                    activity.showValue(activity.supervielleDate, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
