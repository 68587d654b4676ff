/*
 * Stand-in for com.google.android.gms.location.ActivityTransitionEvent of Google Play services: one
 * detected transition (a DetectedActivity type, enter or exit, and when it happened).
 */
package com.google.android.gms.location;

public class ActivityTransitionEvent {

    final int activityType;
    final int transitionType;
    final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int getActivityType() {
        return activityType;
    }
}
