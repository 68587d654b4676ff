/*
 * Draws one place segment: the time spent there, an optional start time and an address looked up
 * from the segment's coordinates. setData fills the duration and the start time at once and starts
 * a background reverse-geocoding task. The task's result reaches the address view later, on the
 * main thread. boundSegment is written before the task starts, so the result can be dropped if the
 * row has since been bound to another segment. The adapter passes its own geocoder to every place
 * row.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;
import com.cytebex.movesx.util.DateUtils;
import com.cytebex.movesx.util.StringUtils;

import java.util.List;

public class StoryLineSegmentPlaceHolder extends RecyclerView.ViewHolder {

    private Geocoder geocoder;

    @BindView(R.id.item_storyline_place_time)
    TextView timeView;

    @BindView(R.id.item_storyline_place_image)
    ImageView imageView;

    @BindView(R.id.item_storyline_place_address)
    TextView addressView;

    @BindView(R.id.item_storyline_place_timelong)
    TextView timeLongView;

    /**
     * The segment bound last; a lookup started for an earlier one leaves this row alone.
     */
    private StoryLineSegmentModel boundSegment;

    public StoryLineSegmentPlaceHolder(@NonNull View itemView, Geocoder geocoder) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.geocoder = geocoder;
    }

    /**
     * Uses the same minute and hour split as the move row, except that the hour form ends with a
     * trailing space: 7,260,000 ms is 121 minutes and gives "2 小时 1 分钟 ".
     */
    private String getTime(long times) {
        long minutes = times / 60000l;
        long hour = minutes / 60l;
        long minute = minutes % 60l;
        String str = "";

        if (hour > 0) {
            str = hour + " 小时 " + minute + " 分钟 ";
        } else {
            str = minute + " 分钟";
        }

        return str;
    }

    public void setData(StoryLineSegmentModel segmentModel, boolean showTime) {
        if (segmentModel == null) {
            throw new RuntimeException("Unexpected segmentModel null");
        }
        boundSegment = segmentModel;

        // Geocoder lookups block, so this one runs on AsyncTask's background thread. Until it
        // finishes, a recycled row still shows the address view as its last bind left it.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {

                try {
                    List<Address> addresses = geocoder.getFromLocation(segmentModel.getLat(), segmentModel.getLon(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        return addresses.get(0).getFeatureName();
                    }
                } catch (Exception e) {
                    // lookup failure leaves the address hidden
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // The check compares references, not contents. A later setData on this holder
                // replaces boundSegment, so a slower result for the earlier segment is discarded.
                if (boundSegment != segmentModel) {
                    return;
                }
                if (o != null) {
                    addressView.setVisibility(View.VISIBLE);
                    addressView.setText(o.toString());
                } else {
                    addressView.setVisibility(View.GONE);
                }
            }
        }.execute();

        long timeLong = StringUtils.string2long(segmentModel.getEndTime()) - StringUtils.string2long(segmentModel.getStartTime());
        String timeText = getTime(timeLong);
        timeLongView.setText(timeText);

        // The adapter passes false only for the first segment position.
        if (showTime) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateUtils.getDateFormat04(StringUtils.string2long(segmentModel.getStartTime())));
        } else {
            timeView.setVisibility(View.GONE);
        }
    }
}
