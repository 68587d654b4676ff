/*
 * Binds the segments header row, showing the combined distance of all of the day's summaries in
 * the unit that the system model reports.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.model.response.storyline.SummaryModel;

import java.util.List;

public class StoryLineSegmentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_storyline_segment_total_distance)
    public TextView totalDistanceView;

    @BindView(R.id.item_storyline_segment_distance_unit)
    public TextView distanceUnitView;

    private SystemModel systemModel;

    public StoryLineSegmentHolder(@NonNull View itemView, SystemModel systemModel) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.systemModel = systemModel;
    }

    /**
     * A null list shows zero distance; the total is passed in meters to systemModel, which formats
     * the number and the unit separately.
     */
    public void setData(List<SummaryModel> summaries) {
        double distance = 0;
        if (summaries != null) {
            for (SummaryModel summary : summaries) {
                distance += summary.getDistance();
            }
        }
        totalDistanceView.setText(systemModel.getDistanceByMeter(distance));
        distanceUnitView.setText(systemModel.getDistanceUnitByMeter());
    }
}
