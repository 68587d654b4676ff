/*
 * Binds one move segment row: its start time, a colored line, an icon and a label for the travel
 * activity, and a description that combines duration and distance. The adapter calls setData on
 * each bind with the segment and two flags for the first and last rows. Rows are recycled, so
 * every visibility is set explicitly in both directions. Taps on the text area go to the story
 * line callback.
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
import com.cytebex.movesx.ui.home.fragment.storyline.StoryLineContract;
import com.cytebex.movesx.util.DateUtils;
import com.cytebex.movesx.util.StringUtils;

public class StoryLineSegmentMoveHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_storyline_move_time)
    TextView timeView;

    @BindView(R.id.item_storyline_move_type_line)
    TextView typeLineView;

    @BindView(R.id.item_storyline_move_type_img)
    ImageView typeImgView;

    @BindView(R.id.item_storyline_move_type)
    TextView typeView;

    @BindView(R.id.item_storyline_move_desc)
    TextView descView;

    @BindView(R.id.item_storyline_move_bottom)
    View bottomView;

    @BindView(R.id.item_storyline_move_line)
    View placeLineView;


    private SystemModel systemModel;
    private Context context;
    private StoryLineContract.StoryLineCallback callback;

    public StoryLineSegmentMoveHolder(@NonNull View itemView, Context context, SystemModel systemModel, StoryLineContract.StoryLineCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.systemModel = systemModel;
        this.callback = callback;
    }

    /**
     * Applies the activity styling and always shows the icon, so a recycled row whose icon was
     * hidden for an unknown activity shows it again.
     */
    private void changeUI(int lineBg, int typeStr, int img) {
        typeLineView.setBackgroundResource(lineBg);
        typeView.setText(context.getString(typeStr));
        typeImgView.setImageResource(img);
        typeImgView.setVisibility(View.VISIBLE);
    }

    /**
     * Formats milliseconds as a duration, truncated to whole minutes: 5,400,000 ms is 90 min,
     * giving "1:30" plus the hour unit; 3,900,000 ms gives "1:05"; 1,500,000 ms gives "25" plus
     * the minute unit.
     */
    private String getTime(long mss) {
        String hourStr;
        long minutes = (mss / (60 * 1000));
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            if (minutes < 10) {
                hourStr = hours + ":0" + minutes;
            } else {
                hourStr = hours + ":" + minutes;
            }
            return hourStr + context.getString(R.string.time_unit_hour);
        } else {
            return minutes + context.getString(R.string.time_unit_minute);
        }
    }

    /**
     * A null callback means the tap is ignored; the call reports a place-detail click without
     * saying which segment was tapped.
     */
    @OnClick(R.id.item_storyline_move_txt_lay)
    public void onDetailClicked() {
        if (callback != null) {
            callback.onPlaceDetailClicked();
        }
    }

    public void setData(StoryLineSegmentModel moveModel, boolean isShowTime, boolean isLastItem) {
        // The adapter returns null only when its segment list is null, and that case never
        // produces a move row.
        if (moveModel == null) {
            throw new RuntimeException("Unexpected segmentModel null");
        }
        // Start and end times arrive as strings and are parsed to longs by StringUtils.string2long
        // before formatting.
        long time = StringUtils.string2long(moveModel.getStartTime());
        timeView.setText(DateUtils.getDateFormat04(time));

        // Each Config activity value maps to a line background, a label and an icon; equals is
        // called on the constant, so a null activity falls through to the last branch.
        if (Config.VALUE_SEGMENTS_MOVE_WALK.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_walk_bg, R.string.move_type_walking, R.drawable.icon_type_walking);
        } else if (Config.VALUE_SEGMENTS_MOVE_RIDE.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_bicycle_bg, R.string.move_type_cycling, R.drawable.icon_type_cycling);
        } else if (Config.VALUE_SEGMENTS_MOVE_RUN.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_run_bg, R.string.move_type_run, R.drawable.icon_type_run);
        } else if (Config.VALUE_SEGMENTS_MOVE_CAR.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_car_bg, R.string.move_type_drive, R.drawable.icon_type_drive);
        } else if (Config.VALUE_SEGMENTS_MOVE_BUS.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_bus_bg, R.string.move_type_bus, R.drawable.icon_type_bus);
        } else if (Config.VALUE_SEGMENTS_MOVE_METRO.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_metro_bg, R.string.move_type_metro, R.drawable.icon_type_metro);
        } else if (Config.VALUE_SEGMENTS_MOVE_TRAIN.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_train_bg, R.string.move_type_train, R.drawable.icon_type_train);
        } else if (Config.VALUE_SEGMENTS_MOVE_PLANE.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_flight_bg, R.string.move_type_plane, R.drawable.icon_type_plane);
        } else if (Config.VALUE_SEGMENTS_MOVE_HIGHSPEEDRAIL.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_highspeedrail_bg, R.string.move_type_high_speed_train, R.drawable.icon_type_high_speed_train);
        } else if (Config.VALUE_SEGMENTS_MOVE_SHIP.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_ship_bg, R.string.move_type_steamer, R.drawable.icon_type_steamer);
        } else if (Config.VALUE_SEGMENTS_MOVE_MOTORCYCLE.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_motor_bg, R.string.move_type_motorcycle, R.drawable.icon_type_motorcycle);
        } else if (Config.VALUE_SEGMENTS_MOVE_CABLECAR.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_cablecar_bg, R.string.move_type_cable_car, R.drawable.icon_type_cable_car);
        } else if (Config.VALUE_SEGMENTS_MOVE_HORSE.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_horse_bg, R.string.move_type_riding, R.drawable.icon_type_riding);
        } else if (Config.VALUE_SEGMENTS_MOVE_ROW.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_row_bg, R.string.move_type_rowing, R.drawable.icon_type_rowing);
        } else if (Config.VALUE_SEGMENTS_MOVE_SKATEBOARD.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_skateboard_bg, R.string.move_type_skateboard, R.drawable.icon_type_skateboard);
        } else if (Config.VALUE_SEGMENTS_MOVE_SKI.equals(moveModel.getActivity())) {
            changeUI(R.drawable.shape_columnar_ski_bg, R.string.move_type_skiing, R.drawable.icon_type_skiing);
        } else {
            // Unknown activities reuse the walking line and icon with an unknown label, then hide
            // the icon; this must run after changeUI, which makes the icon visible.
            changeUI(R.drawable.shape_columnar_walk_bg, R.string.move_type_no_konw, R.drawable.icon_type_walking);
            typeImgView.setVisibility(View.GONE);
        }

        // Distance in meters is shown as the number followed by its unit; duration is end time
        // minus start time, formatted by getTime.
        String distance = systemModel.getDistanceByMeter(moveModel.getDistance()) + systemModel.getDistanceUnitByMeter();
        long mss = StringUtils.string2long(moveModel.getEndTime()) - StringUtils.string2long(moveModel.getStartTime());
        String times = getTime(mss);
        descView.setText(context.getString(R.string.home_story_line_move_date, times, distance));

        // Hidden only for the first segment row, as decided by the adapter's isShowTime.
        if (isShowTime) {
            placeLineView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            time = StringUtils.string2long(moveModel.getStartTime());
            timeView.setText(DateUtils.getDateFormat04(time));
        } else {
            placeLineView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }

        // The bottom view appears only on the final segment row.
        if (isLastItem) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }
}
