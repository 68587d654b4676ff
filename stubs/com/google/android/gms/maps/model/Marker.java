/*
 * Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps client (needs the Play
 * services app): a marker on the map, made by GoogleMap.addMarker. Moving it may happen on any
 * thread; the map is then redrawn.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private volatile LatLng position;
    private final Runnable onMoved;

    public Marker(LatLng position, Runnable onMoved) {
        this.position = position;
        this.onMoved = onMoved;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onMoved.run();
    }
}
