/*
 * Stand-in for com.google.android.gms.location.ActivityRecognitionClient of Google Play services.
 * It keeps the request and succeeds its task. No sensor here detects anything, so a transition
 * reaches the app only as a broadcast whose intent carries an ActivityTransitionResult.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {

    private ActivityTransitionRequest request;
    private PendingIntent pendingIntent;

    ActivityRecognitionClient() {
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
        return Tasks.forResult(null);
    }
}
