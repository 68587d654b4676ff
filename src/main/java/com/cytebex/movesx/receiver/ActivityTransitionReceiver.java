/*
 * Handles activity-transition broadcasts. For each transition event in the result, it stores a
 * numeric status and the current time in shared preferences, then posts the event's raw activity
 * type on the default EventBus. Intents that carry no transition result are ignored. The
 * preference helper is obtained once in the constructor and reused for every broadcast.
 */
package com.cytebex.movesx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.ui.home_test.bean.ActivityTransitionEventBean;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.greenrobot.eventbus.EventBus;

public class ActivityTransitionReceiver extends BroadcastReceiver {
    private final String TAG = ActivityTransitionReceiver.class.getSimpleName();
    private SharedPrefHelper sharedPrefHelper;

    public ActivityTransitionReceiver() {
        super();
        sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                // map the detected activity to the app's own transition status
                int type = 0;
                if (DetectedActivity.STILL == event.getActivityType()) {
                    type = 1;
                } else if (DetectedActivity.ON_FOOT == event.getActivityType() ||
                        DetectedActivity.WALKING == event.getActivityType()) {
                    type = 2;
                } else if (DetectedActivity.RUNNING == event.getActivityType()) {
                    type = 3;
                } else if (DetectedActivity.IN_VEHICLE == event.getActivityType()) {
                    type = 4;
                } else if (DetectedActivity.ON_BICYCLE == event.getActivityType()) {
                    type = 5;
                }
                // Each event overwrites the same two keys, so when one broadcast holds several
                // events only the last one's status remains. The stored timestamp is the time of
                // receipt, not the event's own time.
                sharedPrefHelper.put(Config.KEY_SHAREDPREF_ACTIVITY_TRANSITION_STATUS, type);
                sharedPrefHelper.put(Config.KEY_SHAREDPREF_ACTIVITY_TRANSITION_TIMESTAMP,
                        System.currentTimeMillis());

                // broadcast by eventbus
                ActivityTransitionEventBean activityTransitionEventBean = new ActivityTransitionEventBean();
                activityTransitionEventBean.activityTransitionType = event.getActivityType();
                EventBus.getDefault().post(activityTransitionEventBean);
            }
        }
    }
}
