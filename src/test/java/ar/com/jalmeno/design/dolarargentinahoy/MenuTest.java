/*
 * Drives MainActivity's toolbar menu under Robolectric. It checks that search filters the rate
 * cards, that settings choices take effect once the activity resumes, and that contact, about,
 * share and rate each start their intents. When Robolectric is told to refuse intents no activity
 * resolves, these actions fall back to toasts or a web page. Each test launches its own activity.
 * tap() empties the queue of started activities before clicking, so the intent it returns is the
 * tapped item's own.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
    /** Taps a menu item and returns the screen or intent it started. */
    private static Intent tap(MainActivity a, int itemId) {
        // Empties the queue of intents the activity started earlier. Without this, the read after
        // the click could return an older intent instead of the one the item started.
        while (shadowOf(a).getNextStartedActivity() != null) {
            continue;
        }
        // clickMenuItem returns false when nothing handles the id, so the test fails here rather
        // than going on with a null intent.
        assertTrue(shadowOf(a).clickMenuItem(itemId));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void searchShowsOnlyMatchingCardsAndCollapsingBringsTheSettingsBack() {
        // Saving Bica as hidden before launch lets the test show two things: search reveals cards
        // the settings hide, and collapsing the search puts that setting back.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("keyBica", false).commit();
        MainActivity a = launch().get();
        MenuItem item = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Expanding the search hides the grouped layouts, leaving single cards for the query to
        // filter.
        item.expandActionView();
        assertEquals(View.GONE, a.nationalBanksLayout.getVisibility());
        assertEquals(View.GONE, a.generalCard.getVisibility());
        SearchView search = (SearchView) item.getActionView();
        // The partial query "GAL" keeps the Galicia card and hides Santander.
        search.setQuery("GAL", false);
        assertEquals(View.VISIBLE, a.galiciaCard.getVisibility());
        assertEquals(View.GONE, a.santanderCard.getVisibility());
        search.setQuery("zzz", false);
        assertEquals(View.GONE, a.galiciaCard.getVisibility());
        assertEquals(View.GONE, a.cambioAlpeCard.getVisibility());
        // An empty query shows every card, even Bica, which the saved preference hides.
        search.setQuery("", false);
        assertEquals(View.VISIBLE, a.santanderCard.getVisibility());
        assertEquals(View.VISIBLE, a.bicaCard.getVisibility());
        // Collapsing restores the layouts and applies the saved Bica choice again.
        item.collapseActionView();
        assertEquals(View.VISIBLE, a.nationalBanksLayout.getVisibility());
        assertEquals(View.GONE, a.bicaCard.getVisibility());
    }

    @Test
    public void settingsOpenWithNoAdAndTheChoicesApplyOnReturn() {
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        // No ad is held after launch, so the settings tap is expected to start SettingsActivity
        // directly.
        assertNull(a.interstitialAd);
        Intent settings = tap(a, R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Robolectric only records the intent, so the test builds the settings screen from it.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // CheckBoxPreference.setChecked stores the new value in the default shared preferences,
        // which is where MainActivity is checked on return.
        PreferenceFragment fragment = (PreferenceFragment) s.getFragmentManager().findFragmentById(android.R.id.content);
        ((CheckBoxPreference) fragment.findPreference("keyGalicia")).setChecked(false);
        ((CheckBoxPreference) fragment.findPreference("keyTitulos")).setChecked(false);
        ((CheckBoxPreference) fragment.findPreference("keyFloatingButton")).setChecked(true);
        // The pause and resume stand for coming back from settings. The checks show the choices
        // apply on resume: Galicia is hidden, turning titles off hides the general layout, and the
        // floating button appears.
        main.pause().resume();
        assertEquals(View.GONE, a.galiciaCard.getVisibility());
        assertEquals(View.VISIBLE, a.santanderCard.getVisibility());
        assertEquals(View.GONE, a.generalLayout.getVisibility());
        assertEquals(View.VISIBLE, a.floatingButton.getVisibility());
    }

    @Test
    public void contactButtonsStartTheirIntentsOrToastWhenNoAppTakesThem() {
        MainActivity a = launch().get();
        Intent contact = tap(a, R.id.action_contacto);
        ContactActivity c = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        c.findViewById(R.id.btnWhatsapp).performClick();
        Intent whatsapp = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertTrue(whatsapp.getDataString().startsWith("https://api.whatsapp.com/send?phone="));
        c.findViewById(R.id.btnEmail).performClick();
        // The email button wraps an ACTION_SEND intent in a chooser, so the test reads the inner
        // intent from EXTRA_INTENT.
        Intent chooser = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException. This test registers none, so both buttons fall back to their
        // toasts.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        c.findViewById(R.id.btnWhatsapp).performClick();
        assertEquals("No hay clientes de SMS instalado!", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.btnEmail).performClick();
        assertEquals("No hay clientes de correo instalado!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutAndShareOpenFromTheMenu() {
        MainActivity a = launch().get();
        Intent about = tap(a, R.id.action_sobre);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(screen.findViewById(android.R.id.content).isShown());
        // tap() clears the about intent first, so this returns the share chooser.
        Intent share = tap(a, R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("Descargala desde el Playstore"));
    }

    @Test
    public void rateTheAppOpensTheStoreOrItsWebPage() {
        MainActivity a = launch().get();
        // The rate item opens a dialog rather than an intent, so tap() is not used. The queue is
        // emptied after the dialog appears and before the positive button is clicked.
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_calificar));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        while (shadowOf(a).getNextStartedActivity() != null) {
            continue;
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, so the store intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Without activity checking, the market URI is started even though nothing resolves it.
        assertEquals("market://details?id=ar.com.jalmeno.design.dolarargentinahoy",
                shadowOf(a).getNextStartedActivity().getDataString());

        // With no store app, the browser takes the store's web page.
        String web = "https://play.google.com/store/apps/details?id=ar.com.jalmeno.design.dolarargentinahoy";
        // Registers a browser only for the web URL. With checking on, the market intent has no
        // taker and the app falls back to the store's web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_calificar));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
    }
}
