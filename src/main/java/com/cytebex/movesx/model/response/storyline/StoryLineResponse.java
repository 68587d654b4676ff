package com.cytebex.movesx.model.response.storyline;

import com.cytebex.movesx.model.response.BaseResponse;

import java.util.List;

/**
 * One day's story line: its segments in time order and a summary per activity type.
 */
public class StoryLineResponse extends BaseResponse {
    private List<SegmentsModel> segments;
    private List<SummaryModel> summary;

    public List<SegmentsModel> getSegments() {
        return segments;
    }

    public List<SummaryModel> getSummary() {
        return summary;
    }
}
