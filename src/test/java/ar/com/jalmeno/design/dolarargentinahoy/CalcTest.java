/*
 * Checks the path from a card's calculator button to CalcActivity: the started intent carries the
 * card's rates relabelled, or no intent is started and a toast appears when the card shows "-".
 * The second test builds the calculator from that very intent and drives its keypad, rate choice
 * and copy keys, checking the dollar and peso labels after each step.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CalcTest extends AppTest {
    @Test
    public void eachCalcButtonOpensTheCalculatorWithItsCardsRatesOrTheNoRateMessage() {
        MainActivity a = open();
        // Each row is button id, buy view, sell view; a card no source fills, such as the
        // credicoop one, takes the no-rate branch.
        Object[][] buttons = {
            {R.id.calc_nacion, a.bnaBuy, a.bnaSell}, {R.id.calc_santander, a.santanderBuy, a.santanderSell},
            {R.id.calc_galicia, a.galiciaBuy, a.galiciaSell}, {R.id.calc_bbva, a.bbvaBuy, a.bbvaSell},
            {R.id.calc_patagonia, a.patagoniaBuy, a.patagoniaSell}, {R.id.calc_provincia, a.provinciaBuy, a.provinciaSell},
            {R.id.calc_supervielle, a.supervielleBuy, a.supervielleSell}, {R.id.calc_icbc, a.icbcBuy, a.icbcSell},
            {R.id.calc_ciudad, a.ciudadBuy, a.ciudadSell}, {R.id.calc_bica, a.bicaBuy, a.bicaSell},
            {R.id.calc_mariva, a.marivaBuy, a.marivaSell}, {R.id.calc_comafi, a.comafiBuy, a.comafiSell},
            {R.id.calc_credicoop, a.credicoopBuy, a.credicoopSell}, {R.id.calc_hipotecario, a.hipotecarioBuy, a.hipotecarioSell},
            {R.id.calc_columbia, a.columbiaBuy, a.columbiaSell}, {R.id.calc_julio, a.julioBuy, a.julioSell},
            {R.id.calc_roela, a.roelaBuy, a.roelaSell}, {R.id.calc_bmv, a.bmvBuy, a.bmvSell},
            {R.id.calc_meridian, a.meridianBuy, a.meridianSell}, {R.id.calc_bind, a.bindBuy, a.bindSell},
            {R.id.calc_neuquen, a.neuquenBuy, a.neuquenSell}, {R.id.calc_cordoba, a.cordobaBuy, a.cordobaSell},
            {R.id.calc_lapampa, a.laPampaBuy, a.laPampaSell}, {R.id.calc_entrerios, a.entreRiosBuy, a.entreRiosSell},
            {R.id.calc_tierradelfuego, a.tierraDelFuegoBuy, a.tierraDelFuegoSell}, {R.id.calc_sanjuan, a.sanJuanBuy, a.sanJuanSell},
            {R.id.calc_chubut, a.chubutBuy, a.chubutSell}, {R.id.calc_larioja, a.laRiojaBuy, a.laRiojaSell},
            {R.id.calc_santacruz, a.santaCruzBuy, a.santaCruzSell}, {R.id.calc_santafe, a.santaFeBuy, a.santaFeSell},
            {R.id.calc_nuevochaco, a.chacoBuy, a.chacoSell}, {R.id.calc_corrientes, a.bancorBuy, a.bancorSell},
            {R.id.calc_ibcambio, a.ibCambioBuy, a.ibCambioSell}, {R.id.calc_bull, a.bullExchangeBuy, a.bullExchangeSell},
            {R.id.calc_ars, a.arsCambiosBuy, a.arsCambiosSell}, {R.id.calc_alpe, a.cambioAlpeBuy, a.cambioAlpeSell},
        };
        for (Object[] button : buttons) {
            // Without the reset a toast from an earlier row could satisfy the assertion of a card
            // that showed none.
            ShadowToast.reset();
            a.findViewById((Integer) button[0]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each click is checked
            // against only its own start, and null means nothing was started.
            Intent calc = shadowOf(a).getNextStartedActivity();
            String buy = text((TextView) button[1]);
            if (buy.equals("-")) {
                assertNull(calc);
                assertEquals("No hay cotización disponible para esta entidad.", ShadowToast.getTextOfLatestToast());
            } else {
                // "$1,017.50" reaches the calculator as "$1017,50".
                assertEquals(CalcActivity.class.getName(), calc.getComponent().getClassName());
                // Commas go first: replacing dots first would turn the decimal point into a comma
                // that the next replace then removes.
                assertEquals(buy.replace(",", "").replace(".", ","), calc.getStringExtra("VALOR_COMPRA"));
                assertEquals(text((TextView) button[2]).replace(",", "").replace(".", ","), calc.getStringExtra("VALOR_VENTA"));
            }
        }
    }

    @Test
    public void calculatorConvertsTheTypedDollarsAtTheChosenRateAndCopies() {
        MainActivity main = open();
        main.findViewById(R.id.calc_bbva).performClick();
        // Robolectric does not start the activity from the click, so it is built here from the
        // captured intent.
        CalcActivity c = Robolectric.buildActivity(CalcActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("$1017,50", text(c.purchaseRadio));
        assertEquals("$1067,50", text(c.saleRadio));
        // Digits "10000" read as 100,00 dollars; with no radio tapped the buy rate applies: 100 ×
        // 1017.50 = 101750, shown "$101.750,00".
        int[] keys = {R.id.key1, R.id.key0, R.id.key0, R.id.key0, R.id.key0};
        for (int key : keys) {
            c.findViewById(key).performClick();
        }
        assertEquals("100,00", text(c.currencyShow));
        assertEquals("$101.750,00", text(c.pesosShow));
        // Delete drops the last digit: "1000" is 10,00 dollars, and 10 × 1017.50 = 10175.
        c.findViewById(R.id.keyDelete).performClick();
        assertEquals("10,00", text(c.currencyShow));
        assertEquals("$10.175,00", text(c.pesosShow));
        // key00 appends two zeros: "100000" is 1.000,00 dollars, and at the sale rate 1000 ×
        // 1067.50 = 1067500.
        c.saleRadio.performClick();
        c.findViewById(R.id.key00).performClick();
        assertEquals("1.000,00", text(c.currencyShow));
        assertEquals("$1.067.500,00", text(c.pesosShow));

        // Each copy key replaces the clipboard's primary clip, so only the latest copy is read
        // back.
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        c.findViewById(R.id.keyCopyUsd).performClick();
        assertEquals("1.000,00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copiado USD: 1.000,00", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.keyCopyPesos).performClick();
        assertEquals("$1.067.500,00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copiado PESOS: $1.067.500,00", ShadowToast.getTextOfLatestToast());
        // Through a float the cents of millions of pesos would be lost ("$10.675.021,00").
        c.findViewById(R.id.key2).performClick();
        assertEquals("$10.675.021,35", text(c.pesosShow));
    }
}
