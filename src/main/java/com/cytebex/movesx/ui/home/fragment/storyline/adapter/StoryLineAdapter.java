/*
 * Turns one day's summaries and segments into a RecyclerView list with three fixed leading rows,
 * then one row per segment, then a trailing filler row. The fixed rows are a top bar, a summary
 * card whose layout depends on how many summaries there are, and a segments header. Each segment
 * row is a place or a move row, chosen by the segment's type. Data arrives through the constructor
 * or setData, and both sort the summaries by type before any row reads them by index.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder dispatches on the holder's class.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.content.Context;
import android.location.Geocoder;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.model.response.storyline.SummaryModel;
import com.cytebex.movesx.ui.home.fragment.storyline.StoryLineContract;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StoryLineAdapter extends RecyclerView.Adapter {
    /**
     * View-type ids; only their distinctness matters, since they are compared in getItemViewType
     * and onCreateViewHolder.
     */
    protected static final int TYPE_TOP_BAR = 1;
    protected static final int TYPE_SUMMARY_ONE = 2;
    protected static final int TYPE_SUMMARY_TWO = 3;
    protected static final int TYPE_SUMMARY_THREE = 4;
    protected static final int TYPE_SUMMARY_FOUR = 9;
    protected static final int TYPE_SEGMENTS_HEADER = 5;
    protected static final int TYPE_SEGMENTS_PLACE = 6;
    protected static final int TYPE_SEGMENTS_MOVE = 7;
    protected static final int TYPE_SEGMENTS_EMPTY = 8;
    /**
     * Number of fixed rows before the first segment (top bar, summary, header), so segment i sits
     * at adapter position i + 3.
     */
    protected static final int EXTRA_ITEMS = 3;

    protected Context context;
    private RecyclerView mRecyclerView;
    protected LayoutInflater layoutInflater;
    protected SystemModel systemModel;
    protected Geocoder geocoder;
    private DatabaseHelper databaseHelper;
    protected String date;
    protected List<StoryLineSegmentModel> segmentsModelList;
    protected List<SummaryModel> summary;
    protected StoryLineContract.StoryLineCallback callback;
    /**
     * Pixel height the list content should reach; read in the constructor and used by setEmpty to
     * size the filler row.
     */
    private int minHeight;


    public StoryLineAdapter(Context context, RecyclerView recyclerView, DatabaseHelper databaseHelper, Geocoder geocoder, SystemModel systemModel, String date, List<StoryLineSegmentModel> segmentsModelList, List<SummaryModel> summary, StoryLineContract.StoryLineCallback callback) {
        this.context = context;
        this.mRecyclerView = recyclerView;
        this.databaseHelper = databaseHelper;
        this.geocoder = geocoder;
        this.systemModel = systemModel;
        this.layoutInflater = LayoutInflater.from(context);
        this.date = date;
        this.segmentsModelList = segmentsModelList;
        this.summary = summary;
        this.callback = callback;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        minHeight = (int) context.getResources().getDimension(R.dimen.home_city_img_height);
        // Sorting here means the first bind already sees summaries ordered by type, before any
        // setData call.
        summarySort();
    }

    /**
     * Maps an adapter position to a segment by subtracting the three leading rows, e.g. position 3
     * gives index 0; it is only reached for place and move rows, which getItemViewType limits to
     * valid indexes.
     */
    private StoryLineSegmentModel getStoryLineSegmentModel(int position) {
        if (segmentsModelList != null) {
            return segmentsModelList.get(position - EXTRA_ITEMS);
        } else {
            return null;
        }
    }

    /**
     * True for the final segment row: 5 segments occupy positions 3 to 7, and 5 + 3 - 1 = 7; the
     * filler at 8 never reaches this check.
     */
    private boolean isLastItem(int position) {
        return position == (segmentsModelList.size() + EXTRA_ITEMS -  1);
    }

    /**
     * Only the first segment row (position 3) hides its time and connector line; every later
     * segment shows them.
     */
    private boolean isShowTime(int position) {
        return position != EXTRA_ITEMS;
    }

    // Stretches the trailing empty item so the list fills at least minHeight
    private void setEmpty(View view) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // getItemCount() - 2 is the row just above the filler: the last segment, or the segments
        // header when there are none; its bottom edge in pixels is how much of the list is already
        // filled.
        View lastView = layoutManager.findViewByPosition(getItemCount() - 2);
        int lastPosition = lastView.getBottom();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (lastPosition < minHeight) {
            // Example: minHeight 600 and a last bottom of 450 give a 155 px filler, overshooting
            // the target by 5 px; once content reaches minHeight the filler collapses to zero
            // height.
            layoutParams.height = minHeight - lastPosition + 5;
        } else {
            layoutParams.height = 0;
        }
        // Reassigning the layout params makes the view lay out again with the new height.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Orders the list in place by ascending type, so index 0 in onBindViewHolder is the lowest
     * type; a null list is left alone, and equal types keep their order because Collections.sort
     * is stable.
     */
    private void summarySort(){
        if(summary!=null){
            // Sort by summary type, ascending
            Collections.sort(summary, new Comparator<SummaryModel>() {
                @Override
                public int compare(SummaryModel e1, SummaryModel e2) {
                    if (e1.getType() < e2.getType()) {
                        return -1;
                    } else if (e1.getType() > e2.getType()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Segments plus the three leading rows plus one filler, e.g. 5 segments give 9 rows; a
        // null or empty list leaves only the three leading rows and the filler, 4 in all.
        if (segmentsModelList != null && segmentsModelList.size() != 0) {
            return segmentsModelList.size() + EXTRA_ITEMS + 1;
        } else {
            return EXTRA_ITEMS + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP_BAR;
        } else if (position == 1) {
            // The card is chosen by list size: null, 0 or 1 give the single card, and 2, 3 or 4
            // give the matching multi card.
            if (summary == null || summary.size() == 0 || summary.size() == 1) {
                return TYPE_SUMMARY_ONE;
            } else if (summary.size() == 2) {
                return TYPE_SUMMARY_TWO;
            } else if (summary.size() == 3) {
                return TYPE_SUMMARY_THREE;
            }else if(summary.size() == 4){
                return TYPE_SUMMARY_FOUR;
            }
        } else if (position == 2) {
            return TYPE_SEGMENTS_HEADER;
        } else if (segmentsModelList != null && segmentsModelList.size() > 0 && position < segmentsModelList.size() + EXTRA_ITEMS) {
            if (Config.VALUE_SEGMENTS_PLACES.equals(segmentsModelList.get(position - EXTRA_ITEMS).getType())) {
                return TYPE_SEGMENTS_PLACE;
            } else if (Config.VALUE_SEGMENTS_MOVE.equals(segmentsModelList.get(position - EXTRA_ITEMS).getType())) {
                return TYPE_SEGMENTS_MOVE;
            }else{
                throw new RuntimeException(String.format("Unexpected position %s", position));
            }
        } else {
            // Everything past the last segment is the filler row, which is position 3 when there
            // are no segments.
            return TYPE_SEGMENTS_EMPTY;
        }

        // Reached only when position 1 has more than four summaries, which then use the single
        // card showing the first entry.
        return TYPE_SUMMARY_ONE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than view type; each multi-summary holder reads fixed
        // indexes, and these exist because the list size is what selected that holder.
        if (holder instanceof StoryLineTopBarHolder) {
            ((StoryLineTopBarHolder) holder).setData(date);
        }else if(holder instanceof StoryLineSummaryFourHolder){
            ((StoryLineSummaryFourHolder) holder).setData(summary.get(0),summary.get(1),summary.get(2),summary.get(3));
        }
        else if (holder instanceof StoryLineSummaryThreeHolder) {
              ((StoryLineSummaryThreeHolder) holder).setData(summary.get(0),summary.get(1),summary.get(2));
        } else if (holder instanceof StoryLineSummaryTwoHolder) {
            ((StoryLineSummaryTwoHolder) holder).setData(summary.get(0), summary.get(1));
        } else if (holder instanceof StoryLineSummaryHolder) {
            // The single card also serves null and empty lists, receiving null in that case.
            if (summary == null || summary.size() == 0) {
                ((StoryLineSummaryHolder) holder).setData(null);
            } else {
                ((StoryLineSummaryHolder) holder).setData(summary.get(0));
            }
        } else if (holder instanceof StoryLineSegmentHolder) {
            ((StoryLineSegmentHolder) holder).setData(summary);
        } else if (holder instanceof StoryLineEmptyHolder) {
            // The filler is resized on every bind, measured against the row above it as currently
            // laid out.
            setEmpty(holder.itemView);
        } else if (holder instanceof StoryLineSegmentPlaceHolder) {
            ((StoryLineSegmentPlaceHolder) holder).setData(getStoryLineSegmentModel(position), isShowTime(position), isLastItem(position));
        } else if (holder instanceof StoryLineSegmentMoveHolder) {
            ((StoryLineSegmentMoveHolder) holder).setData(getStoryLineSegmentModel(position), isShowTime(position), isLastItem(position));
        }else{
            throw new RuntimeException(String.format("Unexpected holder %s", holder.getClass().getSimpleName()));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated without attaching it to parent, because RecyclerView adds the
        // view itself; each holder gets only the collaborators it uses, with the callback going to
        // top bar, place and move rows.
        if (viewType == TYPE_TOP_BAR) {
            View mTopView = layoutInflater.inflate(R.layout.item_story_line_topbar_layout, parent, false);
            return new StoryLineTopBarHolder(mTopView, context, callback);
        } else if (viewType == TYPE_SUMMARY_ONE) {
            View mOneView = layoutInflater.inflate(R.layout.item_story_line_summary_layout, parent, false);
            return new StoryLineSummaryHolder(mOneView, context, systemModel);
        } else if (viewType == TYPE_SUMMARY_TWO) {
            View mTwoView = layoutInflater.inflate(R.layout.item_story_line_summary_two_layout, parent, false);
            return new StoryLineSummaryTwoHolder(mTwoView, context, systemModel);
        }else if (viewType == TYPE_SUMMARY_THREE) {
            View mThreeView = layoutInflater.inflate(R.layout.item_story_line_summary_three_layout, parent, false);
            return new StoryLineSummaryThreeHolder(mThreeView, context, systemModel);
        }else if(viewType == TYPE_SUMMARY_FOUR){
            View mFourView = layoutInflater.inflate(R.layout.item_story_line_summary_four_layout, parent, false);
            return new StoryLineSummaryFourHolder(mFourView, context, systemModel);
        } else if (viewType == TYPE_SEGMENTS_HEADER) {
            View mSegmentView = layoutInflater.inflate(R.layout.item_story_line_segment_new_layout, parent, false);
            return new StoryLineSegmentHolder(mSegmentView, systemModel);
        } else if (viewType == TYPE_SEGMENTS_EMPTY) {
            View mEmptyView = layoutInflater.inflate(R.layout.item_story_line_empty, parent, false);
            return new StoryLineEmptyHolder(mEmptyView);
        } else if (viewType == TYPE_SEGMENTS_PLACE) {
            View mPlaceView = layoutInflater.inflate(R.layout.item_story_line_segment_place, parent, false);
            return new StoryLineSegmentPlaceHolder(mPlaceView, context, geocoder,databaseHelper, callback);
        } else if (viewType == TYPE_SEGMENTS_MOVE) {
            View mMoveView = layoutInflater.inflate(R.layout.item_story_line_segment_move, parent, false);
            return new StoryLineSegmentMoveHolder(mMoveView, context, systemModel, callback);
        }else{
            throw new RuntimeException(String.format("Unexpected ViewType %s", viewType));
        }

    }

    /**
     * Replaces all data, then re-sorts and calls notifyDataSetChanged so every row is recomputed,
     * including the summary card kind and the filler height; the sort rearranges the caller's
     * summary list in place.
     */
    public void setData(String date, List<StoryLineSegmentModel> segments, List<SummaryModel> summary) {
        this.date = date;
        this.segmentsModelList = segments;
        this.summary = summary;
        summarySort();
        notifyDataSetChanged();
    }
}
