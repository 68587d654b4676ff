package com.cytebex.movesx.model.response.storyline;

import java.util.List;

/**
 * One activity of a move segment, e.g. "walking", "cycling", "running" or "car". Times are epoch
 * milliseconds and duration is seconds, all kept as strings; distance is in metres.
 */
public class ActivitieModel {
    private String activity;
    private String startTime;
    private String endTime;
    private String duration;
    private double distance;
    private List<TrackPointModel> trackPoints;

    public String getActivity() {
        return activity;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public double getDistance() {
        return distance;
    }

    public List<TrackPointModel> getTrackPoints() {
        return trackPoints;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
