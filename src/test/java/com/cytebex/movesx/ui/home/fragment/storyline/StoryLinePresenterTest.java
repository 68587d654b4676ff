package com.cytebex.movesx.ui.home.fragment.storyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytebex.movesx.AppServerTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.CalendarDateChangeEventBean;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSummaryHolder;
import com.cytebex.movesx.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The rules the story line of the home page rests on, run against the server stand-in. */
@Config(qualifiers = "h1000dp")
public class StoryLinePresenterTest extends AppServerTest {

    private static SharedPrefHelper prefs() {
        return new SharedPrefHelperFactory().getInstance();
    }

    private static StoryLineFragment story(HomeActivity home) {
        return (StoryLineFragment) home.getSupportFragmentManager().findFragmentByTag("story_fragment");
    }

    /** The text of a view in a laid-out row, or null. */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        TextView view = row == null ? null : row.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Starts the home page and waits until the day's story line has arrived and been cached. */
    private static StoryLineFragment startHome() throws InterruptedException {
        StoryLineFragment story = story(Robolectric.buildActivity(HomeActivity.class).setup().get());
        String today = DateUtils.getDateFormate(new Date(), "yyyyMMdd'T'Z");
        await(() -> new DatabaseHelperFactory().create().getStoryLineByDate(today) != null
                && story.loadingContainer.getVisibility() == View.GONE);
        return story;
    }

    private static void showDay(String yyyyMMdd) {
        CalendarDateChangeEventBean bean = new CalendarDateChangeEventBean();
        bean.setDate(yyyyMMdd);
        EventBus.getDefault().post(bean);
    }

    /** Caches a story line for the day, saved the given minutes ago. */
    private static void cache(String yyyyMMdd, int minutesAgo, String json) {
        StoryLineModel model = new StoryLineModel();
        model.setDate(DateUtils.getDateFormate(DateUtils.getDate(yyyyMMdd, "yyyy-MM-dd"), "yyyyMMdd'T'Z"));
        model.setJson(json);
        model.setTimeStamp(System.currentTimeMillis() - minutesAgo * 60000L);
        new DatabaseHelperFactory().create().saveStoryLine(model);
    }

