/*
 * Mutable holder tying one timestamp to the location, activity and altitude readings and the step
 * and floor counts of that moment. The object fields are held by reference, so a LocationModel
 * changed after it is passed in changes what this point holds.
 */
package com.cytebex.movesx.model.location;

/**
 * One uploaded point: its time (epoch milliseconds), location, activity and altitude.
 */
public class PointModel {
    /**
     * This point's own time, set apart from the location's timestamp; nothing here keeps the two
     * equal.
     */
    private long timestamp;
    private LocationModel location;
    private ActivityModel activity;
    private int steps;
    private AltitudeModel altitude;
    private int floors;

    /**
     * The argument order is timestamp, location, activity, steps, altitude, floors.
     */
    public PointModel(long timestamp, LocationModel location, ActivityModel activity, int steps, AltitudeModel altitude, int floors) {
        this.timestamp = timestamp;
        this.location = location;
        this.activity = activity;
        this.steps = steps;
        this.altitude = altitude;
        this.floors = floors;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LocationModel getLocation() {
        return location;
    }

    public ActivityModel getActivity() {
        return activity;
    }

    public int getSteps() {
        return steps;
    }

    public AltitudeModel getAltitude() {
        return altitude;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setActivity(ActivityModel activity) {
        this.activity = activity;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setAltitude(AltitudeModel altitude) {
        this.altitude = altitude;
    }
}
