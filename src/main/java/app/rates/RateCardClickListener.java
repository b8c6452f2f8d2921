/*
 * Handles a click on one card, chosen by the index passed to the constructor. Index 0 restarts the
 * floating button's rotation and asks the activity to reload its rates. Every other index reads a
 * buy and sell pair from the activity. It either shows a no-rate message or fills an Intent for
 * CalcActivity with the buy value under VALOR_COMPRA and the sell value under VALOR_VENTA. The
 * values are read when the click happens, not when the listener is built.
 */
package app.rates;

import android.content.Intent;
import android.view.View;

import ar.com.jalmeno.design.dolarargentinahoy.CalcActivity;
import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import util.RateHelper;

public final class RateCardClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Fixed at construction; 0 is the refresh action, 1 to 6 select named banks, and any other
     * value, including 7 or a negative, falls to the icbc branch.
     */
    public final int rowIndex;

    public RateCardClickListener(MainActivity mainActivity, int i) {
        activity = mainActivity;
        rowIndex = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.rowIndex;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Clearing first means a repeated click restarts the rotation from the beginning
                // instead of leaving the running animation in place.
                mainActivity.floatingButton.clearAnimation();
                mainActivity.floatingButton.startAnimation(mainActivity.rotationAnimation);
                mainActivity.reloadRates();
                return;
            case 1:
                // Only the buy value is tested; when isNoRate returns true, the message is shown
                // and no Intent is built.
                if (RateHelper.isNoRate(mainActivity.santanderBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.santanderBuy, intent, "VALOR_COMPRA");
                // The sell value goes in without its own check, and this last call is the only one
                // given the activity along with the intent; no startActivity call appears in this
                // listener.
                RateHelper.putRateExtraWithActivity(mainActivity.santanderSell, intent, "VALOR_VENTA", mainActivity, intent);
                return;
            case 2:
                if (RateHelper.isNoRate(mainActivity.galiciaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent2 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.galiciaBuy, intent2, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.galiciaSell, intent2, "VALOR_VENTA", mainActivity, intent2);
                return;
            case 3:
                if (RateHelper.isNoRate(mainActivity.bbvaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent3 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.bbvaBuy, intent3, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.bbvaSell, intent3, "VALOR_VENTA", mainActivity, intent3);
                return;
            case 4:
                if (RateHelper.isNoRate(mainActivity.patagoniaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent4 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.patagoniaBuy, intent4, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.patagoniaSell, intent4, "VALOR_VENTA", mainActivity, intent4);
                return;
            case 5:
                if (RateHelper.isNoRate(mainActivity.provinciaBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent5 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.provinciaBuy, intent5, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.provinciaSell, intent5, "VALOR_VENTA", mainActivity, intent5);
                return;
            case 6:
                if (RateHelper.isNoRate(mainActivity.supervielleBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent6 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.supervielleBuy, intent6, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.supervielleSell, intent6, "VALOR_VENTA", mainActivity, intent6);
                return;
            default:
                // Example: an index of 9 matches no case above, so it lands here and uses icbcBuy
                // and icbcSell.
                if (RateHelper.isNoRate(mainActivity.icbcBuy, "-")) {
                    RateHelper.showNoRateMessage(mainActivity);
                    return;
                }
                Intent intent7 = new Intent(mainActivity, CalcActivity.class);
                RateHelper.putRateExtra(mainActivity.icbcBuy, intent7, "VALOR_COMPRA");
                RateHelper.putRateExtraWithActivity(mainActivity.icbcSell, intent7, "VALOR_VENTA", mainActivity, intent7);
                return;
        }
    }
}
