/*
 * Hosts a SettingsFragment as the whole content of the window, with no layout of its own.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.rates.SettingsFragment;

/**
 * Shows the preferences; MainActivity applies them when it resumes.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getFragmentManager is the platform manager, so SettingsFragment must be a platform
        // Fragment; replace keeps a single fragment in the content view when onCreate runs again
        // after recreation.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
