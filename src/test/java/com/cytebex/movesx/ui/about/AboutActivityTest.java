/*
 * Opens AboutActivity and checks the toolbar title and the titles of three rows. Tapping the
 * privacy row must start WebViewActivity with a title and the bundled privacy page URL as extras,
 * and tapping the toolbar back button must finish the activity.
 */
package com.cytebex.movesx.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The about page, as the settings' About row opens it. */
public class AboutActivityTest extends AppTest {

    /**
     * Each row shares the inner title id setting_item_title, so the title is searched for inside
     * the row's own view.
     */
    private static String text(AboutActivity about, int rowId) {
        return ((TextView) about.findViewById(rowId).findViewById(R.id.setting_item_title)).getText().toString();
    }

    @Test
    public void showsVersionAndBuildRowsPolicyOpensPrivacyPageBackCloses() {
        // setup() runs the activity through create, start, resume and visible, so views and click
        // bindings are ready.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Version 1.0", text(about, R.id.setting_version));
        assertEquals("Build", text(about, R.id.about_build_title));
        assertEquals("Privacy policy", text(about, R.id.about_policy));

        about.findViewById(R.id.about_policy).performClick();
        // ButterKnife's click listener takes the next tap only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("Privacy Policy", policy.getStringExtra(WebViewActivity.ARG_TITLE));
        assertEquals("file:///android_asset/privacy.html", policy.getStringExtra(WebViewActivity.ARG_CONTENT));

        about.findViewById(R.id.toolbar_nav_back).performClick();
        // The back click also goes through the debounced listener, so the looper has to run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }
}
