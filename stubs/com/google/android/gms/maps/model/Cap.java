/*
 * Stand-in for com.google.android.gms.maps.model.Cap of the Google Maps client (needs the Play
 * services app): the shape drawn at a polyline's end.
 */
package com.google.android.gms.maps.model;

public class Cap {

    protected Cap() {
    }
}
