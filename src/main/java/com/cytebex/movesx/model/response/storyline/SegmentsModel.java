package com.cytebex.movesx.model.response.storyline;

import java.util.List;

/**
 * A "place" (a stay, with place and poi_name) or a "move" (with its activities) of the story line.
 * Times are epoch milliseconds kept as strings.
 */
public class SegmentsModel {
    /**
     * "place" or "move".
     */
    private String type;
    private String startTime;
    private String endTime;
    private String poi_name;
    private PlaceModel place;
    private List<ActivitieModel> activities;

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public PlaceModel getPlace() {
        return place;
    }

    public List<ActivitieModel> getActivities() {
        return activities;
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
}
