/*
 * main runs the one JUnit test through JUnitCore, prints each failure's trace and exits with 0
 * only when every test passed. The test spins the main looper for a fixed eight seconds rather
 * than until a condition holds, so rates that answer later are not in the output. It then lays the
 * window out by hand at 540 by 1800 pixels, clears animations and draws it into a bitmap.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.RateSources;

/**
 * The app's start on this machine: Robolectric is the host. It serves the rate sources from a rates
 * file (-Drates, stubs/rates.txt by default), opens MainActivity through its launcher intent, lets
 * the rates arrive, prints the main screen card by card and writes a PNG of it (-Dscreenshot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The sources are installed before the activity is built, so requests made while it starts
        // up already reach them.
        RateSources sources = RateSources.start(Paths.get(System.getProperty("rates", "stubs/rates.txt")));
        sources.installInThisJvm();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("ar.com.jalmeno.design.dolarargentinahoy", MainActivity.class.getName());
        // setup takes the activity through create, start, resume and visible, as a launch from the
        // home screen would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        long end = System.currentTimeMillis() + 8000;
        // Each pass runs every task already queued on the main looper, including updates posted
        // from network threads, then sleeps 50 ms so those threads can move on.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Only cards under the swipe refresh layout are printed.
        print(activity.findViewById(R.id.swiperefreshlayout));

        View root = activity.getWindow().getDecorView().getRootView();
        // No display sizes the window here, so the root is measured and laid out by hand; the
        // bitmap has the same 540 by 1800 size so the whole layout fits.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 1800);
        Bitmap bitmap = Bitmap.createBitmap(540, 1800, Bitmap.Config.ARGB_8888);
        // The screen as it is once the rates' fade-in is over.
        endAnimations(root);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/main_screen.png"));
        // getAbsoluteFile gives a parent even for a bare file name, so mkdirs has a directory to
        // create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        sources.close();
    }

    /** One line per card, its texts in screen order: name, then the rates and the time read. */
    private static void print(View view) {
        // A CardView is printed as one line and print goes no deeper into it; views that are
        // neither a card nor a group print nothing.
        if (view instanceof CardView) {
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            System.out.println(String.join(" | ", texts));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /**
     * Walks the whole tree depth first and calls clearAnimation on every view, the root included.
     */
    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                endAnimations(group.getChildAt(i));
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // Buttons and EditTexts are TextViews too, so their labels join the line; texts are added
        // depth first in child order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
