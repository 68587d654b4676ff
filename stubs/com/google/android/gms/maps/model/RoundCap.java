/*
 * Stand-in for com.google.android.gms.maps.model.RoundCap of the Google Maps client (needs the
 * Play services app): a round polyline end.
 */
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {

    public RoundCap() {
    }
}
