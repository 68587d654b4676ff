/*
 * Robolectric tests of the home test screen, run on the test-server base class. Each test seeds
 * locations and step counts through the shared DatabaseHelper, opens the activity, then taps its
 * buttons and runs the main looper by hand. Together they check the upload, the location loop,
 * drawing and replaying the track, cleaning, and snapshots. Time moves only when a test idles the
 * main looper, so each timed assertion follows an idle or idleFor call. open() must return before
 * any button is tapped.
 */
package com.cytebex.movesx.ui.home_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.cytebex.movesx.AppServerTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.receiver.ActivityTransitionReceiver;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.util.DateUtils;
import com.cytebex.movesx.util.JZLocationConverter;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home test screen. */
public class HomeTestActivityTest extends AppServerTest {

    /**
     * Each test instance has one helper and one clock reading, so every saved point shares the
     * same day string and its timestamps are offsets from the same now.
     */
    private final DatabaseHelper db = new DatabaseHelperFactory().create();
    private final long now = System.currentTimeMillis();
    private final String today = DateUtils.getDateFormat01(now);

    /**
     * The model takes lon before lat, so they are passed in that order. Point i is stamped now
     * minus 60 s plus i seconds, so i=1 is now-59000 and a larger i is always newer.
     */
    private void saveLocation(int i, double lat, double lon) {
        db.saveLocation(new LocationBDModel(i, today, "gps", 1, lon, lat, 50, 0, 5, 0, 1,
                now - 60_000 + i * 1000, DateUtils.getDateFormat02(now), 1, 0, 0));
    }

