/*
 * Feeds a RecyclerView one day's story line: three fixed rows, a top bar, a summary and a segments
 * header, then one place or move row per segment model. getItemViewType chooses the type from the
 * position and, past the fixed rows, from the segment's type string. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills it according to the holder's class.
 * Every segment lookup subtracts EXTRA_ITEMS from the position, so getItemCount and each index
 * must agree on that offset.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.content.Context;
import android.location.Geocoder;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.ui.storyline.StoryLineContract;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;

import java.util.List;

public class StoryLineAdapter extends RecyclerView.Adapter {

    protected final static int TYPE_TOP_BAR = 1;
    protected final static int TYPE_SUMMARY = 2;
    protected final static int TYPE_SEGMENTS_HEADER = 3;
    protected final static int TYPE_SEGMENTS_PLACE = 4;
    protected final static int TYPE_SEGMENTS_MOVE = 5;

    /**
     * Count of fixed rows ahead of the segments, at positions 0 to 2. It reuses the header type
     * value because that value, 3, equals the count.
     */
    protected final static int EXTRA_ITEMS = TYPE_SEGMENTS_HEADER;

    protected Context context;
    protected Geocoder geocoder;
    protected StoryLineContract.StoryLineCallback callback;
    protected LayoutInflater layoutInflater;

    protected String date;
    protected List<StoryLineSegmentModel> segmentsModelList;

    public StoryLineAdapter(Context context,
                            Geocoder geocoder,
                            String date,
                            List<StoryLineSegmentModel> segmentsModelList,
                            StoryLineContract.StoryLineCallback callback) {
        this.context = context;
        this.geocoder = geocoder;
        this.layoutInflater = LayoutInflater.from(context);
        this.date = date;
        this.segmentsModelList = segmentsModelList;
        this.callback = callback;
    }

    /**
     * Maps an adapter position to a list index: position 5 gives index 2. Positions below 3 would
     * give a negative index, so only segment rows may call it.
     */
    private StoryLineSegmentModel getStoryLineSegmentModel(int position) {
        return segmentsModelList != null ? segmentsModelList.get(position - EXTRA_ITEMS) : null;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // Null and empty lists both leave just the three fixed rows; four segments give 7 rows.
        if (segmentsModelList == null || segmentsModelList.size() == count) {
            count = EXTRA_ITEMS;
        } else {
            count = segmentsModelList.size() + EXTRA_ITEMS;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_TOP_BAR;
            case 1:
                return TYPE_SUMMARY;
            case 2:
                return TYPE_SEGMENTS_HEADER;
            default:
                if (segmentsModelList != null) {

                    int segmentPos = position - EXTRA_ITEMS;

                    // A segment whose type matches neither the places value nor the move value
                    // falls through to the exception below, so every segment must carry one of
                    // those two values.
                    if (Config.VALUE_SEGMENTS_PLACES.equals(segmentsModelList.get(segmentPos).getType())) {
                        return TYPE_SEGMENTS_PLACE;
                    } else if (Config.VALUE_SEGMENTS_MOVE.equals(segmentsModelList.get(segmentPos).getType())) {
                        return TYPE_SEGMENTS_MOVE;
                    }
                }
        }

        throw new RuntimeException(String.format("Unexpected position %s", position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on the view type. The summary and header
        // rows carry no data that depends on position, so their branches do nothing.
        if (holder instanceof StoryLineTopBarHolder) {
            StoryLineTopBarHolder h = (StoryLineTopBarHolder) holder;
            h.setData(date);
        } else if (holder instanceof StoryLineSummaryHolder) {

        } else if (holder instanceof StoryLineSegmentHolder) {

        } else if (holder instanceof StoryLineSegmentPlaceHolder) {
            StoryLineSegmentPlaceHolder h = (StoryLineSegmentPlaceHolder) holder;
            // The flag compares the position with the header type value, 3, which is also the
            // first segment position. A place in the first segment row hides its start time, and
            // later place rows show it.
            h.setData(getStoryLineSegmentModel(position), position != TYPE_SEGMENTS_HEADER);
        } else if (holder instanceof StoryLineSegmentMoveHolder) {
            StoryLineSegmentMoveHolder h = (StoryLineSegmentMoveHolder) holder;
            h.setData(getStoryLineSegmentModel(position));
        } else {
            throw new RuntimeException(String.format("Unexpected holder %s", holder.getClass().getSimpleName()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_TOP_BAR) {
            View itemView = layoutInflater.inflate(R.layout.item_story_line_topbar_layout, parent, false);
            // Only the top bar gets the callback, and only place rows get the geocoder.
            return new StoryLineTopBarHolder(itemView, callback);
        } else if (viewType == TYPE_SUMMARY) {
            View itemView = layoutInflater.inflate(R.layout.item_story_line_summary_layout, parent, false);
            return new StoryLineSummaryHolder(itemView);
        } else if (viewType == TYPE_SEGMENTS_HEADER) {
            View itemView = layoutInflater.inflate(R.layout.item_story_line_segment_layout, parent, false);
            return new StoryLineSegmentHolder(itemView);
        } else if (viewType == TYPE_SEGMENTS_PLACE) {
            View itemView = layoutInflater.inflate(R.layout.item_story_line_segment_place, parent, false);
            return new StoryLineSegmentPlaceHolder(itemView, geocoder);
        } else if (viewType == TYPE_SEGMENTS_MOVE) {
            View itemView = layoutInflater.inflate(R.layout.item_story_line_segment_move, parent, false);
            return new StoryLineSegmentMoveHolder(itemView);
        } else {
            throw new RuntimeException(String.format("Unexpected ViewType %s", viewType));
        }
    }
}
