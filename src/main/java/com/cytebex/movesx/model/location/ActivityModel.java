/*
 * Plain holder for one activity reading: an int state, a long start value and an int confidence.
 * It does not extend RealmObject. The three-argument constructor takes state first, then start,
 * then confidence, which differs from the field order.
 */
package com.cytebex.movesx.model.location;

public class ActivityModel {
    private long start;
    private int state;
    private int confidence;

    /**
     * Leaves every field at zero, for code that fills them afterwards through setters.
     */
    public ActivityModel() {
    }

    public ActivityModel(int state, long start, int confidence) {
        this.state = state;
        this.start = start;
        this.confidence = confidence;
    }

    public int getConfidence() {
        return confidence;
    }

    public long getStart() {
        return start;
    }

    public int getState() {
        return state;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setState(int state) {
        this.state = state;
    }
}