    /**
     * Waits until login has finished and the loading view is gone, because the upload and the
     * buttons are checked only after that.
     */
    private HomeTestActivity open() throws InterruptedException {
        HomeTestActivity activity = Robolectric.buildActivity(HomeTestActivity.class).setup().get();
        await(() -> new UserProfileFactoryModel().getInstance().isLoggedIn()
                && activity.loadView.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void uploadsThenShowsLastLocationStepsAndActivityState() throws Exception {
        // Six points at latitudes 34.201 to 34.206, one second apart.
        for (int i = 1; i <= 6; i++) {
            saveLocation(i, 34.20 + i * 0.001, 108.90);
        }
        StepSensorModel steps = new StepSensorModel();
        steps.setDate(today);
        steps.setStepNum(1234);
        db.saveStepSensor(steps);

        HomeTestActivity activity = open();
        // The five oldest points went up in one batch; the sixth waits for more.
        await(() -> new SharedPrefHelperFactory().getInstance().getLong("sharedpref_upload_last_time")
                == now - 60_000 + 5000);

        // Starting the loop shows the newest point at once: point 6, latitude 34.20 + 6 × 0.001 =
        // 34.206.
        activity.startBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String text = activity.locationTextView.getText().toString();
        assertTrue(text, text.contains("latitude           = 34.206\n"));
        // The step count comes from the StepSensorModel saved for today above.
        assertEquals("今日步数：1234", activity.stepnumView.getText().toString());

        // A newer point is picked up on the loop's next pass, within five seconds.
        saveLocation(7, 34.5, 108.90);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.locationTextView.getText().toString().contains("latitude           = 34.5\n"));

        ActivityTransitionEvent running = new ActivityTransitionEvent(DetectedActivity.RUNNING,
                ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0);
        // The receiver is called directly with one RUNNING enter event, and the label is checked
        // right after without idling.
        new ActivityTransitionReceiver().onReceive(activity, new Intent().putExtra(
                ActivityTransitionResult.EXTRA_ACTIVITY_TRANSITION_RESULT,
                new ActivityTransitionResult(Collections.singletonList(running))));
        assertEquals("运动状态----跑步", activity.activityTransition.getText().toString());

        activity.findViewById(R.id.btn_story_line).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the click guard lets the next click through
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Going home must clear the activities above it instead of stacking a new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void todaysTrackIsDrawnInGcj02ReplayedCleanedAndSnapshot() throws Exception {
        // Three WGS84 points in Beijing, where the GCJ02 offset applies.
        double[][] track = {{39.9000, 116.3900}, {39.9050, 116.3950}, {39.9100, 116.4000}};
        for (int i = 0; i < track.length; i++) {
            saveLocation(i, track[i][0], track[i][1]);
        }
        HomeTestActivity activity = open();
        GoogleMap[] map = new GoogleMap[1];
        // The map is handed over on the looper, so the looper is idled before map[0] is read.
        activity.mMapView.getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();

        activity.showBtn.performClick();
        assertEquals(1, map[0].getPolylines().size());
        List<LatLng> drawn = map[0].getPolylines().get(0).getPoints();
        assertEquals(track.length, drawn.size());
        // Each drawn point must lie 200 to 1000 m from its source point; a point drawn without
        // conversion would fail the lower bound.
        for (int i = 0; i < track.length; i++) {
            float[] metres = new float[1];
            Location.distanceBetween(track[i][0], track[i][1], drawn.get(i).latitude, drawn.get(i).longitude, metres);
            assertTrue("shift " + metres[0], metres[0] > 200 && metres[0] < 1000);
        }
        // A point outside China comes back unchanged, checked with zero tolerance.
        JZLocationConverter.LatLng paris = JZLocationConverter.wgs84ToGcj02(new JZLocationConverter.LatLng(48.8566, 2.3522));
        assertEquals(48.8566, paris.getLatitude(), 0);
        assertEquals(2.3522, paris.getLongitude(), 0);

        // The marker replays the track from its first point to its last.
        assertEquals(drawn.get(0), map[0].getMarkers().get(0).getPosition());
        // Half a second of looper time starts the replay, and the await then lets the marker reach
        // the last point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> drawn.get(track.length - 1).equals(map[0].getMarkers().get(0).getPosition()));
        // The overlay animates the track frame by frame (frames are drawn here by hand), then
        // hides, and the line is drawn again in green.
        assertEquals(View.VISIBLE, activity.pathAnimView.getVisibility());
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Frames are drawn until the view hides itself, up to 200, so a view that never hides
        // fails the next assertion instead of looping forever.
        for (int frame = 0; frame < 200 && activity.pathAnimView.getVisibility() == View.VISIBLE; frame++) {
            activity.pathAnimView.draw(canvas);
        }
        assertEquals(View.GONE, activity.pathAnimView.getVisibility());
        // After the animation exactly one line is left, now green, and the marker stays at the end
        // of the track.
        assertEquals(Color.GREEN, map[0].getPolylines().get(0).getColor());
        assertEquals(1, map[0].getPolylines().size());
        assertEquals(drawn.get(track.length - 1), map[0].getMarkers().get(0).getPosition());

        // Cleaning removes all lines and markers before any idle.
        activity.cleanBtn.performClick();
        assertTrue(map[0].getPolylines().isEmpty() && map[0].getMarkers().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();   // the click guard lets the next click through

        activity.findViewById(R.id.btn_snapshot).performClick();
        // The camera target and zoom 18 are checked after one second; the image arrives later, so
        // it is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(34.31803922173911, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(18, map[0].getCameraPosition().zoom, 0);
        await(() -> activity.imageView.getDrawable() != null);
    }

    @Test
    public void aSecondStartTapReplacesTheLocationLoop() throws Exception {
        // The first tap is at t=0 and the second at t=2500 ms.
        saveLocation(1, 34.1, 108.9);
        HomeTestActivity activity = open();
        activity.startBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        activity.startBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the second tap's loop runs: five seconds after it, not after the first tap.
        saveLocation(2, 34.2, 108.9);
        // At t=5000 the first tap's loop would have read the new point; the text still shows 34.1,
        // so that loop no longer runs. At t=7500 the second tap's loop shows 34.2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(activity.locationTextView.getText().toString().contains("latitude           = 34.1\n"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(activity.locationTextView.getText().toString().contains("latitude           = 34.2\n"));
    }

    @Test
    public void snapshotBeforeTheMapIsReadyDoesNothing() {
        // Not yet in a window, so the map has not been handed over.
        HomeTestActivity activity = Robolectric.buildActivity(HomeTestActivity.class).create().start().resume().get();
        activity.findViewById(R.id.btn_snapshot).performClick();
        // With no map, the click leaves the image view empty.
        assertNull(activity.imageView.getDrawable());
    }
}
