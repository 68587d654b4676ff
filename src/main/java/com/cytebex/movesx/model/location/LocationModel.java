/*
 * Plain mutable holder for one location fix: the constructor fills every field and each getter and
 * setter reads or replaces one field, with no checks or conversion, so any value (a null time, a
 * NaN coordinate) is kept as given.
 */
package com.cytebex.movesx.model.location;

/**
 * One GPS fix as uploaded: degrees, metres, metres per second, epoch milliseconds and the time text.
 */
public class LocationModel {
    private double latitude;
    private double longitude;
    private double altitude;
    private float verticalAccuracy;
    private float horizontalAccuracy;
    private float course;
    private float speed;
    /**
     * Set independently of the time text; nothing here derives one from the other, so a caller
     * that changes one must change the other to keep them in agreement.
     */
    private long timestamp;
    private String time;

    /**
     * Latitude comes before longitude, and vertical accuracy before horizontal accuracy; swapping
     * two arguments of the same type still compiles, so a swap would go unnoticed here.
     */
    public LocationModel(double latitude, double longitude, double altitude, float verticalAccuracy, float horizontalAccuracy, float course, float speed, long timestamp, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.verticalAccuracy = verticalAccuracy;
        this.horizontalAccuracy = horizontalAccuracy;
        this.course = course;
        this.speed = speed;
        this.timestamp = timestamp;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public float getCourse() {
        return course;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTime() {
        return time;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
