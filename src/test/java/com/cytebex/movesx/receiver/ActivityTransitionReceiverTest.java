/*
 * Feeds one ENTER transition for each activity type in a table into a new
 * ActivityTransitionReceiver. For each one it checks three effects: the status code stored in
 * preferences, a timestamp that lies within the call, and an ActivityTransitionEventBean posted on
 * the default EventBus. The test object subscribes itself and collects the posted types. AppTest
 * clears the default bus after each test, so this registration does not carry over. A last
 * broadcast without a transition result checks that nothing more is posted.
 */
package com.cytebex.movesx.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.ui.home_test.bean.ActivityTransitionEventBean;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Activity transitions reach the app as broadcasts to ActivityTransitionReceiver. The
 * receiver is called as Android calls a manifest receiver, a new one per broadcast, after the
 * application has started (Robolectric makes its receivers before MainApplication.onCreate).
 */
public class ActivityTransitionReceiverTest extends AppTest {

    /**
     * EventBus's default POSTING mode calls onTransition on the posting thread, so this list is
     * already filled when onReceive returns.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onTransition(ActivityTransitionEventBean bean) {
        posted.add(bean.activityTransitionType);
    }

    @Test
    public void eachEventTypeIsStoredAsItsStatusAndPosted() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefHelper prefs = new SharedPrefHelperFactory().getInstance();
        EventBus.getDefault().register(this);
        // Each row holds an activity type and the status expected for it: on foot and walking both
        // map to 2, and the last row's type stores 0.
        int[][] table = {
                {DetectedActivity.STILL, 1}, {DetectedActivity.ON_FOOT, 2}, {DetectedActivity.WALKING, 2},
                {DetectedActivity.RUNNING, 3}, {DetectedActivity.IN_VEHICLE, 4},
                {DetectedActivity.ON_BICYCLE, 5}, {4 /* tilting */, 0},
        };
        for (int[] row : table) {
            // Taking this time before the call bounds the stored timestamp on both sides.
            long before = System.currentTimeMillis();
            ActivityTransitionEvent event = new ActivityTransitionEvent(row[0],
                    ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0);
            // Android makes a new receiver for each broadcast to a manifest receiver.
            new ActivityTransitionReceiver().onReceive(app, new Intent(app, ActivityTransitionReceiver.class)
                    .putExtra(ActivityTransitionResult.EXTRA_ACTIVITY_TRANSITION_RESULT,
                            new ActivityTransitionResult(Collections.singletonList(event))));

            // The default of -1 tells a status that was never written apart from the expected 0.
            assertEquals("type " + row[0], row[1], prefs.getInt("sharedpref_activity_transition_status", -1));
            long at = prefs.getLong("sharedpref_activity_transition_timestamp");
            assertTrue(at >= before && at <= System.currentTimeMillis());
            // The bean carries the raw activity type, not the stored status.
            assertEquals(Integer.valueOf(row[0]), posted.get(posted.size() - 1));
        }
        // Exactly one post for each broadcast.
        assertEquals(table.length, posted.size());

        // An intent without the result extra posts nothing.
        new ActivityTransitionReceiver().onReceive(app, new Intent(app, ActivityTransitionReceiver.class));
        assertEquals(table.length, posted.size());
    }
}
