/*
 * Holds the one position of a place segment as a TrackPointModel, null until set.
 */
package com.cytebex.movesx.model.response.storyline;

/**
 * Where a place segment stayed.
 */
public class PlaceModel {
    private TrackPointModel location;

    public TrackPointModel getLocation() {
        return location;
    }

    public void setLocation(TrackPointModel location) {
        this.location = location;
    }
}
