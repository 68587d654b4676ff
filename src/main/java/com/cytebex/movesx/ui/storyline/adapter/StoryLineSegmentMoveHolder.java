/*
 * Draws one movement segment: its start time, a colored bar and a label chosen from the activity
 * string, and a line joining the elapsed time and the distance. The adapter creates the holder
 * with an inflated row and calls setData on each bind. ButterKnife fills the four text views in
 * the constructor, so setData must not run before construction finishes. getTime and getDistance
 * only build the strings for that last line.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;
import com.cytebex.movesx.util.DateUtils;
import com.cytebex.movesx.util.StringUtils;

import java.math.BigDecimal;

public class StoryLineSegmentMoveHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_storyline_move_time)
    TextView timeView;

    @BindView(R.id.item_storyline_move_type_line)
    TextView typeLineView;

    @BindView(R.id.item_storyline_move_type)
    TextView typeView;

    @BindView(R.id.item_storyline_move_desc)
    TextView descView;

    public StoryLineSegmentMoveHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }


    /**
     * Divides the distance by 1000 for display next to the kilometre label; the division is
     * exact. The result always has one decimal place, rounded half-down.
     */
    private String getDistance(double distance) {
        // Example: 1250 metres becomes exactly 1.25, and half-down rounding gives 1.2, while 1251
        // becomes 1.251 and rounds to 1.3. new BigDecimal(double) keeps the double's full binary
        // value, so a distance that is not exact in binary is rounded from that value.
        BigDecimal bigDecimal = new BigDecimal(distance);
        bigDecimal = bigDecimal.divide(new BigDecimal(1000));
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_DOWN);
        return bigDecimal.toString();
    }

    /**
     * Truncates the duration, read as milliseconds, to whole minutes and then splits off the
     * hours. For example, 5,400,000 ms is 90 minutes and gives 1 hour 30 minutes with the unit
     * labels, while 59,999 ms gives 0 minutes. Hours appear only once at least one full hour has
     * passed.
     */
    private String getTime(long times) {
        long minutes = times / 60000l;
        long hour = minutes / 60l;
        long minute = minutes % 60l;
        String str = "";

        if (hour > 0) {
            str = hour + " 小时 " + minute + " 分钟";
        } else {
            str = minute + " 分钟";
        }

        return str;
    }

    public void setData(StoryLineSegmentModel segmentModel) {
        // The adapter passes null only when its segment list is null. The row cannot be drawn
        // without a model, so it fails at once.
        if (segmentModel == null) {
            throw new RuntimeException("Unexpected segmentModel null");
        }

        timeView.setText(DateUtils.getDateFormat04(StringUtils.string2long(segmentModel.getStartTime())));

        // Each activity string selects its own color resource and label. The match is exact and
        // case-sensitive; anything else gets the walking color with the unknown label.
        if (Config.VALUE_SEGMENTS_MOVE_WALK.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove01);
            typeView.setText("步行");
        } else if (Config.VALUE_SEGMENTS_MOVE_RIDE.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove02);
            typeView.setText("骑行");
        } else if (Config.VALUE_SEGMENTS_MOVE_RUN.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove03);
            typeView.setText("跑步");
        } else if (Config.VALUE_SEGMENTS_MOVE_CAR.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove04);
            typeView.setText("汽车");
        } else if (Config.VALUE_SEGMENTS_MOVE_BUS.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove05);
            typeView.setText("公交");
        } else if (Config.VALUE_SEGMENTS_MOVE_METRO.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove06);
            typeView.setText("地铁");
        } else if (Config.VALUE_SEGMENTS_MOVE_TRAIN.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove07);
            typeView.setText("火车");
        } else if (Config.VALUE_SEGMENTS_MOVE_PLANE.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove08);
            typeView.setText("飞机");
        } else if (Config.VALUE_SEGMENTS_MOVE_HIGHSPEEDRAIL.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove09);
            typeView.setText("高铁");
        } else if (Config.VALUE_SEGMENTS_MOVE_SHIP.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove10);
            typeView.setText("轮船");
        } else if (Config.VALUE_SEGMENTS_MOVE_MOTORCYCLE.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove11);
            typeView.setText("摩托车");
        } else if (Config.VALUE_SEGMENTS_MOVE_CABLECAR.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove12);
            typeView.setText("缆车");
        } else if (Config.VALUE_SEGMENTS_MOVE_HORSE.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove13);
            typeView.setText("骑马");
        } else if (Config.VALUE_SEGMENTS_MOVE_ROW.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove14);
            typeView.setText("划船");
        } else if (Config.VALUE_SEGMENTS_MOVE_SKATEBOARD.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove15);
            typeView.setText("滑板");
        } else if (Config.VALUE_SEGMENTS_MOVE_SKI.equals(segmentModel.getActivity())) {
            typeLineView.setBackgroundResource(R.color.colorMove16);
            typeView.setText("滑雪");
        } else {
            // The fallback also sets both the bar and the label. Because every branch does this, a
            // recycled row never keeps the previous segment's color or text.
            typeLineView.setBackgroundResource(R.color.colorMove01);
            typeView.setText(R.string.move_type_no_konw);
        }

        // Both times are parsed from their strings and subtracted, and getTime reads the
        // difference as milliseconds.
        long timeLong = StringUtils.string2long(segmentModel.getEndTime()) - StringUtils.string2long(segmentModel.getStartTime());
        String time = getTime(timeLong);
        String distance = getDistance(segmentModel.getDistance()) + " 公里";
        // A 90-minute, 1250-metre segment gives "1 小时 30 分钟 / 1.2 公里".
        String desc = time + " / " + distance;
        descView.setText(desc);
    }
}
