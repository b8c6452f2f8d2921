package app.rates;

import android.view.MenuItem;
import android.view.View;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

/**
 * Hides the rate sections while search is expanded and brings them back when it collapses.
 */
public final class SearchMenuExpandListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;

    public SearchMenuExpandListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        // Every section is shown first, then the preferences run, so sections
        // that the user's settings hide are hidden again rather than left visible.
        mainActivity.generalLayout.setVisibility(View.VISIBLE);
        mainActivity.nationalBanksLayout.setVisibility(View.VISIBLE);
        mainActivity.provincialBanksLayout.setVisibility(View.VISIBLE);
        mainActivity.exchangeHousesLayout.setVisibility(View.VISIBLE);
        mainActivity.generalCard.setVisibility(View.VISIBLE);
        mainActivity.applyPreferences();
        // Returning true lets the collapse go ahead.
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        // GONE, not INVISIBLE, so the hidden sections also stop taking up layout space while searching.
        mainActivity.generalLayout.setVisibility(View.GONE);
        mainActivity.nationalBanksLayout.setVisibility(View.GONE);
        mainActivity.provincialBanksLayout.setVisibility(View.GONE);
        mainActivity.exchangeHousesLayout.setVisibility(View.GONE);
        mainActivity.generalCard.setVisibility(View.GONE);
        return true;
    }
}
