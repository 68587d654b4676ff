/*
 * Tests where the launcher goes. Each launch builds the splash activity with the launcher intent,
 * expects it to finish at once, and returns the activity it started. Until the tutorial flag is
 * stored, the tutorial opens; once it is set to true, home opens.
 */
package com.cytebex.movesx.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.helper.ad.AdFactoryModel;
import com.cytebex.movesx.helper.system.SystemFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.model.footpoint.FootPointModelFactory;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.home_test.run.UIHelper;
import com.cytebex.movesx.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher. */
public class SplashActivityTest extends AppTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTutorialLaterRunsHome() {
        // MainApplication has set up every singleton the screens reach without a context.
        new SharedPrefHelperFactory().getInstance().getBoolean("x", false);
        // Each singleton is reached once before launching, so a missing one fails here instead of
        // inside the splash screen.
        new SystemFactoryModel().getInstance().getDeviceId();
        new UserProfileFactoryModel().getInstance().isLoggedIn();
        new DatabaseHelperFactory().create().getLocationCount();
        new AdFactoryModel().getInstance();
        new FootPointModelFactory().getInstance();
        assertTrue(UIHelper.getMainThreadHandler() != null);

        assertEquals(TutorialActivity.class.getName(), launch().getComponent().getClassName());

        // The next launch reads this key and now goes home.
        new SharedPrefHelperFactory().getInstance().put("sharedpref_has_display_tutorial_page", true);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
