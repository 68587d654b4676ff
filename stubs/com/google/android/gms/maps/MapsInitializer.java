/*
 * Stand-in for com.google.android.gms.maps.MapsInitializer of the Google Maps client (needs the
 * Play services app): nothing to set up here, so it reports success.
 */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
