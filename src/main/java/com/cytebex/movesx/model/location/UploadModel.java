package com.cytebex.movesx.model.location;

import java.util.List;

/**
 * One upload batch: start and end are the timestamps of its first and last points, timestamp the
 * time the batch was made (epoch milliseconds).
 */
public class UploadModel {
    private long start;
    private long end;
    private List<PointModel> points;
    private long timestamp;

    public UploadModel(long start, long end, List<PointModel> points, long timestamp) {
        this.start = start;
        this.end = end;
        this.points = points;
        this.timestamp = timestamp;
    }

    public long getStart() {
        return start;
    }

    public List<PointModel> getPoints() {
        return points;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
