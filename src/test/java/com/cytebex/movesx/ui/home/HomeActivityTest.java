/*
 * Runs HomeActivity against AppServerTest's server. The first test seeds twelve GPS fixes and a
 * step row, then starts the page without idling the looper. It steps the main looper one task at a
 * time to watch fixes upload in batches of five, tracked by the sharedpref_upload_last_time
 * cursor, then the story line fetch and the rows it produces. The second test recreates the page
 * and checks that one story fragment remains and that the retained loader's presenter reaches the
 * new activity.
 */
package com.cytebex.movesx.ui.home;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Loader;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytebex.movesx.AppServerTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.base.PresenterLoader;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileModel;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.service_test.LocationService;
import com.cytebex.movesx.ui.home.fragment.storyline.StoryLineFragment;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentMoveHolder;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentPlaceHolder;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSummaryHolder;
import com.cytebex.movesx.util.DateUtils;

import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The story line of a day on the home page (a tall screen shows every row). */
@Config(qualifiers = "h1000dp")
public class HomeActivityTest extends AppServerTest {

    /** Runs the main looper one task at a time, waiting for replies, until the condition holds. */
    private static void step(BooleanSupplier condition) throws InterruptedException {
        // Uses runOneTask rather than idle() so the states between replies, such as the upload
        // bar, can be observed before later tasks replace them.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A 10-second wall-clock limit for the whole wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                // The looper is empty while a reply is still on its way from another thread, so
                // the loop sleeps briefly instead of spinning.
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        // Fails with a clear message on timeout instead of letting later assertions fail
        // obscurely.
        assertTrue("timed out stepping", condition.getAsBoolean());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadsTheStoredDayAndShowsItsStoryLine() throws Exception {
        // Permission is granted so that the page starts LocationService, which is checked right
        // after the page starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Twelve GPS fixes of today, a minute apart: still at one place, walking east, still.
        String today = DateUtils.getDateFormate(new Date(), "yyyyMMdd'T'Z");
        // t0 is one hour after the start of today's date, in milliseconds.
        long t0 = DateUtils.getDate(today, "yyyyMMdd'T'Z").getTime() + 3600000;
        DatabaseHelper db = new DatabaseHelperFactory().create();
        // State 1 for fixes 0–3 and 8–11, and state 2 for fixes 4–7.
        int[] states = {1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 1, 1};
        for (int i = 0; i < states.length; i++) {
            long ts = t0 + i * 60000L;
            // Longitude 2.35 for i<4, then 2.354 to 2.357 for i=4..7 (moving east), then 2.36 from
            // i=8 on.
            double lon = i < 4 ? 2.35 : i < 8 ? 2.35 + 0.001 * i : 2.36;
            db.saveLocation(new LocationBDModel(ts, DateUtils.getDateFormat01(ts), "gps", 1, lon, 48.85, 35,
                    3, 5, 90, 1, ts, DateUtils.getDateFormat02(ts), states[i], t0, 90));
        }
        // The 1234 steps saved here are what the summary card shows later.
        StepSensorModel steps = new StepSensorModel();
        steps.setDate(DateUtils.getDateFormat01(t0));
        steps.setStepNum(1234);
        db.saveStepSensor(steps);

        // Started without idling the main looper, so each network reply is handled when stepped to.
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).create().start().postCreate(null).resume();
        HomeActivity home = controller.get();
        assertEquals(LocationService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());
        // The story fragment is looked up by its tag.
        StoryLineFragment story = (StoryLineFragment) home.getSupportFragmentManager().findFragmentByTag("story_fragment");
        View loading = story.getView().findViewById(R.id.loading_container);

        // The first batch of five is answered and the next five are on their way.
        step(() -> new SharedPrefHelperFactory().getInstance().getLong("sharedpref_upload_last_time") == t0 + 4 * 60000);
        // While uploading, the bar shows the progress view and the upload text.
        assertEquals(View.VISIBLE, story.barView.getVisibility());
        assertEquals(View.VISIBLE, story.topBarProgressView.getVisibility());
        assertEquals(home.getString(R.string.home_story_line_upload_txt), story.topBarTxtView.getText().toString());
        UserProfileModel profile = new UserProfileFactoryModel().getInstance();
        assertTrue(profile.isLoggedIn());
        // Login stores the profile's user id in the shared preferences.
        assertEquals(profile.getUser().getId(), new SharedPrefHelperFactory().getInstance().getString("sharedpref_user_id"));

        // Two fixes are left: no more upload, the story line is fetched under the loading cover.
        step(() -> loading.getVisibility() == View.VISIBLE);
        // The second batch ends at index 9 (t0 + 9 min); fixes 10 and 11, fewer than five, are
        // never uploaded.
        assertEquals(t0 + 9 * 60000, new SharedPrefHelperFactory().getInstance().getLong("sharedpref_upload_last_time"));
        assertEquals(View.GONE, story.barView.getVisibility());
        // The activity becomes visible so the RecyclerView lays out and its view holders exist.
        controller.visible();
        await(() -> loading.getVisibility() == View.GONE);

        RecyclerView list = story.recyclerView;
        // Seven items, with the summary at position 1, a place at 3, the walking move at 4 and a
        // place at 5.
        assertEquals(7, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder summary = list.findViewHolderForAdapterPosition(1);
        assertEquals(StoryLineSummaryHolder.class, summary.getClass());
        assertEquals("1234", ((StoryLineSummaryHolder) summary).firstNumView.getText().toString());
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof StoryLineSegmentPlaceHolder);
        assertTrue(list.findViewHolderForAdapterPosition(5) instanceof StoryLineSegmentPlaceHolder);
        RecyclerView.ViewHolder move = list.findViewHolderForAdapterPosition(4);
        assertTrue(move instanceof StoryLineSegmentMoveHolder);
        assertEquals("Stayed 3", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.item_storyline_place_timelong));
        assertEquals("Walking", text(move.itemView, R.id.item_storyline_move_type));
        assertEquals("3min · 0.2km", text(move.itemView, R.id.item_storyline_move_desc));
        // A new account is under the day's ad limit: no banner.
        assertEquals(View.GONE, story.getView().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void recreatedPageKeepsOneStoryLineAndTakesTheLoadersResults() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The loader is fetched before recreate, so it is the one kept across recreation.
        Loader<?> loader = controller.get().getLoaderManager().getLoader(controller.get().getLoaderId());
        controller.recreate();
        HomeActivity home = controller.get();
        // Recreation must not add a second story fragment.
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());

        // A later load reaches the page on screen, not the one that was closed.
        loader.forceLoad();
        // A load forced after recreate must leave the new activity's private presenter field
        // holding the loader's presenter, which is read by reflection.
        assertSame(((PresenterLoader<?>) loader).getPresenter(), ReflectionHelpers.getField(home, "presenter"));
    }
}
