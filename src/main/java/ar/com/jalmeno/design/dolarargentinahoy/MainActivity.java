/*
 * Runs the main screen of a dollar-rate app. onCreate binds one set of TextViews and a CardView
 * for each bank or exchange house, and attaches copy, calculator, swipe and floating-button
 * listeners. It also starts banner and interstitial ad loading and a version-check task, then
 * calls loadRates and applyPreferences. loadRates and reloadRates start one RateFetcher thread per
 * rate source. fetchRates scrapes buy and sell cells from a page with Jsoup and posts a
 * RateUpdateTask to the main looper to write the views. applyPreferences reads SharedPreferences
 * on create and on every resume to show or hide cards, titles and the button and to control
 * automatic reload.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import currency.LoaderTask;

import app.currency.MultiTextWatcher;
import app.ui.ActionHandler;

import rates.AdInitListener;
import app.rates.AdStateTracker;
import app.rates.BackgroundTask;
import app.rates.CopyClickListener;
import app.rates.InterstitialLoadCallback;
import app.rates.RateCardClickListener;
import app.rates.RateClickListener;
import app.rates.RateFetcher;
import app.rates.RateUpdateTask;
import rates.RatingListener;
import app.rates.SearchMenuExpandListener;

import refresh.SwipeRefreshHandler;

import tasks.VersionCheckTask;

import updates.UpdateSource;

import util.Utils;

/**
 * Acts as its own SearchView query listener; onCreateOptionsMenu registers it. Every view field
 * below is public and filled in onCreate or onCreateOptionsMenu, so each stays null until that
 * callback has run.
 */
