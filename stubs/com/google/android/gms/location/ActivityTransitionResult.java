/*
 * Stand-in for com.google.android.gms.location.ActivityTransitionResult of Google Play services:
 * the transition events delivered to the app. It travels in an intent as a Parcelable extra named
 * EXTRA_ACTIVITY_TRANSITION_RESULT (the name is this stand-in's own; whoever plays the detector
 * puts the result there), and hasResult/extractResult read it back.
 */
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult implements Parcelable {

    public static final String EXTRA_ACTIVITY_TRANSITION_RESULT = "com.google.android.gms.location.EXTRA_ACTIVITY_TRANSITION_RESULT";

    private final List<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        this.transitionEvents = new ArrayList<>(transitionEvents);
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_ACTIVITY_TRANSITION_RESULT);
    }

    /**
     * Null when the intent carries no result.
     */
    public static ActivityTransitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        return intent.getParcelableExtra(EXTRA_ACTIVITY_TRANSITION_RESULT);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return transitionEvents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transitionEvents.size());
        for (ActivityTransitionEvent event : transitionEvents) {
            dest.writeInt(event.activityType);
            dest.writeInt(event.transitionType);
            dest.writeLong(event.elapsedRealTimeNanos);
        }
    }

    public static final Creator<ActivityTransitionResult> CREATOR = new Creator<ActivityTransitionResult>() {
        @Override
        public ActivityTransitionResult createFromParcel(Parcel source) {
            int count = source.readInt();
            List<ActivityTransitionEvent> events = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                events.add(new ActivityTransitionEvent(source.readInt(), source.readInt(), source.readLong()));
            }
            return new ActivityTransitionResult(events);
        }

        @Override
        public ActivityTransitionResult[] newArray(int size) {
            return new ActivityTransitionResult[size];
        }
    };
}
