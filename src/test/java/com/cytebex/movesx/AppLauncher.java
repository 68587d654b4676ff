/*
 * Control passes from main through JUnitCore to launch, which uses Robolectric to start
 * SplashActivity with a launcher intent. It then follows the chain of activities, where each one
 * it sets up may start the next. After each step it lets server replies reach the main looper and
 * prints the visible texts. The process exit code reports whether launch completed without
 * failures.
 */
package com.cytebex.movesx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytebex.movesx.ui.splash.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as the launcher would (not a test: run through main), against
 * the server named by the system property movesx.api.url. Prints each screen it goes through with
 * the texts it shows, turns to the tutorial's last page and taps its start button, and saves a PNG
 * of the last screen to target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // Running through JUnit lets RobolectricTestRunner set up the Android environment; each
        // failure's trace is printed before exiting with 1, and success exits with 0.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Granted before any activity starts, so permission checks in the app find them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup() runs create, start, resume and visible, so SplashActivity.onStart has already
        // chosen and started the next screen when this returns.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        print(activity);
        // Each started activity becomes the next one driven, and the loop ends when the current
        // one starts nothing; on a first run, for example, splash starts TutorialActivity.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            waitForServer();
            ViewPager pager = activity.findViewById(R.id.tut_viewpager);
            if (pager != null) {
                // Jumps to the last page without animation; screens without this pager id are left
                // as they are.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            }
            print(activity);
            View start = activity.findViewById(R.id.tutorial_guide_page_third_btn);
            if (start != null) {
                System.out.println("  [tap] " + ((TextView) start).getText());
                // performClick runs the handler at once, and anything it starts is picked up by
                // the next check of the loop.
                start.performClick();
            }
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if either size is 0, so this needs a window that has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory; FileOutputStream throws if the
        // target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/last-screen.png");
    }

    /** Lets the network replies that the server sends reach the main looper. */
    private static void waitForServer() throws InterruptedException {
        // Twenty rounds of 100 ms give replies about two seconds; each idle runs only what has
        // been posted so far, so a later reply is not seen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Hidden or gone views are skipped together with their subtree, even children whose own
        // visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
