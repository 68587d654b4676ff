/*
 * Checks the keep-alive activity from start to finish. The static show method starts it from the
 * application context, and its window must be one pixel square at the top left. The static destroy
 * method must then finish that same instance, so it is called only after setup has built it.
 */
package com.cytebex.movesx.ui.keeplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import com.cytebex.movesx.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The one-pixel keep-alive window. */
public class KeepLiveActivityTest extends AppTest {

    @Test
    public void showOpensAOnePixelWindowAndDestroyClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        KeepLiveActivity.showOnePixelActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(KeepLiveActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from an application context needs the new-task flag.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        KeepLiveActivity activity = Robolectric.buildActivity(KeepLiveActivity.class, started).setup().get();
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        assertEquals(1, window.width);
        assertEquals(1, window.height);
        assertEquals(Gravity.LEFT | Gravity.TOP, window.gravity);

        KeepLiveActivity.destroyOnePixelActivity();
        assertTrue(activity.isFinishing());
    }
}
