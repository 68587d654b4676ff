/*
 * Renders the top bar row of the story line list: a date label, a year label, and calendar and
 * settings buttons. Button taps are passed to the optional StoryLineCallback. setData parses the
 * given day string, formats it for display and, when the day is today, wraps the text in a
 * localized template.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.ui.home.fragment.storyline.StoryLineContract;
import com.cytebex.movesx.util.DateUtils;

import java.util.Date;

public class StoryLineTopBarHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_storyline_topbar_time)
    TextView timeView;
    @BindView(R.id.item_storyline_topbar_year)
    TextView yearView;

    private Context context;
    /**
     * May be null. Both click handlers check it before calling, so taps are dropped when no
     * callback is given.
     */
    private StoryLineContract.StoryLineCallback callback;


    public StoryLineTopBarHolder(@NonNull View itemView, Context context, StoryLineContract.StoryLineCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.callback = callback;

    }

    @OnClick(R.id.item_storyline_topbar_calendar)
    public void onCalendarClicked() {
        if (callback != null)
            callback.onCalendarClicked();
    }

    @OnClick(R.id.item_storyline_topbar_setting)
    public void onSettingClicked() {
        if (callback != null)
            callback.onSettingClicked();
    }

    public void setData(String calendar) {
        // The input is parsed with DATE_FORMAT_06. "Today" is formatted with the same pattern
        // below, so the two strings can be compared directly.
        Date date = DateUtils.getDate(calendar, DateUtils.DATE_FORMAT_06);
        String time = DateUtils.getDateFormate(date, context.getString(R.string.home_story_line_date_format));
        // "y" gives only the year for the separate year label.
        String year = DateUtils.getDateFormate(date, "y");
        String currentDate = DateUtils.getDateFormate(new Date(), DateUtils.DATE_FORMAT_06);
        if (!TextUtils.isEmpty(time)) {
            // This is a plain string comparison, so it only matches when calendar uses exactly the
            // DATE_FORMAT_06 layout. On a match, the formatted time becomes the argument of the
            // home_story_line_date template.
            if (calendar.equals(currentDate)) {
                timeView.setText(context.getString(R.string.home_story_line_date, time));
            } else {
                timeView.setText(time);
            }
        } else {
            // "--" is shown when formatting produced no text. Each label falls back to it
            // separately.
            timeView.setText("--");
        }

        if (!TextUtils.isEmpty(year)) {
            yearView.setText(year);
        } else {
            yearView.setText("--");
        }
    }
}