public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds buy, sell and date views per entity; the general quotes use cost and variation views
     * instead. Date views for La Rioja, Santa Cruz, Santa Fe, Credicoop, Meridian and the four
     * exchange houses are kept only as locals in onCreate, so those entities have no date field
     * here.
     */
    public TextView bnaBuy, bnaSell, bnaDate, oficialCost, oficialVar, mayoristaCost, mayoristaVar, mepCost,
            mepVar, cclCost, cclVar, santanderBuy, santanderSell, santanderDate, galiciaBuy, galiciaSell,
            galiciaDate, bbvaBuy, bbvaSell, bbvaDate, patagoniaBuy, patagoniaSell, patagoniaDate, provinciaBuy, provinciaSell,
            provinciaDate, supervielleBuy, supervielleSell, supervielleDate, icbcBuy, icbcSell, icbcDate,
            ciudadBuy, ciudadSell, ciudadDate, neuquenBuy, neuquenSell, neuquenDate, bicaBuy, bicaSell, bicaDate,
            marivaBuy, marivaSell, marivaDate, cordobaBuy, cordobaSell, cordobaDate, laPampaBuy, laPampaSell,
            laPampaDate, entreRiosBuy, entreRiosSell, entreRiosDate, sanJuanBuy, sanJuanSell, sanJuanDate, tierraDelFuegoBuy,
            tierraDelFuegoSell, tierraDelFuegoDate, chubutBuy, chubutSell, chubutDate, laRiojaBuy, laRiojaSell,
            santaCruzBuy, santaCruzSell, santaFeBuy, santaFeSell, chacoBuy, chacoSell, chacoDate, comafiBuy,
            comafiSell, comafiDate, credicoopBuy, credicoopSell, hipotecarioBuy, hipotecarioSell, hipotecarioDate,
            columbiaBuy, columbiaSell, columbiaDate, bancorBuy, bancorSell, bancorDate, julioBuy, julioSell,
            julioDate, roelaBuy, roelaSell, roelaDate, bmvBuy, bmvSell, bmvDate, meridianBuy, meridianSell,
            ibCambioBuy, ibCambioSell, bullExchangeBuy, bullExchangeSell, arsCambiosBuy, arsCambiosSell,
            cambioAlpeBuy, cambioAlpeSell, bindBuy, bindSell, bindDate;
    /**
     * Holds one card per entity plus generalCard. applyPreferences sets each entity card's
     * visibility from its own preference key; generalCard is the one card it never touches.
     */
    public CardView nacionCard, santanderCard, galiciaCard, bbvaCard, patagoniaCard, provinciaCard,
            supervielleCard, icbcCard, ciudadCard, bicaCard, marivaCard, comafiCard, credicoopCard,
            hipotecarioCard, columbiaCard, julioCard, roelaCard, bmvCard, meridianCard, neuquenCard, cordobaCard,
            laPampaCard, entreRiosCard, tierraDelFuegoCard, sanJuanCard, chubutCard, laRiojaCard, santaCruzCard,
            santaFeCard, chacoCard, corrientesCard, ibCambioCard, bullExchangeCard, arsCambiosCard,
            cambioAlpeCard, bindCard, generalCard;
    /**
     * These section title containers are shown or hidden together by the single keyTitulos
     * preference.
     */
    public LinearLayout generalLayout, nationalBanksLayout, provincialBanksLayout, exchangeHousesLayout;
    /**
     * Assigned in onCreateOptionsMenu and replaced every time the menu is built. It is null before
     * that, so the refresh branch of onOptionsItemSelected depends on the menu already existing.
     */
    public AdStateTracker refreshMenuHelper;
    /**
     * Loaded once; the same instance is started on every view passed to showValue.
     */
    public Animation fadeInAnimation;
    public Animation rotationAnimation;
    public SwipeRefreshLayout refreshLayout;
    public FloatingActionButton floatingButton;
    public AdView adView;
    /**
     * Not assigned anywhere in this class; the settings, contact and about menu branches treat
     * null as "not ready" and only log.
     */
    public InterstitialAd interstitialAd;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. applyPreferences clears all of its pending callbacks and messages when
     * automatic reload is off.
     */
    public final Handler reloadHandler = new Handler();

    /**
     * Formats with grouping and exactly two decimals, using the default locale's symbols, then
     * prefixes "$". For example, 1234.5f gives "$1,234.50" under an English locale and "$1.234,50"
     * under Spanish (Argentina). 0.0f gives "$0.00" because of the "0" before the decimal point. A
     * fresh DecimalFormat is built per call, so callers on different threads never share one
     * instance.
     */
    public static String formatPrice(float price){
        DecimalFormat formateador = new DecimalFormat("###,###,##0.00");
        return "$"+formateador.format(price);
    }

    /**
     * Binds every field before loadRates and applyPreferences run. applyPreferences dereferences
     * all the card, layout and floating-button fields directly and would throw
     * NullPointerException if any were still unassigned, so the binding order must stay ahead of
     * those calls.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ToolBar superior
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Permiso para realizar notificaciones al usuario (Android 13 en adelante)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU); older
            // devices skip the whole block. Request code 101 tags the request for the
            // permission-result callback.
            int permissionCheckNotifications = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
            if (permissionCheckNotifications != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 101);
            } else {
                ActivityCompat.requestPermissions(this, permissions, 101);
            }
        }

        //Inicializar el SDK de anuncios AdMob
        MobileAds.initialize(this, new AdInitListener());

        // anuncios de google ads
        adView = (AdView) findViewById(R.id.adView);
        // The banner is made visible and its request sent immediately; AdView loads
        // asynchronously, so the rest of onCreate does not wait for it.
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        try {
            AdRequest adRequestAd = new AdRequest.Builder().build();
            // InterstitialAd.load is asynchronous and reports through InterstitialLoadCallback,
            // which receives this activity. Any exception thrown synchronously while starting the
            // load is logged and swallowed, so the rest of the screen still gets built.
            InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequestAd,
                    new InterstitialLoadCallback(this));
        } catch (Exception error){
            Log.d("FIX Ads", "Error: "+error);
        }

        // With readAgain set to false, the defaults from the preferences XML are written only if
        // they have never been applied before, so the user's saved choices are kept. It runs
        // before applyPreferences reads the keys, and those reads also carry their own fallback
        // values.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // Animaciones
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        // reset() puts each animation back to its initial state, so the first startAnimation call
        // begins from the start.
        fadeInAnimation.reset();
        rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation);
        rotationAnimation.reset();

        // Tarea asincrona configurada con origen GOOGLE_PLAY
        LoaderTask updater = new LoaderTask(this, 1);
        // The updater's source and listener are set first and then read back into locals to build
        // the VersionCheckTask. The source is set here, so the cast to UpdateSource a few lines
        // below succeeds.
        updater.source = UpdateSource.GOOGLE_PLAY;
        updater.listener = new ActionHandler(17, this);
        Context context = updater.context;
        // The check is always enabled here; it does not depend on any preference.
        Boolean enabled = Boolean.TRUE;
        UpdateSource source = (UpdateSource) updater.source;
        Utils.checkNotNull(updater.options);
        String url = (String) updater.url;
        // The version task gets its own ActionHandler with code 20 wrapping the updater as its
        // completion callback. This is separate from the code-17 handler stored as the updater's
        // listener.
        ActionHandler finishedCallback = new ActionHandler(20, updater);
        AsyncTask task = new VersionCheckTask(context, enabled, source, url, finishedCallback);
        // AsyncTask.execute with an empty Void array runs doInBackground with no parameters. An
        // AsyncTask instance can execute only once, so each onCreate builds a new task instead of
        // reusing one.
        updater.task = task;
        // The task is kept on updater before it runs, so the loader holds the running check.
        task.execute(new Void[0]);

        // Cotizaciones generales
        //Banco de la Nacion
        bnaBuy = findViewById(R.id.txtBNACompra);
        // Each copy listener captures the view and a readable label. The label is what
        // distinguishes one copied value from another, so it must match the entity and side, buy
        // or sell.
        setCopyListener(bnaBuy, "Banco Nación Compra");
        bnaSell = findViewById(R.id.txtBNAVenta);
        setCopyListener(bnaSell, "Banco Nación Venta");
        bnaDate = findViewById(R.id.txtBNAfecha);

        oficialCost = findViewById(R.id.txtOficialCosto);
        // Only the cost views get copy listeners; the variation views beside them do not react to
        // taps.
        setCopyListener(oficialCost, "Costo Oficial");
        oficialVar = findViewById(R.id.txtOficialVar);
        mayoristaCost = findViewById(R.id.txtMayoristaCosto);
        setCopyListener(mayoristaCost, "Costo Mayorista");
        mayoristaVar = findViewById(R.id.txtMayoristaVar);

        mepCost = findViewById(R.id.txtMEPCosto);
        setCopyListener(mepCost, "Costo MEP");
        mepVar = findViewById(R.id.txtMEPVar);
        cclCost = findViewById(R.id.txtCCLCosto);
        setCopyListener(cclCost, "Costo CCL");
        cclVar = findViewById(R.id.txtCCLVar);

        // Kept only as a local, so no other method can reach the general date view through a
        // field.
        TextView generalDate = findViewById(R.id.txtGfecha);
        // Banco Santander
        santanderBuy = findViewById(R.id.txtSantanderCompra);
        setCopyListener(santanderBuy, "Banco Santander Rio Compra");
        santanderSell = findViewById(R.id.txtSantanderVenta);
        setCopyListener(santanderSell, "Banco Santander Rio Venta");
        santanderDate = findViewById(R.id.txtSantanderfecha);
        // Banco Galicia
        galiciaBuy = findViewById(R.id.txtGaliciaCompra);
        galiciaSell = findViewById(R.id.txtGaliciaVenta);
        // Registering the listeners after both finds gives the same result as the interleaved
        // order used for the Nación and Santander views above.
        setCopyListener(galiciaBuy, "Banco Galicia Compra");
        setCopyListener(galiciaSell, "Banco Galicia Venta");
        galiciaDate = findViewById(R.id.txtGaliciafecha);
        // Banco BBVA
        bbvaBuy = findViewById(R.id.txtBBVACompra);
        bbvaSell = findViewById(R.id.txtBBVAVenta);
        setCopyListener(bbvaBuy, "Banco BBVA Compra");
        setCopyListener(bbvaSell, "Banco BBVA Venta");
        bbvaDate = findViewById(R.id.txtBBVAfecha);
        // Banco Patagonia
        patagoniaBuy = findViewById(R.id.txtPatagoniaCompra);
        patagoniaSell = findViewById(R.id.txtPatagoniaVenta);
        setCopyListener(patagoniaBuy, "Banco Patagonia Compra");
        setCopyListener(patagoniaSell, "Banco Patagonia Venta");
        patagoniaDate = findViewById(R.id.txtPatagoniafecha);
        // Banco Provincia
        provinciaBuy = findViewById(R.id.txtProvinciaCompra);
        provinciaSell = findViewById(R.id.txtProvinciaVenta);
        setCopyListener(provinciaBuy, "Banco Provincia Compra");
        setCopyListener(provinciaSell, "Banco Provincia Venta");
        provinciaDate = findViewById(R.id.txtProvinciafecha);
        // Banco Supervielle
        supervielleBuy = findViewById(R.id.txtSupervielleCompra);
        supervielleSell = findViewById(R.id.txtSupervielleVenta);
        setCopyListener(supervielleBuy, "Banco Supervielle Compra");
        setCopyListener(supervielleSell, "Banco Supervielle Venta");
        supervielleDate = findViewById(R.id.txtSuperviellefecha);
        // Banco ICBC
        icbcBuy = findViewById(R.id.txtICBCCompra);
        icbcSell = findViewById(R.id.txtICBCVenta);
        setCopyListener(icbcBuy, "Banco ICBC Compra");
        setCopyListener(icbcSell, "Banco ICBC Venta");
        icbcDate = findViewById(R.id.txtICBCfecha);
        // Banco Ciudad
        ciudadBuy = findViewById(R.id.txtCiudadCompra);
        ciudadSell = findViewById(R.id.txtCiudadVenta);
        setCopyListener(ciudadBuy, "Banco Ciudad Compra");
        setCopyListener(ciudadSell, "Banco Ciudad Venta");
        ciudadDate = findViewById(R.id.txtCiudadfecha);
        // Banco Neuquen
        neuquenBuy = findViewById(R.id.txtProvinciaNeuquenCompra);
        neuquenSell = findViewById(R.id.txtProvinciaNeuquenVenta);
        setCopyListener(neuquenBuy, "Banco Provincia Neuquen Compra");
        setCopyListener(neuquenSell, "Banco Provincia Neuquen Venta");
        neuquenDate = findViewById(R.id.txtProvinciaNeuquenfecha);
        // Banco Bica
        bicaBuy = findViewById(R.id.txtBicaCompra);
        bicaSell = findViewById(R.id.txtBicaVenta);
        setCopyListener(bicaBuy, "Banco Bica Compra");
        setCopyListener(bicaSell, "Banco Bica Venta");
        bicaDate = findViewById(R.id.txtBicafecha);
        // Banco Mariva
        marivaBuy = findViewById(R.id.txtMarivaCompra);
        marivaSell = findViewById(R.id.txtMarivaVenta);
        setCopyListener(marivaBuy, "Banco Mariva Compra");
        setCopyListener(marivaSell, "Banco Mariva Venta");
        marivaDate = findViewById(R.id.txtMarivafecha);
        // Banco Cordoba
        cordobaBuy = findViewById(R.id.txtProvinciaCordobaCompra);
        cordobaSell = findViewById(R.id.txtProvinciaCordobaVenta);
        setCopyListener(cordobaBuy, "Banco Provincia Cordoba Compra");
        setCopyListener(cordobaSell, "Banco Provincia Cordoba Venta");
        cordobaDate = findViewById(R.id.txtProvinciaCordobafecha);
        // Banco La Pampa
        laPampaBuy = findViewById(R.id.txtLaPampaCompra);
        laPampaSell = findViewById(R.id.txtLaPampaVenta);
        setCopyListener(laPampaBuy, "Banco Provincia La Pampa Compra");
        setCopyListener(laPampaSell, "Banco Provincia La Pampa Venta");
        laPampaDate = findViewById(R.id.txtLaPampafecha);
        // Banco Entre Rios
        entreRiosBuy = findViewById(R.id.txtEntreRiosCompra);
        entreRiosSell = findViewById(R.id.txtEntreRiosVenta);
        setCopyListener(entreRiosBuy, "Banco Provincia Entre Rios Compra");
        setCopyListener(entreRiosSell, "Banco Provincia Entre Rios Venta");
        entreRiosDate = findViewById(R.id.txtEntreRiosfecha);
        // Banco San Juan
        sanJuanBuy = findViewById(R.id.txtSanJuanCompra);
        sanJuanSell = findViewById(R.id.txtSanJuanVenta);
        setCopyListener(sanJuanBuy, "Banco Provincia San Juan Compra");
        setCopyListener(sanJuanSell, "Banco Provincia San Juan Venta");
        sanJuanDate = findViewById(R.id.txtSanJuanfecha);
        // Banco Tierra del fuego
        tierraDelFuegoBuy = findViewById(R.id.txtTierraDelFuegoCompra);
        tierraDelFuegoSell = findViewById(R.id.txtTierraDelFuegoVenta);
        setCopyListener(tierraDelFuegoBuy, "Banco Provincia Tierra del Fuego Compra");
        setCopyListener(tierraDelFuegoSell, "Banco Provincia Tierra del Fuego Venta");
        tierraDelFuegoDate = findViewById(R.id.txtTierraDelFuegofecha);
        // Banco Chubut
        chubutBuy = findViewById(R.id.txtChubutCompra);
        chubutSell = findViewById(R.id.txtChubutVenta);
        setCopyListener(chubutBuy, "Banco Provincia Chubut Compra");
        setCopyListener(chubutSell, "Banco Provincia Chubut Venta");
        chubutDate = findViewById(R.id.txtChubutfecha);
        // Banco La Rioja
        laRiojaBuy = findViewById(R.id.txtRiojaCompra);
        laRiojaSell = findViewById(R.id.txtRiojaVenta);
        setCopyListener(laRiojaBuy, "Banco Provincia La Rioja Compra");
        setCopyListener(laRiojaSell, "Banco Provincia La Rioja Venta");
        // Kept as a local, unlike most date views, because there is no laRiojaDate field; the same
        // holds for the other local date views below.
        TextView laRiojaDate = findViewById(R.id.txtRiojafecha);
        // Banco Santa Cruz
        santaCruzBuy = findViewById(R.id.txtSantaCruzCompra);
        santaCruzSell = findViewById(R.id.txtSantaCruzVenta);
        setCopyListener(santaCruzBuy, "Banco Provincia Santa Cruz Compra");
        setCopyListener(santaCruzSell, "Banco Provincia Santa Cruz Venta");
        TextView santaCruzDate = findViewById(R.id.txtSantaCruzfecha);
        // Banco Santa Fe
        santaFeBuy = findViewById(R.id.txtSantaFeCompra);
        santaFeSell = findViewById(R.id.txtSantaFeVenta);
        setCopyListener(santaFeBuy, "Banco Provincia Santa Fe Compra");
        setCopyListener(santaFeSell, "Banco Provincia Santa Fe Venta");
        TextView santaFeDate = findViewById(R.id.txtSantaFefecha);
        // Banco NBDC Chaco
        chacoBuy = findViewById(R.id.txtNBDCCompra);
        chacoSell = findViewById(R.id.txtNBDCVenta);
        setCopyListener(chacoBuy, "Nuevo Banco del Chaco Compra");
        setCopyListener(chacoSell, "Nuevo Banco del Chaco Venta");
        chacoDate = findViewById(R.id.txtNBDCfecha);
        // Banco Comafi
        comafiBuy = findViewById(R.id.txtComafiCompra);
        comafiSell = findViewById(R.id.txtComafiVenta);
        setCopyListener(comafiBuy, "Banco Comafi Compra");
        setCopyListener(comafiSell, "Banco Comafi Venta");
        comafiDate = findViewById(R.id.txtComafifecha);
        // Banco Credicoop
        credicoopBuy = findViewById(R.id.txtCredicoopCompra);
        credicoopSell = findViewById(R.id.txtCredicoopVenta);
        setCopyListener(credicoopBuy, "Banco Credicoop Compra");
        setCopyListener(credicoopSell, "Banco Credicoop Venta");
        TextView credicoopDate = findViewById(R.id.txtCredicoopfecha);
        // Banco Hipotecario
        hipotecarioBuy = findViewById(R.id.txtHipotecarioCompra);
        hipotecarioSell = findViewById(R.id.txtHipotecarioVenta);
        setCopyListener(hipotecarioBuy, "Banco Hipotecario Compra");
        setCopyListener(hipotecarioSell, "Banco Hipotecario Venta");
        hipotecarioDate = findViewById(R.id.txtHipotecariofecha);
        // Banco Columbia
        columbiaBuy = findViewById(R.id.txtColumbiaCompra);
        columbiaSell = findViewById(R.id.txtColumbiaVenta);
        setCopyListener(columbiaBuy, "Banco Columbia Compra");
        setCopyListener(columbiaSell, "Banco Columbia Venta");
        columbiaDate = findViewById(R.id.txtColumbiafecha);
        // Banco Bancor
        bancorBuy = findViewById(R.id.txtBanCorCompra);
        bancorSell = findViewById(R.id.txtBanCorVenta);
        setCopyListener(bancorBuy, "Banco BanCor Compra");
        setCopyListener(bancorSell, "Banco BanCor Venta");
        bancorDate = findViewById(R.id.txtBanCorfecha);
        // Banco Julio
        julioBuy = findViewById(R.id.txtJulioCompra);
        julioSell = findViewById(R.id.txtJulioVenta);
        setCopyListener(julioBuy, "Banco Julio Compra");
        setCopyListener(julioSell, "Banco Julio Venta");
        julioDate = findViewById(R.id.txtJuliofecha);
        // Banco Roela
        roelaBuy = findViewById(R.id.txtRoelaCompra);
        roelaSell = findViewById(R.id.txtRoelaVenta);
        setCopyListener(roelaBuy, "Banco Roela Compra");
        setCopyListener(roelaSell, "Banco Roela Venta");
        roelaDate = findViewById(R.id.txtRoelafecha);
        // Banco BMV
        bmvBuy = findViewById(R.id.txtBMVCompra);
        bmvSell = findViewById(R.id.txtBMVVenta);
        setCopyListener(bmvBuy, "Banco BMV Compra");
        setCopyListener(bmvSell, "Banco BMV Venta");
        bmvDate = findViewById(R.id.txtBMVfecha);
        // Banco Meridian
        meridianBuy = findViewById(R.id.txtMeridianCompra);
        meridianSell = findViewById(R.id.txtMeridianVenta);
        setCopyListener(meridianBuy, "Banco Meridian Compra");
        setCopyListener(meridianSell, "Banco Meridian Venta");
        TextView meridianDate = findViewById(R.id.txtMeridianfecha);
        // IB Cambio
        ibCambioBuy = findViewById(R.id.txtIBCCompra);
        ibCambioSell = findViewById(R.id.txtIBCVenta);
        setCopyListener(ibCambioBuy, "IB CAMBIO Compra");
        setCopyListener(ibCambioSell, "IB CAMBIO Venta");
        TextView ibCambioDate = findViewById(R.id.txtIBCfecha);
        // Bull Exchange
        bullExchangeBuy = findViewById(R.id.txtBullExchangeCompra);
        bullExchangeSell = findViewById(R.id.txtBullExchangeVenta);
        setCopyListener(bullExchangeBuy, "Bull Exchange Compra");
        setCopyListener(bullExchangeSell, "Bull Exchange Venta");
        TextView bullExchangeDate = findViewById(R.id.txtBullExchangefecha);
        // Ars Cambios
        arsCambiosBuy = findViewById(R.id.txtArsCambiosCompra);
        arsCambiosSell = findViewById(R.id.txtArsCambiosVenta);
        setCopyListener(arsCambiosBuy, "Ars Cambios Compra");
        setCopyListener(arsCambiosSell, "Ars Cambios Venta");
        TextView arsCambiosDate = findViewById(R.id.txtArsCambiosfecha);
        // Cambio Alpe
        cambioAlpeBuy = findViewById(R.id.txtCambioAlpeCompra);
        cambioAlpeSell = findViewById(R.id.txtCambioAlpeVenta);
        setCopyListener(cambioAlpeBuy, "Cambio Alpe Compra");
        setCopyListener(cambioAlpeSell, "Cambio Alpe Venta");
        TextView cambioAlpeDate = findViewById(R.id.txtCambioAlpefecha);
        // Banco Industrial - Bind
        bindSell = findViewById(R.id.txtBindVenta);
        bindBuy = findViewById(R.id.txtBindCompra);
        // Both Bind views get the same label, so a copy from either is reported under one name.
        setCopyListener(bindSell, "Banco Industrial (Bind)");
        setCopyListener(bindBuy, "Banco Industrial (Bind)");
        bindDate = findViewById(R.id.txtBindfecha);

        // CardViews de cada entidad
        nacionCard = findViewById(R.id.bncNacion);
        // Each card id is resolved once here; the cards are looked up later only through these
        // fields.
        santanderCard = findViewById(R.id.bncSantander);
        galiciaCard = findViewById(R.id.bncGalicia);
        bbvaCard = findViewById(R.id.bncBBVA);
        patagoniaCard = findViewById(R.id.bncPatagonia);
        provinciaCard = findViewById(R.id.bncProvincia);
        supervielleCard = findViewById(R.id.bncSupervielle);
        icbcCard = findViewById(R.id.bncICBC);
        ciudadCard = findViewById(R.id.bncCiudad);
        bicaCard = findViewById(R.id.bncBica);
        marivaCard = findViewById(R.id.bncMariva);
        comafiCard = findViewById(R.id.bncComafi);
        credicoopCard = findViewById(R.id.bncCredicoop);
        hipotecarioCard = findViewById(R.id.bncHipotecario);
        columbiaCard = findViewById(R.id.bncColumbia);
        julioCard = findViewById(R.id.bncJulio);
        roelaCard = findViewById(R.id.bncRoela);
        bmvCard = findViewById(R.id.bncMasVentas);
        meridianCard = findViewById(R.id.bncMeridian);
        neuquenCard = findViewById(R.id.bncNeuquen);
        cordobaCard = findViewById(R.id.bncCordoba);
        laPampaCard = findViewById(R.id.bncLaPampa);
        entreRiosCard = findViewById(R.id.bncEntreRios);
        tierraDelFuegoCard = findViewById(R.id.bncTierraDelFuego);
        sanJuanCard = findViewById(R.id.bncSanJuan);
        chubutCard = findViewById(R.id.bncChubut);
        laRiojaCard = findViewById(R.id.bncLaRioja);
        santaCruzCard = findViewById(R.id.bncSantaCruz);
        santaFeCard = findViewById(R.id.bncSantaFe);
        chacoCard = findViewById(R.id.bncChaco);
        corrientesCard = findViewById(R.id.bncCorrientes);
        ibCambioCard = findViewById(R.id.cdcIBCambio);
        bullExchangeCard = findViewById(R.id.cdcBullExchange);
        arsCambiosCard = findViewById(R.id.cdcArsCambios);
        cambioAlpeCard = findViewById(R.id.cdcCambioAlpe);
        bindCard = findViewById(R.id.bncBind);

        // Titulos de las secciones
        generalLayout = findViewById(R.id.txtGeneral);
        // The four section layouts are found here so applyPreferences can toggle them without
        // another lookup.
        nationalBanksLayout = findViewById(R.id.txtBancosNacionales);
        provincialBanksLayout = findViewById(R.id.txtBancosProvinciales);
        exchangeHousesLayout = findViewById(R.id.txtCasasDeCambio);
        // cardview general
        generalCard = findViewById(R.id.cvGeneral);
        ((TextView) findViewById(R.id.txtSGeneral)).setOnClickListener(new RateClickListener(this, 10));

        // Botones de calculadora: cada llamada asigna el listener al boton y busca la siguiente vista
        ImageButton santanderButton = (ImageButton) Utils.setClickAndFind(this, 21,
                (ImageButton) findViewById(R.id.calc_nacion), R.id.calc_santander);
        // The call with code 21 hands in the calc_nacion button and returns the view with id
        // calc_santander. That button and the six found after it get RateCardClickListener codes 1
        // to 7 directly instead of going through the chain.
        santanderButton.setOnClickListener(new RateCardClickListener(this, 1));
        ((ImageButton) findViewById(R.id.calc_galicia)).setOnClickListener(new RateCardClickListener(this, 2));
        ((ImageButton) findViewById(R.id.calc_bbva)).setOnClickListener(new RateCardClickListener(this, 3));
        ((ImageButton) findViewById(R.id.calc_patagonia)).setOnClickListener(new RateCardClickListener(this, 4));
        ((ImageButton) findViewById(R.id.calc_provincia)).setOnClickListener(new RateCardClickListener(this, 5));
        ((ImageButton) findViewById(R.id.calc_supervielle)).setOnClickListener(new RateCardClickListener(this, 6));
        ((ImageButton) findViewById(R.id.calc_icbc)).setOnClickListener(new RateCardClickListener(this, 7));

        // Starts a chain in which each setClickAndFind call receives the view returned by the
        // previous one, so the order of these lines fixes which view goes with which code. For
        // example, calc_ciudad goes in with code 0 and calc_bica comes back, then calc_bica goes
        // in with code 1 and calc_mariva comes back. Codes 10 and 21 are absent from the chain: 10
        // is used by the general title's RateClickListener and 21 by the calc_nacion call.
        ImageButton calcButton = (ImageButton) findViewById(R.id.calc_ciudad);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 0, calcButton, R.id.calc_bica);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 1, calcButton, R.id.calc_mariva);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 2, calcButton, R.id.calc_comafi);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 3, calcButton, R.id.calc_credicoop);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 4, calcButton, R.id.calc_hipotecario);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 5, calcButton, R.id.calc_columbia);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 6, calcButton, R.id.calc_julio);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 7, calcButton, R.id.calc_roela);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 8, calcButton, R.id.calc_bmv);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 9, calcButton, R.id.calc_meridian);
        // Code 10 is skipped between meridian and bind because RateClickListener on the general
        // title already uses it.
        calcButton = (ImageButton) Utils.setClickAndFind(this, 11, calcButton, R.id.calc_bind);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 12, calcButton, R.id.calc_neuquen);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 13, calcButton, R.id.calc_cordoba);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 14, calcButton, R.id.calc_lapampa);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 15, calcButton, R.id.calc_entrerios);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 16, calcButton, R.id.calc_tierradelfuego);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 17, calcButton, R.id.calc_sanjuan);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 18, calcButton, R.id.calc_chubut);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 19, calcButton, R.id.calc_larioja);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 20, calcButton, R.id.calc_santacruz);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 22, calcButton, R.id.calc_santafe);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 23, calcButton, R.id.calc_nuevochaco);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 24, calcButton, R.id.calc_corrientes);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 25, calcButton, R.id.calc_ibcambio);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 26, calcButton, R.id.calc_bull);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 27, calcButton, R.id.calc_ars);
        calcButton = (ImageButton) Utils.setClickAndFind(this, 28, calcButton, R.id.calc_alpe);

        // Configuración del Swipe refresh
        refreshLayout = (SwipeRefreshLayout) Utils.setClickAndFind(this, 29, calcButton, R.id.swiperefreshlayout);
        // The last chain step, on the line above, hands in calc_alpe with code 29 and returns the
        // SwipeRefreshLayout. The progress spinner cycles through the four colors in the order
        // given.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull-to-refresh gesture is handled by SwipeRefreshHandler with code 1, holding this
        // activity.
        refreshLayout.setOnRefreshListener(new SwipeRefreshHandler(1, this));
        // Rate loading starts here, before the floating button is bound and before
        // applyPreferences runs. The fetch threads run while setup continues, so their results can
        // arrive before or after card visibility is applied.
        loadRates();

        // Floating ActionButton
        floatingButton = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button must be assigned before applyPreferences on the next line calls hide
        // or show on it. Its click goes to RateCardClickListener with code 0.
        floatingButton.setOnClickListener(new RateCardClickListener(this, 0));
        applyPreferences();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Dispatches on item id. Refresh, rating and search return true early; settings, share,
        // contact and about each build an intent for the single startActivity at the end; any
        // other id goes to super.
        int itemId = item.getItemId();
        if (itemId == R.id.menuRefresh) {
            // Animacion del boton de refrescar mientras se recargan las cotizaciones
            AdStateTracker helper = refreshMenuHelper;
            // The action-view swap and rotation start only while initialized is false, and the
            // flag is set first, so later taps skip this block and only reload. The code relies on
            // lock holding the MenuItem and holder holding an Animation; any other type would
            // throw ClassCastException.
            if (!helper.initialized) {
                helper.initialized = true;
                View actionView = ((MenuItem) helper.lock).getActionView();
                if (actionView != null) {
                    // Clears and removes an existing action view first, so an old animation does
                    // not keep running on a detached view before the refresh layout is installed.
                    actionView.clearAnimation();
                    ((MenuItem) helper.lock).setActionView(null);
                }
                ((MenuItem) helper.lock).setActionView(R.layout.refresh_action_view);
                View refreshActionView = ((MenuItem) helper.lock).getActionView();
                // setActionView with a layout id inflates it, but getActionView is still
                // null-checked before the animation starts.
                if (refreshActionView != null) {
                    refreshActionView.startAnimation((Animation) helper.holder);
                }
            }
            // The reload runs on every refresh tap, whether or not the animation block ran.
            reloadRates();
            return true;
        }
        Intent intent;
        if (itemId == R.id.action_settings) {
            // The ad is shown and the settings activity is started in the same call, so settings
            // opens while the ad is on screen. When no ad is loaded, only a debug log is written.
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            intent = new Intent(this, SettingsActivity.class);
        } else {
            if (itemId == R.id.action_calificar) {
                // Cancelable means a back press or an outside tap dismisses the dialog; only the
                // positive "IR" button has a handler, RatingListener with code 0.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("CALIFICAR");
                builder.setMessage("Tu comentario es muy importante para nosotros, por favor VALORA o deja un comentario para poder mejorar esta aplicación  Gracias por tu ayuda!");
                builder.setCancelable(true);
                builder.setPositiveButton("IR", new RatingListener(0, this));
                builder.create().show();
                return true;
            }
            if (itemId == R.id.action_share) {
                // ACTION_SEND with text/plain carries the message and subject as extras.
                // createChooser wraps it so the user picks a target app every time, even if a
                // default exists.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT",
                        "Dolar Argentina Hoy - Cotizaciones en tiempo real todos los bancos\nDescargala desde el Playstore:\nhttps://play.google.com/store/apps/details?id=com.example.ratesapp");
                shareIntent.putExtra("android.intent.extra.SUBJECT",
                        "Dolar Argentina Hoy - Cotizaciones en tiempo real todos los bancos");
                intent = Intent.createChooser(shareIntent, "Decirlo a un amigo...");
            } else if (itemId == R.id.action_contacto) {
                // The same null check as settings; the contact screen opens whether or not the ad
                // was shown.
                InterstitialAd ad = interstitialAd;
                if (ad != null) {
                    ad.show(this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                intent = new Intent(this, ContactActivity.class);
            } else {
                // Any id that is not "about" is either search, which returns true, or unknown,
                // which is handed to the superclass.
                if (itemId != R.id.action_sobre) {
                    if (itemId == R.id.action_search) {
                        // Returns true without an intent; the SearchView action view and its
                        // expand listener handle the search item.
                        return true;
                    }
                    return super.onOptionsItemSelected(item);
                }
                // The same ad-then-activity sequence as settings and contact, opening the about
                // screen.
                InterstitialAd ad = interstitialAd;
                if (ad != null) {
                    ad.show(this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                intent = new Intent(this, AboutActivity.class);
            }
        }
        // Reached only by the settings, share, contact and about branches, each of which assigned
        // intent.
        startActivity(intent);
        return true;
    }

    // Muestra el valor en la vista con la animacion de aparicion
    public final void showValue(TextView view, String text) {
        // Clears any running animation on the view before starting the shared fade-in again, so a
        // quick second update restarts the fade from the beginning.
        view.setText(text);
        view.clearAnimation();
        view.startAnimation(fadeInAnimation);
    }

    // Busqueda: solo quedan las tarjetas cuyo nombre contiene el texto buscado
    @Override
    public final boolean onQueryTextChange(String newText) {
        // A new MultiTextWatcher with code 0 is built on every change. Its arguments follow
        // TextWatcher.onTextChanged(s, start, before, count), reporting the whole query as text
        // inserted at 0. For example, "gal" becomes ("gal", 0, 0, 3), and an empty query gives a
        // count of 0.
        new MultiTextWatcher(this, 0).onTextChanged(newText, 0, 0, newText.length());
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView run its default submit behavior; all filtering already
        // happens as the text changes.
        return false;
    }

    public final void setCopyListener(TextView view, String label) {
        // Each view gets its own listener holding that view and its label.
        view.setOnClickListener(new CopyClickListener(this, view, label));
    }

    // Carga de cotizaciones, una tarea por entidad
    public final void loadRates() {
        // Starts one unjoined thread per RateFetcher code, with each code from 1 to 29 appearing
        // exactly once. The threads run in parallel, so start order does not decide completion
        // order. reloadRates starts the same set.
        new Thread(new RateFetcher(this, 29)).start();
        new Thread(new RateFetcher(this, 19)).start();
        new Thread(new RateFetcher(this, 26)).start();
        new Thread(new RateFetcher(this, 12)).start();
        new Thread(new RateFetcher(this, 10)).start();
        new Thread(new RateFetcher(this, 1)).start();
        new Thread(new RateFetcher(this, 20)).start();
        new Thread(new RateFetcher(this, 21)).start();
        new Thread(new RateFetcher(this, 27)).start();
        new Thread(new RateFetcher(this, 14)).start();
        new Thread(new RateFetcher(this, 6)).start();
        new Thread(new RateFetcher(this, 23)).start();
        new Thread(new RateFetcher(this, 2)).start();
        new Thread(new RateFetcher(this, 17)).start();
        new Thread(new RateFetcher(this, 22)).start();
        new Thread(new RateFetcher(this, 16)).start();
        new Thread(new RateFetcher(this, 11)).start();
        new Thread(new RateFetcher(this, 7)).start();
        new Thread(new RateFetcher(this, 24)).start();
        new Thread(new RateFetcher(this, 5)).start();
        new Thread(new RateFetcher(this, 25)).start();
        new Thread(new RateFetcher(this, 28)).start();
        new Thread(new RateFetcher(this, 18)).start();
        new Thread(new RateFetcher(this, 9)).start();
        new Thread(new RateFetcher(this, 15)).start();
        new Thread(new RateFetcher(this, 3)).start();
        new Thread(new RateFetcher(this, 8)).start();
        new Thread(new RateFetcher(this, 13)).start();
        new Thread(new RateFetcher(this, 4)).start();
    }

    // Lee compra y venta de la pagina de la entidad y las muestra en el hilo principal
    public final void fetchRates(TextView buyView, TextView sellView, TextView dateView, String url) {
        try {
            // Logs the requested URL at debug level under a fixed tag.
            Log.d("infodolar.com", url);
            Connection connection = Jsoup.connect(url);
            // The timeout is 6000 ms. A timeout surfaces as an IOException subclass, so it lands
            // in the catch below and leaves the views unchanged.
            connection.timeout(6000);
            // Performs a blocking network request. Android throws NetworkOnMainThreadException if
            // this runs on the main thread, so callers must invoke fetchRates from a background
            // thread.
            Document document = connection.get();
            // Selects the second cell of every body row in the #Entidad table. toString joins the
            // outer HTML of all matched cells. Commas become dots and dollar signs are removed
            // before the regex looks for the value attribute.
            String buyHtml = document.select("#Entidad > tbody > tr > td:nth-child(2)").toString().replace(",", ".").replace("$ ", "")
                    .replace("$", "");
            // The non-greedy group stops at the first quote followed by ">", so data-order must be
            // the last attribute in the tag. For example, <td data-order="1045,50"> becomes
            // data-order="1045.50" after the replacements, so buy is "1045.50". Only the first
            // match is used, so with several rows only the first row's value is shown.
            Pattern pattern = Pattern.compile("data-order=\"(.*?)\">");
            Matcher matcher = pattern.matcher(buyHtml);
            boolean found = matcher.find();
            String sell = "-";
            String buy;
            if (found) {
                buy = matcher.group(1);
            } else {
                // When no data-order attribute is found, "-" is printed to standard output and
                // used as the buy placeholder.
                System.out.println("-");
                buy = "-";
            }
            // The sell value uses the third cell with the same pattern and replacements. sell
            // starts as "-" so a miss needs no assignment.
            Matcher sellMatcher = pattern.matcher(document.select("#Entidad > tbody > tr > td:nth-child(3)").toString().replace(",", ".")
                    .replace("$ ", "").replace("$", ""));
            if (sellMatcher.find()) {
                sell = sellMatcher.group(1);
            } else {
                System.out.println("-");
            }
            // The shown date is the device's time at fetch, formatted as day/month/year with a
            // 24-hour clock in the default locale; it is not read from the page.
            String date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
            // Views may only be touched on the UI thread, so the results are wrapped in a
            // RateUpdateTask and posted to the main looper instead of being set here.
            new Handler(Looper.getMainLooper()).post(new RateUpdateTask(this, buyView, buy, sellView, sell, dateView, date));
        } catch (IOException e) {
            // Only IOException is caught; on failure nothing is posted, so the three views keep
            // whatever they showed before.
            e.printStackTrace();
        }
    }

    // Aplica las preferencias de visibilidad, boton flotante y recarga automatica
    public final void applyPreferences() {
        // Every entity key falls back to true, so a card whose preference has never been stored
        // stays visible.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        nacionCard.setVisibility(!defaultSharedPreferences.getBoolean("keyBNA", true) ? View.GONE : View.VISIBLE);
        santanderCard.setVisibility(!defaultSharedPreferences.getBoolean("keySantander", true) ? View.GONE : View.VISIBLE);
        galiciaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyGalicia", true) ? View.GONE : View.VISIBLE);
        bbvaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyBBVA", true) ? View.GONE : View.VISIBLE);
        patagoniaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyPatagonia", true) ? View.GONE : View.VISIBLE);
        provinciaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyProvincia", true) ? View.GONE : View.VISIBLE);
        supervielleCard.setVisibility(!defaultSharedPreferences.getBoolean("keySupervielle", true) ? View.GONE : View.VISIBLE);
        icbcCard.setVisibility(!defaultSharedPreferences.getBoolean("keyICBC", true) ? View.GONE : View.VISIBLE);
        ciudadCard.setVisibility(!defaultSharedPreferences.getBoolean("keyCiudad", true) ? View.GONE : View.VISIBLE);
        bicaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyBica", true) ? View.GONE : View.VISIBLE);
        marivaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyMariva", true) ? View.GONE : View.VISIBLE);
        comafiCard.setVisibility(!defaultSharedPreferences.getBoolean("keyComafi", true) ? View.GONE : View.VISIBLE);
        credicoopCard.setVisibility(!defaultSharedPreferences.getBoolean("keyCredicoop", true) ? View.GONE : View.VISIBLE);
        hipotecarioCard.setVisibility(!defaultSharedPreferences.getBoolean("keyHipotecario", true) ? View.GONE : View.VISIBLE);
        columbiaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyColumbia", true) ? View.GONE : View.VISIBLE);
        julioCard.setVisibility(!defaultSharedPreferences.getBoolean("keyJulio", true) ? View.GONE : View.VISIBLE);
        roelaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyRoela", true) ? View.GONE : View.VISIBLE);
        bmvCard.setVisibility(!defaultSharedPreferences.getBoolean("keyBMV", true) ? View.GONE : View.VISIBLE);
        meridianCard.setVisibility(!defaultSharedPreferences.getBoolean("keyMeridian", true) ? View.GONE : View.VISIBLE);
        neuquenCard.setVisibility(!defaultSharedPreferences.getBoolean("keyNeuquen", true) ? View.GONE : View.VISIBLE);
        cordobaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyCordoba", true) ? View.GONE : View.VISIBLE);
        laPampaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyLaPampa", true) ? View.GONE : View.VISIBLE);
        entreRiosCard.setVisibility(!defaultSharedPreferences.getBoolean("keyEntreRios", true) ? View.GONE : View.VISIBLE);
        tierraDelFuegoCard.setVisibility(!defaultSharedPreferences.getBoolean("keyTierraDelFuego", true) ? View.GONE : View.VISIBLE);
        sanJuanCard.setVisibility(!defaultSharedPreferences.getBoolean("keySanJuan", true) ? View.GONE : View.VISIBLE);
        chubutCard.setVisibility(!defaultSharedPreferences.getBoolean("keyChubut", true) ? View.GONE : View.VISIBLE);
        laRiojaCard.setVisibility(!defaultSharedPreferences.getBoolean("keyLaRioja", true) ? View.GONE : View.VISIBLE);
        santaCruzCard.setVisibility(!defaultSharedPreferences.getBoolean("keySantaCruz", true) ? View.GONE : View.VISIBLE);
        santaFeCard.setVisibility(!defaultSharedPreferences.getBoolean("keySantaFe", true) ? View.GONE : View.VISIBLE);
        chacoCard.setVisibility(!defaultSharedPreferences.getBoolean("keyChaco", true) ? View.GONE : View.VISIBLE);
        corrientesCard.setVisibility(!defaultSharedPreferences.getBoolean("keyCorrientes", true) ? View.GONE : View.VISIBLE);
        bindCard.setVisibility(!defaultSharedPreferences.getBoolean("keyBind", true) ? View.GONE : View.VISIBLE);
        ibCambioCard.setVisibility(!defaultSharedPreferences.getBoolean("keyIBCambio", true) ? View.GONE : View.VISIBLE);
        bullExchangeCard.setVisibility(!defaultSharedPreferences.getBoolean("keyBull", true) ? View.GONE : View.VISIBLE);
        arsCambiosCard.setVisibility(!defaultSharedPreferences.getBoolean("keyArsCambios", true) ? View.GONE : View.VISIBLE);
        cambioAlpeCard.setVisibility(!defaultSharedPreferences.getBoolean("keyCambioalpe", true) ? View.GONE : View.VISIBLE);
        // keyTitulos controls all four section titles together, and also defaults to true.
        if (!defaultSharedPreferences.getBoolean("keyTitulos", true)) {
            generalLayout.setVisibility(View.GONE);
            nationalBanksLayout.setVisibility(View.GONE);
            provincialBanksLayout.setVisibility(View.GONE);
            exchangeHousesLayout.setVisibility(View.GONE);
        } else {
            generalLayout.setVisibility(View.VISIBLE);
            nationalBanksLayout.setVisibility(View.VISIBLE);
            provincialBanksLayout.setVisibility(View.VISIBLE);
            exchangeHousesLayout.setVisibility(View.VISIBLE);
        }
        // keyFloatingButton defaults to false, so the button stays hidden unless the user enables
        // it.
        if (!defaultSharedPreferences.getBoolean("keyFloatingButton", false)) {
            floatingButton.hide();
        } else {
            floatingButton.show();
        }
        // removeCallbacksAndMessages(null) drops everything pending on reloadHandler. When
        // auto-reload is on, RateFetcher(0).run() runs on the calling thread, not a new one.
        // applyPreferences is called from both onCreate and onResume, and onResume follows
        // onCreate, so with auto-reload on this branch runs on creation and again on every resume.
        if (!defaultSharedPreferences.getBoolean("keyReloadAuto", false)) {
            reloadHandler.removeCallbacksAndMessages(null);
        } else {
            new RateFetcher(this, 0).run();
        }
    }

    /**
     * Starts the same 29 fetcher threads as loadRates, then one BackgroundTask holding this
     * activity; it is called from the refresh menu item.
     */
    public final void reloadRates() {
        new Thread(new RateFetcher(this, 29)).start();
        new Thread(new RateFetcher(this, 19)).start();
        new Thread(new RateFetcher(this, 26)).start();
        new Thread(new RateFetcher(this, 12)).start();
        new Thread(new RateFetcher(this, 10)).start();
        new Thread(new RateFetcher(this, 1)).start();
        new Thread(new RateFetcher(this, 20)).start();
        new Thread(new RateFetcher(this, 21)).start();
        new Thread(new RateFetcher(this, 27)).start();
        new Thread(new RateFetcher(this, 14)).start();
        new Thread(new RateFetcher(this, 6)).start();
        new Thread(new RateFetcher(this, 23)).start();
        new Thread(new RateFetcher(this, 2)).start();
        new Thread(new RateFetcher(this, 17)).start();
        new Thread(new RateFetcher(this, 22)).start();
        new Thread(new RateFetcher(this, 16)).start();
        new Thread(new RateFetcher(this, 11)).start();
        new Thread(new RateFetcher(this, 7)).start();
        new Thread(new RateFetcher(this, 24)).start();
        new Thread(new RateFetcher(this, 5)).start();
        new Thread(new RateFetcher(this, 25)).start();
        new Thread(new RateFetcher(this, 28)).start();
        new Thread(new RateFetcher(this, 18)).start();
        new Thread(new RateFetcher(this, 9)).start();
        new Thread(new RateFetcher(this, 15)).start();
        new Thread(new RateFetcher(this, 3)).start();
        new Thread(new RateFetcher(this, 8)).start();
        new Thread(new RateFetcher(this, 13)).start();
        new Thread(new RateFetcher(this, 4)).start();
        new BackgroundTask(this).start();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The search item's action view is cast to the AppCompat SearchView, so the menu XML must
        // declare that class, or ClassCastException is thrown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        ((SearchView) myActionMenuItem.getActionView()).setOnQueryTextListener(this);
        // The expand listener holds this activity, so collapsing or expanding search can act on
        // the screen.
        myActionMenuItem.setOnActionExpandListener(new SearchMenuExpandListener(this));
        MenuItem refreshMenuItem = menu.findItem(R.id.menuRefresh);
        // Wraps the refresh menu item for the animation logic in onOptionsItemSelected; a rebuilt
        // menu gets a fresh tracker with initialized back at its constructor value.
        this.refreshMenuHelper = new AdStateTracker(this, refreshMenuItem);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the preferences on every resume, so changes made in SettingsActivity show as
        // soon as the user returns.
        applyPreferences();
    }
}
