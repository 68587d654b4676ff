/*
 * Moves the tutorial pager to its last page and tests both controls there. The policy link starts
 * the web view activity with a local asset and leaves the tutorial flag unset. The start button
 * sets that flag in shared preferences, starts the home activity and finishes the tutorial.
 */
package com.cytebex.movesx.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The tutorial, as the launcher opens it on the first run. */
public class TutorialActivityTest extends AppTest {

    @Test
    public void lastPageOpensPolicyAndStartRecordsTutorialAndOpensHome() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.tut_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Runs pending main-thread work from the page change before the third page's views are
        // looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();

        tutorial.findViewById(R.id.tutorial_guide_page_third_policy).performClick();
        Intent policy = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("Privacy Policy", policy.getStringExtra(WebViewActivity.ARG_TITLE));
        assertEquals("file:///android_asset/privacy.html", policy.getStringExtra(WebViewActivity.ARG_CONTENT));
        // The flag is read here to show that opening the policy does not mark the tutorial as
        // shown; only the start button below does.
        assertFalse(new SharedPrefHelperFactory().getInstance().getBoolean("sharedpref_has_display_tutorial_page"));

        tutorial.findViewById(R.id.tutorial_guide_page_third_btn).performClick();
        assertTrue(new SharedPrefHelperFactory().getInstance().getBoolean("sharedpref_has_display_tutorial_page"));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is true once finish was called, so the tutorial closes itself after handing
        // over to home.
        assertTrue(tutorial.isFinishing());
    }
}