    /** Taps the walking summary card until it shows its distance. */
    private static String summaryDistance(RecyclerView list) {
        StoryLineSummaryHolder card = (StoryLineSummaryHolder) list.findViewHolderForAdapterPosition(1);
        for (int i = 0; i < 3 && !"km".contentEquals(card.firstDescView.getText()); i++) {
            card.firstView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return card.firstNumView.getText().toString();
    }

    /** Stores a walking GPS fix at one spot, as the location helper does. */
    private static void saveWalkingFix(long ts) {
        new DatabaseHelperFactory().create().saveLocation(new LocationBDModel(ts, DateUtils.getDateFormat01(ts),
                "gps", 1, 2.35, 48.85, 35, 3, 5, 90, 1, ts, DateUtils.getDateFormat02(ts), 2, ts, 90));
    }

    @Test
    public void uploadLoopKeepsFiveFixesBackAndFollowsTheServerCursor() throws Exception {
        String today = DateUtils.getDateFormate(new Date(), "yyyyMMdd'T'Z");
        long t0 = DateUtils.getDate(today, "yyyyMMdd'T'Z").getTime() + 3600000;
        for (int i = 0; i < 9; i++) {
            saveWalkingFix(t0 + i * 60000L);
        }
        // One batch of five goes up; the four left stay, and the story line is asked for.
        StoryLineFragment story = startHome();
        assertEquals(t0 + 4 * 60000, prefs().getLong("sharedpref_upload_last_time"));
        assertEquals("4min · 0.0km", text(story.recyclerView, 3, R.id.item_storyline_move_desc));

        // The stored cursor got ahead of the server; the next login puts it back to the server's
        // end, so the five fixes after it are uploaded and the day is fetched anew.
        saveWalkingFix(t0 + 9 * 60000L);
        prefs().put("sharedpref_upload_last_time", t0 + 9 * 60000);
        RecyclerView list = story(Robolectric.buildActivity(HomeActivity.class).setup().get()).recyclerView;
        await(() -> "9min · 0.0km".equals(text(list, 3, R.id.item_storyline_move_desc)));
        assertEquals(t0 + 9 * 60000, prefs().getLong("sharedpref_upload_last_time"));
    }

    @Test
    public void cachedDayIsShownForThirtyMinutesThenFetchedAgain() throws Exception {
        StoryLineFragment story = startHome();
        String place = "{\"segments\":[{\"type\":\"place\",\"poi_name\":\"Cafe\",\"startTime\":\"0\",\"endTime\":\"600000\"}]}";
        cache("2020-01-15", 29, place);
        cache("2020-01-16", 31, place);

        // An account older than three days is past the ad limit: the banner shows.
        Calendar created = Calendar.getInstance();
        created.add(Calendar.DAY_OF_MONTH, -10);
        new UserProfileFactoryModel().getInstance().getUser()
                .setCreated_at(DateUtils.getDateFormate(created.getTime(), "yyyy-MM-dd'T'HH:mm:ssXXX"));

        // Younger than 30 minutes: shown at once, with no request (the server knows no such day).
        showDay("2020-01-15");
        assertEquals(View.GONE, story.loadingContainer.getVisibility());
        assertEquals(View.VISIBLE, story.mAdView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, story.recyclerView.getAdapter().getItemCount());
        assertEquals("Cafe", text(story.recyclerView, 3, R.id.item_storyline_place_address));

        // Older: fetched again under the loading cover, and the server's empty day replaces it.
        showDay("2020-01-16");
        assertEquals(View.VISIBLE, story.loadingContainer.getVisibility());
        await(() -> story.loadingContainer.getVisibility() == View.GONE);
        assertEquals(4, story.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void rowsAndWalkingDistanceComeFromTheSegments() throws Exception {
        StoryLineFragment story = startHome();
        RecyclerView list = story.recyclerView;
        cache("2020-01-15", 1, "{\"segments\":["
                + "{\"type\":\"place\",\"poi_name\":\"Home\",\"startTime\":\"0\",\"endTime\":\"5400000\"},"
                + "{\"type\":\"move\",\"activities\":["
                + "{\"activity\":\"walking\",\"startTime\":\"0\",\"endTime\":\"60000\",\"distance\":120},"
                + "{\"activity\":\"cycling\",\"startTime\":\"0\",\"endTime\":\"60000\",\"distance\":500},"
                + "{\"activity\":\"walking\",\"startTime\":\"0\",\"endTime\":\"60000\",\"distance\":80}]},"
                + "{\"type\":\"move\"}],"
                + "\"summary\":[{\"type\":1,\"activity\":\"walking\",\"distance\":0,\"steps\":\"10\"}]}");
        cache("2020-01-16", 1, "{\"segments\":[{\"type\":\"move\",\"activities\":"
                + "[{\"activity\":\"walking\",\"startTime\":\"0\",\"endTime\":\"60000\",\"distance\":120}]}],"
                + "\"summary\":[{\"type\":1,\"activity\":\"walking\",\"distance\":1500,\"steps\":\"10\"}]}");
        cache("2020-01-17", 1, "{}");

        // One place row, one move row per activity, none for a move without activities; the
        // walking summary's missing distance is the sum of the walking moves.
        showDay("2020-01-15");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3 + 4 + 1, list.getAdapter().getItemCount());
        assertEquals("Stayed 1:30", text(list, 3, R.id.item_storyline_place_timelong));
        assertEquals("Walking", text(list, 4, R.id.item_storyline_move_type));
        assertEquals("Cycling", text(list, 5, R.id.item_storyline_move_type));
        assertEquals("1min · 0.1km", text(list, 6, R.id.item_storyline_move_desc));
        assertEquals("0.2", summaryDistance(list));

        // A distance the server gave is kept.
        showDay("2020-01-16");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3 + 1 + 1, list.getAdapter().getItemCount());
        assertEquals("1.5", summaryDistance(list));

        // No segments: no rows.
        showDay("2020-01-17");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedPermissionAndEmptyDateAreHandled() throws Exception {
        StoryLineFragment story = startHome();
        HomeActivity home = (HomeActivity) story.getActivity();

        // Without location permission the page asks for it; a refusal shows the GPS-off bar.
        int requestCode = shadowOf(home).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        home.onRequestPermissionsResult(requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, story.barView.getVisibility());
        assertEquals(View.GONE, story.topBarProgressView.getVisibility());
        assertEquals(home.getString(R.string.home_story_line_gps_error_txt), story.topBarTxtView.getText().toString());
        assertNull(shadowOf(home).getNextStartedService());

        // An empty day from the calendar changes nothing.
        showDay("");
        assertEquals(View.GONE, story.loadingContainer.getVisibility());
    }

    @Test
    public void stoppedServerClearsTheUploadBarAndShowsNoRows() throws Exception {
        server.stop();
        try {
            // Started without idling the main looper, so the failed login is not handled yet.
            StoryLineFragment story = story(Robolectric.buildActivity(HomeActivity.class)
                    .create().start().postCreate(null).resume().get());
            assertEquals(View.VISIBLE, story.barView.getVisibility());
            await(() -> story.barView.getVisibility() == View.GONE);
            assertFalse(new UserProfileFactoryModel().getInstance().isLoggedIn());

            // A day asked for without an answer: the cover goes away and no rows are shown.
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -1);
            showDay(DateUtils.getDateFormat01(day.getTime()));
            assertEquals(View.VISIBLE, story.loadingContainer.getVisibility());
            await(() -> story.loadingContainer.getVisibility() == View.GONE);
            assertEquals(4, story.recyclerView.getAdapter().getItemCount());
        } finally {
            server = startServer();
        }
    }

    @Test
    public void lateAddressLookupLeavesARowBoundToAnotherPlace() throws Exception {
        StoryLineFragment story = startHome();
        cache("2020-01-15", 1, "{\"segments\":[{\"type\":\"place\",\"place\":{\"location\":"
                + "{\"lat\":48.85,\"lon\":2.35}},\"startTime\":\"0\",\"endTime\":\"600000\"}]}");
        cache("2020-01-16", 1, "{\"segments\":[{\"type\":\"place\",\"poi_name\":\"Cafe\","
                + "\"startTime\":\"0\",\"endTime\":\"600000\"}]}");
        PausedExecutorService lookups = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(lookups);

        // The unnamed place is looked up; before the answer the row shows another day's place.
        showDay("2020-01-15");
        shadowOf(Looper.getMainLooper()).idle();
        showDay("2020-01-16");
        shadowOf(Looper.getMainLooper()).idle();
        lookups.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cafe", text(story.recyclerView, 3, R.id.item_storyline_place_address));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void summaryCardDrawsItsColourAsACircle() throws Exception {
        StoryLineFragment story = startHome();
        StoryLineSummaryHolder card = (StoryLineSummaryHolder) story.recyclerView.findViewHolderForAdapterPosition(1);
        Bitmap bitmap = Bitmap.createBitmap(card.itemView.getWidth(), card.itemView.getHeight(), Bitmap.Config.ARGB_8888);
        card.itemView.draw(new Canvas(bitmap));
        // Just inside the top of the circle, above the card's texts.
        int x = card.firstView.getLeft() + card.firstView.getWidth() / 2;
        int y = card.firstView.getTop() + card.firstView.getPaddingTop() / 2;
        assertEquals(ContextCompat.getColor(card.itemView.getContext(), R.color.colorMove01), bitmap.getPixel(x, y));
    }
}
