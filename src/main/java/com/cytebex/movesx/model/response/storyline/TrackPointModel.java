package com.cytebex.movesx.model.response.storyline;

/**
 * One point of an activity's track, in degrees.
 */
public class TrackPointModel {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
