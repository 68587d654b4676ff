/*
 * Flat row holder that puts the fields of a place segment and of a move activity in one type, so
 * one list can hold both. For a given type only the matching fields are filled; the rest keep
 * their defaults, null for strings and 0 for the doubles.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

/**
 * One row of the story line: a "place" (name and position) or one activity of a "move" (activity,
 * duration, distance in metres). Times are epoch milliseconds kept as strings.
 */
public class StoryLineSegmentModel {
    private String type;
    private String startTime;
    private String endTime;
    private String poiName;
    /**
     * Stays 0 on activity rows. Since 0,0 is a real position, test type rather than these values
     * to tell a place row.
     */
    private double lat;
    private double lon;
    private String activity;
    /**
     * Kept as text; StringUtils.string2long reads it as a number and gives 0 for null or
     * non-numeric text.
     */
    private String duration;
    private double distance;

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPoiName() {
        return poiName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getActivity() {
        return activity;
    }

    public String getDuration() {
        return duration;
    }

    public double getDistance() {
        return distance;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
