/*
 * Stand-in for com.google.android.gms.maps.model.Polyline of the Google Maps client (needs the Play
 * services app): a line on the map, made by GoogleMap.addPolyline from a copy of its options, so
 * later changes to the options leave it as it was. remove() takes it off the map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class Polyline {

    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final Cap startCap;
    private final Consumer<Polyline> onRemove;

    public Polyline(PolylineOptions options, Consumer<Polyline> onRemove) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.width = options.getWidth();
        this.color = options.getColor();
        this.startCap = options.getStartCap();
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public Cap getStartCap() {
        return startCap;
    }
}
