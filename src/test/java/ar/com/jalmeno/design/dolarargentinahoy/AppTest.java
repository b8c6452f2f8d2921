package ar.com.jalmeno.design.dolarargentinahoy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.RateSources;

/** Starts the app as its launcher does, with the rate sources served by the stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static RateSources sources;
    static Path rates;

    @Before
    public void serveRates() throws Exception {
        // The server starts once per JVM and is shared by every test class. Only the file behind
        // it is reset for each test.
        if (sources == null) {
            rates = Files.createTempFile("rates", ".txt");
            sources = RateSources.start(rates);
        }
        // Every test starts from a fresh copy, so a setRate in one test does not carry into the
        // next.
        Files.copy(Paths.get("stubs/rates.txt"), rates, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        sources.installInThisJvm();
    }

    /** Rewrites one source's line of the rates file; null buy takes the source out. */
    static void setRate(String name, String buy, String sell) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String line : Files.readAllLines(rates, StandardCharsets.UTF_8)) {
            // Matching the name plus a space keeps a longer name that starts with it from being
            // removed.
            if (!line.startsWith(name + " ")) {
                out.append(line).append('\n');
            }
        }
        if (buy != null) {
            // The line format is "name buy sell", separated by single spaces.
            out.append(name).append(' ').append(buy).append(' ').append(sell).append('\n');
        }
        Files.write(rates, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    static ActivityController<MainActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("ar.com.jalmeno.design.dolarargentinahoy", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** Opens the app and waits until the last rates have arrived. */
    static MainActivity open() {
        MainActivity activity = launch().get();
        // Only these four cards are awaited. Cards filled after them may still show "-".
        waitFor(() -> !text(activity.oficialCost).equals("-") && !text(activity.bnaBuy).equals("-")
                && !text(activity.marivaBuy).equals("-") && !text(activity.laPampaBuy).equals("-"));
        // The notification permission's request leaves the queue of started activities.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        return activity;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        // The looper is idled before each check so that posted updates run. The 20 ms sleeps give
        // worker threads time to answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check lets a condition met right at the deadline pass instead of failing.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String text(TextView view) {
        return view.getText().toString();
    }
}
