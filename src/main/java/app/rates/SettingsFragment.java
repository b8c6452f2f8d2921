/*
 * Settings screen that builds its preference list from the preferences XML resource when the
 * fragment is created, after super.onCreate runs.
 */
package app.rates;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import ar.com.jalmeno.design.dolarargentinahoy.R;

public final class SettingsFragment extends PreferenceFragment {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Load the preferences from the XML file
        addPreferencesFromResource(R.xml.preferences);
    }
}
