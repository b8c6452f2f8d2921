/*
 * Handles a click on one row of a list, chosen by the index passed to the constructor. Most
 * indices select a bank or exchange house. For those, the listener checks the row's buy value with
 * RateHelper.isNoRate against "-" and shows a message when that returns true. Otherwise it puts
 * the buy and sell values into an Intent for CalcActivity under VALOR_COMPRA and VALOR_VENTA.
 * Index 10 instead builds a plain-text summary of four reference rates from the activity's
 * TextViews and opens a share chooser. Every value is read from the activity at click time.
 */
package app.rates;

import android.content.Intent;
import android.view.View;

import ar.com.jalmeno.design.dolarargentinahoy.CalcActivity;
import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import util.RateHelper;

public final class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Selects the case: 0 to 9 and 11 to 28 pick a bank pair, 10 shares, and any other value, 29
     * included, falls to the cambioAlpe default.
     */
    public final int rowIndex;

    public RateClickListener(MainActivity mainActivity, int i) {
        activity = mainActivity;
        rowIndex = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.rowIndex;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // The buy value alone decides whether the row opens the calculator; if isNoRate
                // returns true for it, the sell value is never looked at.
                if (RateHelper.isNoRate(mainActivity.ciudadBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                // An explicit Intent naming CalcActivity, so it is addressed to that one screen
                // and not resolved by action.
                Intent intent = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.ciudadBuy, intent, "VALOR_COMPRA");
                // The same intent is passed twice: once to receive the sell extra and once
                // alongside the activity, which no other call in a case receives.
                RateHelper.putRateExtraWithActivity(mainActivity.ciudadSell, intent, "VALOR_VENTA", mainActivity, intent);
                return;
            case 1:
                // Each case must read its buy and sell values from the same pair; mixing fields
                // from two rows would send the calculator values from different sources.
                if (RateHelper.isNoRate(mainActivity.bicaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent2 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.bicaBuy, intent2, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.bicaSell, intent2, "VALOR_VENTA", mainActivity, intent2);
                return;
            case 2:
                // Example: with index 2, if isNoRate(marivaBuy, "-") returns false, an Intent
                // carrying marivaBuy and marivaSell is built; if it returns true, only the message
                // is shown.
                if (RateHelper.isNoRate(mainActivity.marivaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent3 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.marivaBuy, intent3, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.marivaSell, intent3, "VALOR_VENTA", mainActivity, intent3);
                return;
            case 3:
                // Returning here happens before any Intent is created, so a row with no rate has
                // no further effect.
                if (RateHelper.isNoRate(mainActivity.comafiBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent4 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.comafiBuy, intent4, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.comafiSell, intent4, "VALOR_VENTA", mainActivity, intent4);
                return;
            case 4:
                if (RateHelper.isNoRate(mainActivity.credicoopBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent5 = new Intent(mainActivity, CalcActivity.class);
                // The extra keys are literal strings repeated in every case here and in
                // RateCardClickListener, so a change to a key has to be made in all of them to
                // stay consistent.
                RateHelper.putRateExtra(mainActivity.credicoopBuy, intent5, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.credicoopSell, intent5, "VALOR_VENTA", mainActivity, intent5);
                return;
            case 5:
                if (RateHelper.isNoRate(mainActivity.hipotecarioBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent6 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.hipotecarioBuy, intent6, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.hipotecarioSell, intent6, "VALOR_VENTA", mainActivity, intent6);
                return;
            case 6:
                if (RateHelper.isNoRate(mainActivity.columbiaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent7 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.columbiaBuy, intent7, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.columbiaSell, intent7, "VALOR_VENTA", mainActivity, intent7);
                return;
            case 7:
                if (RateHelper.isNoRate(mainActivity.julioBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent8 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.julioBuy, intent8, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.julioSell, intent8, "VALOR_VENTA", mainActivity, intent8);
                return;
            case 8:
                if (RateHelper.isNoRate(mainActivity.roelaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent9 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.roelaBuy, intent9, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.roelaSell, intent9, "VALOR_VENTA", mainActivity, intent9);
                return;
            case 9:
                // Index 9 is the last bank before the share action at 10.
                if (RateHelper.isNoRate(mainActivity.bmvBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent10 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.bmvBuy, intent10, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.bmvSell, intent10, "VALOR_VENTA", mainActivity, intent10);
                return;
            case 10:
                int i2 = MainActivity.DEFAULT_VALUE;
                mainActivity.getClass();
                // An implicit SEND intent names no target class, so any installed app that accepts
                // text/plain can be offered.
                Intent intent11 = new Intent("android.intent.action.SEND");
                intent11.setType("text/plain");
                // The message is assembled from the text the eight TextViews hold at click time,
                // not from the stored buy and sell fields used by the other cases.
                StringBuilder sb = new StringBuilder();
                sb.append("Dolar Oficial: ");
                // Each rate takes two lines: the Cost field is labelled Compra and the Var field
                // Venta, in the order oficial, mayorista, bolsa and CCL, with a blank line between
                // rates.
                sb.append(mainActivity.oficialCost.getText().toString());
                sb.append(" (Compra)\nDolar Oficial: ");
                sb.append(mainActivity.oficialVar.getText().toString());
                sb.append(" (Venta)\n\nDolar Mayorista: ");
                sb.append(mainActivity.mayoristaCost.getText().toString());
                sb.append(" (Compra)\nDolar Mayorista: ");
                sb.append(mainActivity.mayoristaVar.getText().toString());
                sb.append(" (Venta)\n\nDolar Bolsa: ");
                sb.append(mainActivity.mepCost.getText().toString());
                sb.append(" (Compra)\nDolar Bolsa: ");
                sb.append(mainActivity.mepVar.getText().toString());
                sb.append(" (Venta)\n\nDolar CCL: ");
                sb.append(mainActivity.cclCost.getText().toString());
                sb.append(" (Compra)\nDolar CCL: ");
                sb.append(mainActivity.cclVar.getText().toString());
                // The closing line adds a source credit with the app's store link.
                sb.append(" (Venta)\n\nFuente: Dolar Argentina Hoy: https://play.google.com/store/apps/details?id=ar.com.jalmeno.design.dolarargentinahoy");
                intent11.putExtra("android.intent.extra.TEXT", sb.toString());
                // Used as the subject by receivers that support one, such as mail apps.
                intent11.putExtra("android.intent.extra.SUBJECT", "Dolar Argentina Hoy - Cotizaciones en tiempo real todos los bancos");
                // createChooser shows the app picker on every click, instead of going straight to
                // a default app the user may have set.
                mainActivity.startActivity(Intent.createChooser(intent11, "Decirlo a un amigo..."));
                return;
            case 11:
                // Index 11 is the first bank after the share action, so 10 is the one index in 0
                // to 28 that never opens the calculator.
                if (RateHelper.isNoRate(mainActivity.meridianBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent12 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.meridianBuy, intent12, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.meridianSell, intent12, "VALOR_VENTA", mainActivity, intent12);
                return;
            case 12:
                if (RateHelper.isNoRate(mainActivity.bindBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent13 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.bindBuy, intent13, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.bindSell, intent13, "VALOR_VENTA", mainActivity, intent13);
                return;
            case 13:
                if (RateHelper.isNoRate(mainActivity.neuquenBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent14 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.neuquenBuy, intent14, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.neuquenSell, intent14, "VALOR_VENTA", mainActivity, intent14);
                return;
            case 14:
                if (RateHelper.isNoRate(mainActivity.cordobaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent15 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.cordobaBuy, intent15, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.cordobaSell, intent15, "VALOR_VENTA", mainActivity, intent15);
                return;
            case 15:
                if (RateHelper.isNoRate(mainActivity.laPampaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent16 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.laPampaBuy, intent16, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.laPampaSell, intent16, "VALOR_VENTA", mainActivity, intent16);
                return;
            case 16:
                if (RateHelper.isNoRate(mainActivity.entreRiosBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent17 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.entreRiosBuy, intent17, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.entreRiosSell, intent17, "VALOR_VENTA", mainActivity, intent17);
                return;
            case 17:
                // Example: with index 17, the tierraDelFuego pair is used; the case number, not
                // the row's place on screen, decides which fields are read.
                if (RateHelper.isNoRate(mainActivity.tierraDelFuegoBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent18 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.tierraDelFuegoBuy, intent18, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.tierraDelFuegoSell, intent18, "VALOR_VENTA", mainActivity, intent18);
                return;
            case 18:
                if (RateHelper.isNoRate(mainActivity.sanJuanBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent19 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.sanJuanBuy, intent19, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.sanJuanSell, intent19, "VALOR_VENTA", mainActivity, intent19);
                return;
            case 19:
                if (RateHelper.isNoRate(mainActivity.chubutBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent20 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.chubutBuy, intent20, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.chubutSell, intent20, "VALOR_VENTA", mainActivity, intent20);
                return;
            case 20:
                if (RateHelper.isNoRate(mainActivity.laRiojaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent21 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.laRiojaBuy, intent21, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.laRiojaSell, intent21, "VALOR_VENTA", mainActivity, intent21);
                return;
            case 21:
                if (RateHelper.isNoRate(mainActivity.bnaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent22 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.bnaBuy, intent22, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.bnaSell, intent22, "VALOR_VENTA", mainActivity, intent22);
                return;
            case 22:
                if (RateHelper.isNoRate(mainActivity.santaCruzBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent23 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.santaCruzBuy, intent23, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.santaCruzSell, intent23, "VALOR_VENTA", mainActivity, intent23);
                return;
            case 23:
                if (RateHelper.isNoRate(mainActivity.santaFeBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent24 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.santaFeBuy, intent24, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.santaFeSell, intent24, "VALOR_VENTA", mainActivity, intent24);
                return;
            case 24:
                if (RateHelper.isNoRate(mainActivity.chacoBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent25 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.chacoBuy, intent25, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.chacoSell, intent25, "VALOR_VENTA", mainActivity, intent25);
                return;
            case 25:
                if (RateHelper.isNoRate(mainActivity.bancorBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent26 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.bancorBuy, intent26, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.bancorSell, intent26, "VALOR_VENTA", mainActivity, intent26);
                return;
            case 26:
                // Indices 26 to 28 and the default read the ibCambio, bullExchange, arsCambios and
                // cambioAlpe pairs in turn; a new row needs its own case above default, or its
                // clicks would open cambioAlpe's values.
                if (RateHelper.isNoRate(mainActivity.ibCambioBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent27 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.ibCambioBuy, intent27, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.ibCambioSell, intent27, "VALOR_VENTA", mainActivity, intent27);
                return;
            case 27:
                if (RateHelper.isNoRate(mainActivity.bullExchangeBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent28 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.bullExchangeBuy, intent28, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.bullExchangeSell, intent28, "VALOR_VENTA", mainActivity, intent28);
                return;
            case 28:
                if (RateHelper.isNoRate(mainActivity.arsCambiosBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent29 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.arsCambiosBuy, intent29, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.arsCambiosSell, intent29, "VALOR_VENTA", mainActivity, intent29);
                return;
            default:
                // Runs for index 29 and for any value not matched above, such as -1 or 30, always
                // with the cambioAlpe pair.
                if (RateHelper.isNoRate(mainActivity.cambioAlpeBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent30 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.cambioAlpeBuy, intent30, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.cambioAlpeSell, intent30, "VALOR_VENTA", mainActivity, intent30);
                return;
        }
    }
}
