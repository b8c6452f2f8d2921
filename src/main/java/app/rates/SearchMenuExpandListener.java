package app.rates;

import android.view.MenuItem;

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
        // 0 is View.VISIBLE. Every section is shown first, then the preferences run, so sections
        // that the user's settings hide are hidden again rather than left visible.
        mainActivity.generalLayout.setVisibility(0);
        mainActivity.nationalBanksLayout.setVisibility(0);
        mainActivity.provincialBanksLayout.setVisibility(0);
        mainActivity.exchangeHousesLayout.setVisibility(0);
        mainActivity.generalCard.setVisibility(0);
        mainActivity.applyPreferences();
        // Returning true lets the collapse go ahead.
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        // 8 is View.GONE, so the hidden sections also stop taking up layout space while searching.
        mainActivity.generalLayout.setVisibility(8);
        mainActivity.nationalBanksLayout.setVisibility(8);
        mainActivity.provincialBanksLayout.setVisibility(8);
        mainActivity.exchangeHousesLayout.setVisibility(8);
        mainActivity.generalCard.setVisibility(8);
        return true;
    }
}
