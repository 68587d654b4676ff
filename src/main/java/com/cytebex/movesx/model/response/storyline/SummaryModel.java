package com.cytebex.movesx.model.response.storyline;

/**
 * Totals of one activity type for the day. Duration is seconds kept as a string, distance is in
 * metres and steps (walking only) a number kept as a string.
 */
public class SummaryModel {
    /**
     * Order of the summary cards, ascending.
     */
    private int type;
    private String activity;
    private String duration;
    private double distance;
    private String steps;

    public int getType() {
        return type;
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

    public String getSteps() {
        return steps;
    }

    public void setType(int type) {
        this.type = type;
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

    public void setSteps(String steps) {
        this.steps = steps;
    }
}
