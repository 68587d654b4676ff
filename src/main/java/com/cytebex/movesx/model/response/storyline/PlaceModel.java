package com.cytebex.movesx.model.response.storyline;

/**
 * Where a place segment stayed.
 */
public class PlaceModel {
    private PlaceLocationModel location;

    public PlaceLocationModel getLocation() {
        return location;
    }

    public void setLocation(PlaceLocationModel location) {
        this.location = location;
    }
}
