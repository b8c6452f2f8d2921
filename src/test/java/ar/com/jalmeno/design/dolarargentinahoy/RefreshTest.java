/*
 * Tests each way rates reload: the toolbar refresh item, a swipe, the floating button and the
 * timed auto reload. Each test changes a served rate with setRate and polls with waitFor until the
 * new value is on screen, then checks that the spinning indicator stops. turn() plays the menu
 * icon's animation by hand, because Robolectric does not draw views. A final test interrupts a
 * BackgroundTask and checks for the error toast.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.rates.BackgroundTask;

public class RefreshTest extends AppTest {
    /** Plays the spinning icon's animation for one more turn, as drawing the view would. */
    private static void turn(View spinner) {
        // The first getTransformation call fixes the start time at now. The second, one
        // millisecond past the duration, completes a turn, so the animation's listeners run as if
        // it had been drawn. For example, with a 1000 ms duration the calls land at now and now +
        // 1001.
        Animation rotation = spinner.getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        rotation.getTransformation(now, new Transformation());
        rotation.getTransformation(now + rotation.getDuration() + 1, new Transformation());
    }

    @Test
    public void menuIconSpinsWhileRatesReloadThenStopsAtTheEndOfATurn() throws Exception {
        MainActivity a = open();
        setRate("oficial", "1100.00", "1150.00");
        assertTrue(shadowOf(a).clickMenuItem(R.id.menuRefresh));
        // The helper's lock field holds the tapped menu item, and holder is the rotation it puts
        // on the spinner.
        MenuItem item = (MenuItem) a.refreshMenuHelper.lock;
        View spinner = item.getActionView();
        assertSame(a.refreshMenuHelper.holder, spinner.getAnimation());
        // A second tap while refreshing reloads again but keeps the same spinner.
        assertTrue(shadowOf(a).clickMenuItem(R.id.menuRefresh));
        assertSame(spinner, item.getActionView());
        waitFor(() -> text(a.oficialCost).equals("$1,100.00"));
        // While initialized is still true, finishing a turn leaves the spinner in place.
        turn(spinner);
        assertSame(spinner, item.getActionView());
        // BackgroundTask ends the refresh after five seconds.
        waitFor(() -> !a.refreshMenuHelper.initialized);
        // Once the refresh has ended, the next finished turn removes the action view.
        turn(spinner);
        assertNull(item.getActionView());
    }

    @Test
    public void swipeReloadsAndItsSpinnerStops() throws Exception {
        MainActivity a = open();
        setRate("galicia", "1200.00", "1250.00");
        // SwipeRefreshLayout offers no public way to fire a pull, so its private listener is read
        // by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // What the layout calls once the user's pull has put the spinner up.
        a.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.refreshLayout)).onRefresh();
        waitFor(() -> text(a.galiciaBuy).equals("$1,200.00"));
        waitFor(() -> !a.refreshLayout.isRefreshing());
    }

    @Test
    public void floatingButtonTurnsAndReloads() throws Exception {
        // Stored before open so the button is visible from launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("keyFloatingButton", true).commit();
        MainActivity a = open();
        assertEquals(View.VISIBLE, a.floatingButton.getVisibility());
        setRate("banco-ciudad", "1300.00", "1350.00");
        a.floatingButton.performClick();
        // A click starts rotationAnimation on the button, and it is cleared once the reload
        // finishes.
        assertSame(a.rotationAnimation, a.floatingButton.getAnimation());
        waitFor(() -> text(a.ciudadBuy).equals("$1,300.00"));
        waitFor(() -> a.floatingButton.getAnimation() == null);
    }

    @Test
    public void autoReloadFetchesEveryMinuteUntilTurnedOff() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("keyReloadAuto", true).commit();
        MainActivity a = open();
        setRate("blue", "1400.00", "1450.00");
        // Moving the main looper clock past one minute fires the auto reload. The new rate shows
        // up later, so waitFor polls for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> text(a.mayoristaCost).equals("$1,400.00"));
        Thread.sleep(1500); // the reloads still on their way

        // Calling applyPreferences directly turns the timer off without a pause and resume.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("keyReloadAuto", false).commit();
        a.applyPreferences();
        // A value of 1500 would only show if another reload ran, so the final check expects 1400
        // to remain.
        setRate("blue", "1500.00", "1550.00");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Thread.sleep(1500);
        // Runs any results already posted, so a late reload would appear before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$1,400.00", text(a.mayoristaCost));
    }

    @Test
    public void interruptedRefreshShowsTheErrorToast() throws Exception {
        MainActivity a = launch().get();
        // Interrupting the task right after start cuts short its wait. join() makes sure the
        // thread has ended before idle() runs the error toast it posted.
        BackgroundTask task = new BackgroundTask(a);
        task.start();
        task.interrupt();
        task.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error al actualizar.", ShadowToast.getTextOfLatestToast());
    }
}
