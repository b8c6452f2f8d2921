/*
 * Checks the main screen once the rates of stubs/rates.txt have arrived: headline figures, each
 * card's buy, the cards left at "-", default visibility and the notification permission request.
 * Other tests take sources out of the rates file before launch, tap a rate to copy it, share the
 * general card through a chooser, and follow the version check until its log line.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.rates.RateFetcher;

public class MainScreenTest extends AppTest {
    @Test
    public void opensWithEveryRateInItsCardAndTheDefaultSettings() {
        MainActivity a = open();
        // dolarapi: oficial, blue, bolsa and tarjeta
        TextView[] headline = {a.oficialCost, a.oficialVar, a.mayoristaCost, a.mayoristaVar, a.mepCost, a.mepVar, a.cclCost, a.cclVar};
        // Headline and card rates show a grouping comma and a decimal point, unlike the
        // calculator's labels.
        String[] expected = {"$1,015.50", "$1,055.50", "$1,180.00", "$1,200.00", "$1,150.25", "$1,160.75", "$1,650.80", "$1,688.80"};
        for (int i = 0; i < headline.length; i++) {
            assertEquals(expected[i], text(headline[i]));
        }
        // Each source's buy in its own card: infodolar pages, JSON APIs, jsoup pages, OkHttp callbacks.
        Object[][] cards = {
            {a.bindBuy, "$1,010.00"}, {a.chacoBuy, "$1,005.00"}, {a.roelaBuy, "$1,008.00"}, {a.ciudadBuy, "$1,012.00"},
            {a.comafiBuy, "$1,011.00"}, {a.entreRiosBuy, "$1,007.00"}, {a.hipotecarioBuy, "$1,009.00"}, {a.bmvBuy, "$1,006.00"},
            {a.patagoniaBuy, "$1,013.00"}, {a.sanJuanBuy, "$1,004.00"}, {a.santanderBuy, "$1,014.00"}, {a.tierraDelFuegoBuy, "$1,003.00"},
            {a.galiciaBuy, "$1,016.00"}, {a.cordobaBuy, "$1,001.00"}, {a.bbvaBuy, "$1,017.50"}, {a.bicaBuy, "$999.00"},
            {a.laPampaBuy, "$998.00"}, {a.neuquenBuy, "$997.00"}, {a.supervielleBuy, "$1,018.00"}, {a.icbcBuy, "$1,019.00"},
            {a.provinciaBuy, "$1,020.00"}, {a.columbiaBuy, "$996.00"}, {a.bancorBuy, "$995.00"}, {a.julioBuy, "$994.00"},
            {a.marivaBuy, "$993.00"}, {a.bnaBuy, "$1,015.00"},
        };
        for (Object[] card : cards) {
            assertEquals(card[1], text((TextView) card[0]));
        }
        assertEquals("$1,065.00", text(a.chacoSell));
        assertEquals("$1,044.00", text(a.julioSell));
        // The time is the clock time when the rate was read, so only its dd/MM/yyyy HH:mm shape is
        // checked.
        assertTrue(text(a.bnaDate).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        assertTrue(text(a.patagoniaDate).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        // No source fills these.
        assertEquals("-", text(a.credicoopBuy));
        assertEquals("-", text(a.cambioAlpeSell));
        // Defaults: every card and section shown, the floating button hidden.
        assertEquals(View.VISIBLE, a.credicoopCard.getVisibility());
        assertEquals(View.VISIBLE, a.exchangeHousesLayout.getVisibility());
        // assertNotEquals passes whether the button is GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, a.floatingButton.getVisibility());
        assertEquals(View.VISIBLE, a.adView.getVisibility());
        // Only the first permission of the last request is checked.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aSourceThatFailsLeavesItsCardAtDash() throws Exception {
        // A null buy removes the source's line before launch; the @Before copy restores the full
        // file for the next test.
        setRate("columbia", null, null);
        setRate("banco-entre-rios", null, null);
        MainActivity a = open();
        // Every RateFetcher thread has ended, so each infodolar page has posted its rates.
        waitFor(() -> !text(a.julioBuy).equals("-") && Thread.getAllStackTraces().values().stream().noneMatch(
                trace -> Arrays.stream(trace).anyMatch(f -> f.getClassName().equals(RateFetcher.class.getName()))));
        // One more idle runs updates posted just before the last thread ended.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-", text(a.columbiaBuy));
        // Kinds 20 and 24 fill only their own cards.
        assertEquals("-", text(a.entreRiosBuy));
        assertEquals("$1,013.00", text(a.patagoniaBuy));
        assertEquals("$1,008.00", text(a.roelaBuy));
    }

    @Test
    public void tappingARateCopiesIt() {
        MainActivity a = open();
        // The copied text is the label exactly as shown, grouping comma and all.
        a.bnaBuy.performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("$1,015.00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copiado: $1,015.00 (Banco Nación Compra)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generalCardSharesTheFourHeadlineRates() {
        MainActivity a = open();
        // The chooser wraps the share intent in EXTRA_INTENT; the text gives each headline rate a
        // buy line followed by a sell line.
        a.findViewById(R.id.txtSGeneral).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("Dolar Oficial: $1,015.50 (Compra)\nDolar Oficial: $1,055.50 (Venta)"));
        assertTrue(shared.contains("Dolar CCL: $1,688.80 (Venta)"));
    }

    @Test
    public void versionCheckWithNoStoreEndsInTheUpdaterLog() {
        // launch rather than open: this test waits only for the updater's debug log, not for the
        // rates.
        MainActivity a = launch().get();
        waitFor(() -> ShadowLog.getLogsForTag("UPDATER").stream()
                .anyMatch(l -> l.type == Log.DEBUG && l.msg.equals("Something went wrong")));
        // The request for the store details page is recorded in sources.seen.
        assertTrue(sources.seen.contains("play.google.com/store/apps/details"));
    }
}
