package updates;

import app.rates.RateFetcher;

/**
 * Posted to the main looper with one source's buy and sell rates and the time they were read. The
 * views filled are those of the fetcher's kind (RateFetcher.showRates); the tag only records which
 * source posted the update.
 */
public final class DatedRateUpdate implements Runnable {
    public final RateFetcher fetcher;
    public final Object buy;
    public final Object sell;
    public final String date;
    public final int tag;

    // buy and sell may be Strings or raw JSON values; both are shown through their text.
    public DatedRateUpdate(RateFetcher fetcher, Object buy, Object sell, String date, int tag) {
        this.fetcher = fetcher;
        this.buy = buy;
        this.sell = sell;
        this.date = date;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Runs on the main looper. String.valueOf turns a null buy or sell into "null" instead of
        // throwing.
        fetcher.showRates(String.valueOf(buy), String.valueOf(sell), date);
    }
}
