package app.rates;

import android.os.Handler;
import android.os.Looper;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import i8.v_2;
import i8.x_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.currency.w_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pages.PageCallback;
import quotes.QuoteCallback;
import updates.DatedRateUpdate;

/**
 * One runnable per data source: kind picks the branch in run() and, for the direct fetches, which
 * views showRates fills. Kinds 1-28 do blocking network work, so they must run off the main
 * thread; results come back through a main-looper Handler.
 */
public final class RateFetcher implements Runnable {

    public final int kind; // 0 = periodic refresh
    public final MainActivity activity;

    public RateFetcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 reposts itself before refreshing, so a refresh that throws still leaves
                // the next one scheduled. The period is 60000 ms, one minute; removing this
                // callback from the handler is the only way the loop ends.
                activity.handler.postDelayed(this, 60000L);
                activity.refreshAll();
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
                    // This block never runs. It only makes IOException reachable so the catch
                    // below stays legal even if the calls inside declare no checked IOException.
                    if (false) {
                        throw (IOException) null;
                    }
                    final x8.e_2 connection = u7.e_2.b("https://api-dolar-argentina.herokuapp.com/api/galicia");
                    connection.d();
                    final String json = connection.b().f();
                    JSONObject jsonObject = new JSONObject(json);
                    // Decimal commas become dots because Float.parseFloat in showRates accepts
                    // only a dot, e.g. "1.234,50" becomes "1.234.50". That still fails to parse
                    // and is swallowed there, so the views keep their old values.
                    String compra = jsonObject.getString("compra").replace(",", ".");
                    String venta = jsonObject.getString("venta").replace(",", ".");
                    // The timestamp is the device time at fetch, formatted with the default
                    // locale, and not the time the source published the rate.
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    // The tag passed here is a separate numbering from kind (Galicia is kind 12,
                    // tag 6). Keep the two in step with whatever DatedRateUpdate does with the
                    // tag.
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, compra, venta, currentDate, 6));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                // Sources served by infodolar go through activity.fetchRates with the three views
                // to fill, so showRates never sees these kinds.
                activity.fetchRates(activity.hipotecarioBuy, activity.hipotecarioSell, activity.hipotecarioDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-hipotecario.aspx");
                break;
            case 14:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final x8.e_2 connection = u7.e_2.b("https://icbc.com.ar/ICBC_CotizacionMonedaWEB/cotizacion/dolar");
                    connection.d();
                    final String json = connection.b().f();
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
                    v_2 client = new v_2();
                    x_2 requestBuilder = new x_2();
                    requestBuilder.d("https://www.bancojulio.com.ar/");
                    w_2 request = requestBuilder.a();
                    // The asynchronous client call returns at once; QuoteCallback parses the page
                    // and its first argument selects the target views. The catch here only covers
                    // building and queueing the request, not the response.
                    new m8.i_2(client, request, false).d(new QuoteCallback(14, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    final x8.e_2 connection = u7.e_2.b("https://www.bancodelapampa.com.ar/");
                    // A 25 second timeout, longer than the 15 seconds used for the other scraped
                    // pages.
                    connection.e(25000);
                    final z8.j_2 doc = connection.c();
                    // The selector is tied to the page's exact layout; any change in the markup
                    // yields an empty or wrong element and a parse failure later. The chain of
                    // replaces strips the wrapper tag, spaces and "$", so "<p class="txtCotiza">$
                    // 350,50</p>" becomes "350.50".
                    String buy = doc.J("body > div.container-fluid > div:nth-child(8) > div > div > div.col-sm-9 > div.row.marginTop3.FondosColorGrisMedio.BordesRedondosHome > div:nth-child(3) > div > div > table:nth-child(8) > tbody > tr > td.tablatdAncho2 > p").toString().replace("<p class=\"txtCotiza\">", "").replace("</p>", "").replace(" ", "").replace("$", "").replace(",", ".");
                    String sell = doc.J("body > div.container-fluid > div:nth-child(8) > div > div > div.col-sm-9 > div.row.marginTop3.FondosColorGrisMedio.BordesRedondosHome > div:nth-child(3) > div > div > table:nth-child(8) > tbody > tr > td.tablatdAncho3 > p").toString().replace("<p class=\"txtCotiza\">", "").replace("</p>", "").replace(" ", "").replace("$", "").replace(",", ".");
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 9));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    v_2 client = new v_2();
                    x_2 requestBuilder = new x_2();
                    requestBuilder.d("https://www.mariva.com.ar/tasa/");
                    w_2 request = requestBuilder.a();
                    new m8.i_2(client, request, false).d(new PageCallback(19, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                activity.fetchRates(activity.masVentasBuy, activity.masVentasSell, activity.masVentasDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-masventas.aspx");
                break;
            case 19:
                try {
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    v_2 client = new v_2();
                    // The rate history is requested for today's device date in dd/MM/yyyy form.
                    String url = "https://www.bna.com.ar/Cotizador/HistoricoPrincipales?id=billetes&fecha="
                            + dateFormat.format(new Date()) + "&filtroDolar=1";
                    x_2 requestBuilder = new x_2();
                    requestBuilder.d(url);
                    w_2 request = requestBuilder.a();
                    new m8.i_2(client, request, false).d(new QuoteCallback(15, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                // This reuses the entreRios views for a patagonia page, and case 24 does the same
                // for a roela page. Whichever fetch finishes last wins those views.
                activity.fetchRates(activity.entreRiosBuy, activity.entreRiosSell, activity.entreRiosDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-patagonia.aspx");
                break;
            case 21:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final x8.e_2 connection = u7.e_2.b("https://www.bancoprovincia.com.ar/Principal/Dolar");
                    connection.d();
                    final String json = connection.b().f();
                    JSONArray jsonArray = new JSONArray(json);
                    // The response is expected to be an array with buy at index 0 and sell at
                    // index 1. The raw JSON values are passed through without the comma-to-dot
                    // step.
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
                    final x8.e_2 connection = u7.e_2.b("https://api-dolar-argentina.herokuapp.com/api/bancor");
                    connection.d();
                    final String json = connection.b().f();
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
                    final x8.e_2 connection = u7.e_2.b("https://www.bpn.com.ar/Home/CotizacionDolar");
                    connection.e(15000);
                    final z8.j_2 doc = connection.c();
                    String buy = doc.J("body > div > div > div.table-responsive.tabla-cotizacion > table > tbody > tr:nth-child(2) > td:nth-child(3) > p").toString().replace("<p class=\"title-2\">", "").replace("</p>", "").replace(",", ".");
                    String sell = doc.J("body > div > div > div.table-responsive.tabla-cotizacion > table > tbody > tr:nth-child(2) > td:nth-child(4) > p").toString().replace("<p class=\"title-2\">", "").replace("</p>", "").replace(",", ".");
                    final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
                    new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 14));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 24:
                activity.fetchRates(activity.entreRiosBuy, activity.entreRiosSell, activity.entreRiosDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-roela.aspx");
                break;
            case 25:
                activity.fetchRates(activity.sanJuanBuy, activity.sanJuanSell, activity.sanJuanDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-de-san-juan.aspx");
                break;
            case 26:
                activity.fetchRates(activity.santanderBuy, activity.santanderSell, activity.santanderDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-santander-rio.aspx");
                break;
            case 27:
                try {
                    final x8.e_2 connection = u7.e_2.b("https://personas.supervielle.com.ar/Pages/QuotesPanel/Quotes.aspx");
                    connection.e(15000);
                    final z8.j_2 doc = connection.c();
                    String buy = doc.J("#gvCotizaciones > tbody > tr:nth-child(2) > td:nth-child(2)").toString().replace("<td class=\"coti\" align=\"center\">", "").replace("</td>", "").replace(",", ".");
                    String sell = doc.J("#gvCotizaciones > tbody > tr:nth-child(2) > td:nth-child(3)").toString().replace("<td class=\"coti\" align=\"center\">", "").replace("</td>", "").replace(",", ".");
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
                // Any kind not listed, including negative values, fetches the four dolarapi rates
                // in sequence. A failure in one stops the ones after it, but updates already
                // posted still show.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final x8.e_2 connection = u7.e_2.b("https://dolarapi.com/v1/dolares/oficial");
                    connection.d();
                    final String json = connection.b().f();
                    JSONObject jsonObject = new JSONObject(json);
                    String compra = jsonObject.getString("compra").replace(",", ".");
                    String venta = jsonObject.getString("venta").replace(",", ".");
                    // The untagged RateUpdate carries no timestamp; its last argument picks the
                    // view pair, 0 to 3.
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compra, venta, 0));

                    final x8.e_2 connectionBlue = u7.e_2.b("https://dolarapi.com/v1/dolares/blue");
                    connectionBlue.d();
                    final String jsonBlue = connectionBlue.b().f();
                    JSONObject jsonObjectBlue = new JSONObject(jsonBlue);
                    String compraBlue = jsonObjectBlue.getString("compra").replace(",", ".");
                    String ventaBlue = jsonObjectBlue.getString("venta").replace(",", ".");
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compraBlue, ventaBlue, 1));

                    final x8.e_2 connectionMep = u7.e_2.b("https://dolarapi.com/v1/dolares/bolsa");
                    connectionMep.d();
                    final String jsonMep = connectionMep.b().f();
                    JSONObject jsonObjectMep = new JSONObject(jsonMep);
                    String compraMep = jsonObjectMep.getString("compra").replace(",", ".");
                    String ventaMep = jsonObjectMep.getString("venta").replace(",", ".");
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compraMep, ventaMep, 2));

                    final x8.e_2 connectionTarjeta = u7.e_2.b("https://dolarapi.com/v1/dolares/tarjeta");
                    connectionTarjeta.d();
                    final String jsonTarjeta = connectionTarjeta.b().f();
                    JSONObject jsonObjectTarjeta = new JSONObject(jsonTarjeta);
                    String compraTarjeta = jsonObjectTarjeta.getString("compra").replace(",", ".");
                    String ventaTarjeta = jsonObjectTarjeta.getString("venta").replace(",", ".");
                    new Handler(Looper.getMainLooper()).post(new RateUpdate(this, compraTarjeta, ventaTarjeta, 3));

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void fetchBbvEuro() {
        try {
            final x8.e_2 connection = u7.e_2.b("https://hb.bbv.com.ar/fnet/mod/inversiones/NL-dolareuro.jsp");
            connection.e(15000);
            final z8.j_2 doc = connection.c();
            String buy = doc.J("body > table > tbody > tr:nth-child(1) > td:nth-child(2) > span").toString().replace("<span class=\"detalles\">", "").replace("</span>", "").replace(",", ".");
            String sell = doc.J("body > table > tbody > tr:nth-child(1) > td:nth-child(3) > span").toString().replace("<span class=\"detalles\">", "").replace("</span>", "").replace(",", ".");
            final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
            new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The table row is picked by position (row 5), so the rate read depends on the order of rows
     * on the page.
     */
    private void fetchBiCa() {
        try {
            final x8.e_2 connection = u7.e_2.b("https://servicios.bancobica.com.ar/Informacion/cotiza.aspx");
            connection.e(15000);
            final z8.j_2 doc = connection.c();
            String buy = doc.J("#GV > tbody > tr:nth-child(5) > td:nth-child(2)").toString().replace("<td>", "").replace("</td>", "").replace("$", "").replace(",", ".");
            String sell = doc.J("#GV > tbody > tr:nth-child(5) > td:nth-child(3)").toString().replace("<td>", "").replace("</td>", "").replace("$", "").replace(",", ".");
            final String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
            new Handler(Looper.getMainLooper()).post(new DatedRateUpdate(this, buy, sell, currentDate, 2));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void fetchInfodolarBind() {
        activity.fetchRates(activity.bindBuy, activity.bindSell, activity.bindDate, "https://www.infodolar.com/cotizacion-dolar-entidad-bind.aspx");
    }

    private void fetchNuevoChacoBank() {
        activity.fetchRates(activity.nuevoChacoBuy, activity.nuevoChacoSell, activity.nuevoChacoDate, "https://www.infodolar.com/cotizacion-dolar-entidad-nuevo-banco-del-chaco.aspx");
    }

    private void fetchRoelaBank() {
        activity.fetchRates(activity.roelaBuy, activity.roelaSell, activity.roelaDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-roela.aspx");
    }

    private void fetchCiudadBank() {
        activity.fetchRates(activity.ciudadBuy, activity.ciudadSell, activity.ciudadDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-ciudad.aspx");
    }

    private void fetchColumbiaBank() {
        try {
            v_2 client = new v_2();
            x_2 requestBuilder = new x_2();
            requestBuilder.d("https://secure.bancocolumbia.com.ar/web/json/apps/getPrices.aspx");
            w_2 request = requestBuilder.a();
            new m8.i_2(client, request, false).d(new QuoteCallback(13, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchComafiBank() {
        activity.fetchRates(activity.comafiBuy, activity.comafiSell, activity.comafiDate, "https://www.infodolar.com/cotizacion-dolar-entidad-banco-comafi.aspx");
    }

    private void fetchCorrientesBank() {
        try {
            v_2 client = new v_2();
            x_2 requestBuilder = new x_2();
            requestBuilder.d("https://www.bancodecorrientes.com.ar/");
            w_2 request = requestBuilder.a();
            new m8.i_2(client, request, false).d(new PageCallback(18, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchChacoBank() {
        try {
            if (false) {
                throw (IOException) null;
            }
            final x8.e_2 connection = u7.e_2.b("https://api-dolar-argentina.herokuapp.com/api/chaco");
            connection.d();
            final String json = connection.b().f();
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
            default:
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
