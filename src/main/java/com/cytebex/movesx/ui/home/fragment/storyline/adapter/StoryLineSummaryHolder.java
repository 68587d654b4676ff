/*
 * Shows a storyline summary tile whose color, icon, number and unit text depend on the summary's
 * activity, and lets taps cycle through the figures it holds. Walking tiles rotate through steps,
 * distance and duration. Cycling, running and transport tiles alternate between distance and
 * duration. A null summary or an unknown activity falls back to the walking color and icon with
 * "0" and the step unit. Subclasses reuse changeViewUi, setLinearLayoutPadding and
 * setViewClickAnimation to drive extra tiles, each with its own summary and tap count.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.model.response.storyline.SummaryModel;
import com.cytebex.movesx.util.DisplayUtils;
import com.cytebex.movesx.util.StringUtils;
import com.cytebex.movesx.widgets.TypeLinearLayout;
import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * Storyline summary (first line)
 */

public class StoryLineSummaryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_storyline_summary_first)
    public TypeLinearLayout firstView;

    private SummaryModel mFirstSummary;
    /**
     * Tap count for the first tile: it starts at 0, which is the first face, and rises by one per
     * tap; setData keeps the current count.
     */
    private int mFirstClickStatus = 0;
    private Context context;
    private SystemModel systemModel;
    /**
     * One spring system per holder; each tap creates a new spring in it.
     */
    private BaseSpringSystem mSpringSystem;

    public ImageView firstImgView;
    public TextView firstNumView;
    public TextView firstDescView;

    public StoryLineSummaryHolder(@NonNull View itemView, Context context, SystemModel systemModel) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.systemModel = systemModel;
        mSpringSystem = SpringSystem.create();

        firstImgView = ButterKnife.findById(firstView, R.id.item_storyline_summary_type_img);
        firstNumView = ButterKnife.findById(firstView, R.id.item_storyline_summary_type_num);
        firstDescView = ButterKnife.findById(firstView, R.id.item_storyline_summary_type_desc);
    }

    /**
     * Returns a color resource id, not a resolved color; null or unknown activities get the
     * walking color.
     */
    private int getColor(SummaryModel summary) {
        if (summary != null) {
            if (Config.VALUE_SUMMARY_MOVE_WALKING.equals(summary.getActivity())) {
                return R.color.colorMove01;
            } else if (Config.VALUE_SUMMARY_MOVE_CYCLING.equals(summary.getActivity())) {
                return R.color.colorMove02;
            } else if (Config.VALUE_SUMMARY_MOVE_RUNNING.equals(summary.getActivity())) {
                return R.color.colorMove03;
            } else if (Config.VALUE_SUMMARY_MOVE_TRANSPORT.equals(summary.getActivity())) {
                return R.color.colorMove04;
            }
        }
        return R.color.colorMove01;
    }

    /**
     * Must stay in step with getNum, so the same activity and index pick the unit for the number
     * shown. For walking, index 0 gives the step unit, 1 the distance unit and 2 the time unit,
     * then it repeats, so 4 gives distance again. The other three activities show distance on even
     * indexes and time on odd ones.
     */
    private String getDesc(SummaryModel summary, int index) {
        if (summary != null) {
            if (Config.VALUE_SUMMARY_MOVE_WALKING.equals(summary.getActivity())) {
                if (index % 3 == 1) {
                    return systemModel.getDistanceUnitByMeter();
                } else if (index % 3 == 2) {
                    return getTimeDesc(StringUtils.string2long(summary.getDuration()));
                } else {
                    return context.getString(R.string.walk_unit_step);
                }
            } else if (Config.VALUE_SUMMARY_MOVE_CYCLING.equals(summary.getActivity()) || Config.VALUE_SUMMARY_MOVE_RUNNING.equals(summary.getActivity()) || Config.VALUE_SUMMARY_MOVE_TRANSPORT.equals(summary.getActivity())) {
                if (index % 2 == 1) {
                    return getTimeDesc(StringUtils.string2long(summary.getDuration()));
                } else {
                    return systemModel.getDistanceUnitByMeter();
                }
            }
        }
        return context.getString(R.string.walk_unit_step);
    }

    private int getImg(SummaryModel summary) {
        if (summary != null) {
            if (Config.VALUE_SUMMARY_MOVE_WALKING.equals(summary.getActivity())) {
                return R.drawable.icon_type_walking;
            } else if (Config.VALUE_SUMMARY_MOVE_CYCLING.equals(summary.getActivity())) {
                return R.drawable.icon_type_cycling;
            } else if (Config.VALUE_SUMMARY_MOVE_RUNNING.equals(summary.getActivity())) {
                return R.drawable.icon_type_run;
            } else if (Config.VALUE_SUMMARY_MOVE_TRANSPORT.equals(summary.getActivity())) {
                return R.drawable.icon_type_transport;
            }
        }
        return R.drawable.icon_type_walking;
    }

    /**
     * For a walking summary, index 5 gives 5 % 3 = 2, so the duration is shown. On a running
     * summary the same index gives 5 % 2 = 1, also the duration. Index 4 gives distance for both
     * kinds.
     */
    private String getNum(SummaryModel summary, int index) {
        if (summary != null) {
            if (Config.VALUE_SUMMARY_MOVE_WALKING.equals(summary.getActivity())) {
                if (index % 3 == 1) {
                    return systemModel.getDistanceByMeter(summary.getDistance());
                } else if (index % 3 == 2) {
                    return getTime(StringUtils.string2long(summary.getDuration()));
                } else {
                    return summary.getSteps();
                }
            } else if (Config.VALUE_SUMMARY_MOVE_CYCLING.equals(summary.getActivity()) || Config.VALUE_SUMMARY_MOVE_RUNNING.equals(summary.getActivity()) || Config.VALUE_SUMMARY_MOVE_TRANSPORT.equals(summary.getActivity())) {
                if (index % 2 == 1) {
                    return getTime(StringUtils.string2long(summary.getDuration()));
                } else {
                    return systemModel.getDistanceByMeter(summary.getDistance());
                }
            }
        }
        // Covers a null summary and any activity not listed above.
        return "0";
    }


    /**
     * Unlike the place row's formatter, this one takes seconds: 3,900 s is 65 minutes, giving
     * "1:05", while 2,700 s gives "45".
     */
    private String getTime(long value) {
        long min = value / 60;
        long hour = min / 60;
        min = min % 60;
        String msg = "";
        if (hour > 0) {

            if (min < 10) {
                msg = hour + ":0" + min;
            } else {
                msg = hour + ":" + min;
            }
        } else {
            msg = String.valueOf(min);
        }
        return msg;
    }

    /**
     * Chooses the hour unit once the duration reaches 3,600 seconds, the same point where getTime
     * switches to the "h:mm" form; below that it chooses the minute unit.
     */
    private String getTimeDesc(long value) {
        long hour = value / 60 / 60;
        if (hour > 0) {
            return context.getString(R.string.time_unit_hour);
        } else {
            return context.getString(R.string.time_unit_minute);
        }

    }

    /**
     * Color and icon depend only on the activity; number and unit depend on the index as well.
     */
    protected void changeViewUi(SummaryModel summary, TypeLinearLayout linearLayout, ImageView imgView, TextView numView, TextView descView, int index) {
        int colorId = getColor(summary);
        int imgId = getImg(summary);
        linearLayout.setColor(colorId);
        imgView.setImageResource(imgId);
        numView.setText(getNum(summary, index));
        descView.setText(getDesc(summary, index));
    }

    @OnClick({R.id.item_storyline_summary_first})
    public void onFirstView() {
        setViewClickAnimation(firstView);
        mFirstClickStatus++;
        changeViewUi(mFirstSummary, firstView, firstImgView, firstNumView, firstDescView, mFirstClickStatus);
    }


    /**
     * Binds the first tile using whatever tap count the holder has reached.
     */
    public void setData(SummaryModel summary) {
        this.mFirstSummary = summary;

        setLinearLayoutPadding(firstView, mFirstSummary);
        changeViewUi(mFirstSummary, firstView, firstImgView, firstNumView, firstDescView, mFirstClickStatus);
    }

    protected void setLinearLayoutPadding(TypeLinearLayout linearLayout, SummaryModel summary) {
        // Walking, null and unknown summaries get 30 dp on all sides; the two-face activities get
        // 15 dp.
        int padding = DisplayUtils.dp2px(context, 30);
        if (summary != null) {
            if (Config.VALUE_SUMMARY_MOVE_CYCLING.equals(summary.getActivity()) || Config.VALUE_SUMMARY_MOVE_RUNNING.equals(summary.getActivity()) || Config.VALUE_SUMMARY_MOVE_TRANSPORT.equals(summary.getActivity())) {
                padding = DisplayUtils.dp2px(context, 15);
            }
        }
        linearLayout.setPadding(padding, padding, padding, padding);
    }


    protected void setViewClickAnimation(final View view) {

        // A fresh spring per tap, so overlapping taps each run their own spring on the same view.
        final Spring spring = mSpringSystem.createSpring();
        // Low friction against a tension of 80 lets the scale overshoot and bounce around 1.0
        // before it settles.
        spring.getSpringConfig().friction = 3;
        spring.getSpringConfig().tension = 80;
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
                super.onSpringAtRest(spring);
                // Destroying the spring at rest removes it from the spring system, so finished
                // springs do not pile up.
                spring.destroy();
                view.clearAnimation();

            }

            @Override
            public void onSpringUpdate(Spring spring) {
                //提供动画曲线
                float scale = (float) spring.getCurrentValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        // Setting the current value first snaps the view to 80% size; setting the end value then
        // starts the spring back to full size.
        spring.setCurrentValue(0.8);
        spring.setEndValue(1.0);
    }

}
