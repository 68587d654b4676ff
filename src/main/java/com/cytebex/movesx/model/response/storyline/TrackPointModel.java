package com.cytebex.movesx.model.response.storyline;

/**
 * A position in degrees: a point of an activity's track, or where a place stayed.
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
