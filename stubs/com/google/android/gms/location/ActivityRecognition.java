/*
 * Stand-in for com.google.android.gms.location.ActivityRecognition of Google Play services: the
 * entry point to the activity recognition client.
 */
package com.google.android.gms.location;

import android.content.Context;

public class ActivityRecognition {

    private ActivityRecognition() {
    }

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient();
    }
}
