/*
 * Carries one buy/sell pair, posted to the main looper by RateFetcher's default branch, into one
 * of four view pairs on the activity reached through the owning fetcher. Kinds 0 to 2 each pick a
 * fixed pair, and any other value, 3 included, uses the last pair. Both strings are parsed as
 * floats and formatted with MainActivity.formatPrice before display.
 */
package app.rates;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

public final class RateUpdate implements Runnable{

    public final int kind;
    public final RateFetcher owner;
    public final String buy;
    public final String sell;
    /**
     * The argument order is owner, buy, sell, kind; RateFetcher passes kinds 0 to 3.
     */
    public RateUpdate(RateFetcher owner,final String compra, final String venta, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.buy = compra;
        this.sell = venta;
    }

    @Override
    public final void run() {
        // A parse failure in buy skips both writes. A failure in sell leaves the new buy shown
        // beside the old sell.
        switch (kind){
            case 0:
                try {
                    owner.activity.showValue(owner.activity.oficialCost, MainActivity.formatPrice(Float.parseFloat(buy)));
                    owner.activity.showValue(owner.activity.oficialVar, MainActivity.formatPrice(Float.parseFloat(sell)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Blue Dolar
                try {
                    owner.activity.showValue(owner.activity.mayoristaCost, MainActivity.formatPrice(Float.parseFloat(buy)));
                    owner.activity.showValue(owner.activity.mayoristaVar, MainActivity.formatPrice(Float.parseFloat(sell)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // MEP
                try {
                    owner.activity.showValue(owner.activity.mepCost, MainActivity.formatPrice(Float.parseFloat(buy)));
                    owner.activity.showValue(owner.activity.mepVar, MainActivity.formatPrice(Float.parseFloat(sell)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Tarjeta
                try {
                    owner.activity.showValue(owner.activity.cclCost, MainActivity.formatPrice(Float.parseFloat(buy)));
                    owner.activity.showValue(owner.activity.cclVar, MainActivity.formatPrice(Float.parseFloat(sell)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
