/*
 * Shows the selected day in the top bar and forwards calendar and settings taps to the callback
 * given by the adapter; with a null callback, taps do nothing. setData parses the date string with
 * format 03 and then formats the result twice, once with the month-day-weekday pattern and once
 * with the year pattern. An empty result from either format shows "--" in its view.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.ui.storyline.StoryLineContract;
import com.cytebex.movesx.util.DateUtils;

import java.util.Date;

public class StoryLineTopBarHolder extends RecyclerView.ViewHolder {

    private StoryLineContract.StoryLineCallback callback;

    @BindView(R.id.item_storyline_topbar_time)
    TextView timeView;

    @BindView(R.id.item_storyline_topbar_year)
    TextView yearView;

    public StoryLineTopBarHolder(@NonNull View itemView, StoryLineContract.StoryLineCallback callback) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.callback = callback;
    }

    @OnClick(R.id.item_storyline_topbar_calendar)
    public void onCalendarClicked() {
        if (callback != null) {
            callback.onCalendarClicked();
        }
    }

    @OnClick(R.id.item_storyline_topbar_setting)
    public void onSettingClicked() {
        if (callback != null) {
            callback.onSettingClicked();
        }
    }

    public void setData(String dateString) {

        Date date = DateUtils.getDate(dateString, DateUtils.DATE_FORMAT_03);

        String timeText = DateUtils.getDateFormate(date, "M月d日 E");
        String yearText = DateUtils.getDateFormate(date, "y");

        // TextUtils.isEmpty is true for null as well as for an empty string, so both get the
        // placeholder.
        if (!TextUtils.isEmpty(timeText)) {
            timeView.setText(timeText);
        } else {
            timeView.setText("--");
        }

        if (!TextUtils.isEmpty(yearText)) {
            yearView.setText(yearText);
        } else {
            yearView.setText("--");
        }
    }
}
