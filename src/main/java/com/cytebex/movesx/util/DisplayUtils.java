/*
 * Converts between dp, sp and pixels using the device's display metrics, and maps a movement type
 * string to a color resource id. Each conversion scales by density for dp or by scaledDensity for
 * sp. It then adds 0.5 before the int cast, which rounds positive results to the nearest whole
 * number.
 */
package com.cytebex.movesx.util;

import android.content.Context;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;

public class DisplayUtils {
    // 根据手机的分辨率从 dp 的单位 转成为 px
    public static int dp2px(Context context, float dpValue) {
        // Example: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5px; the cast truncates toward
        // zero, so a negative product such as -1.2 becomes -0.7 and then 0.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 根据运动类型获取颜色资源
    public static int getColorByType(final String typeStr) {
        // Returns an R.color resource id, not a resolved color value. Because equals is called on
        // the constants, a null typeStr is handled, and any unmatched type falls back to
        // colorMove01, the same color as walking.
        if (Config.VALUE_SEGMENTS_MOVE_WALK.equals(typeStr)) {
            return R.color.colorMove01;
        } else if (Config.VALUE_SEGMENTS_MOVE_RIDE.equals(typeStr)) {
            return R.color.colorMove02;
        } else if (Config.VALUE_SEGMENTS_MOVE_RUN.equals(typeStr)) {
            return R.color.colorMove03;
        } else if (Config.VALUE_SEGMENTS_MOVE_CAR.equals(typeStr)) {
            return R.color.colorMove04;
        } else if (Config.VALUE_SEGMENTS_MOVE_BUS.equals(typeStr)) {
            return R.color.colorMove05;
        } else if (Config.VALUE_SEGMENTS_MOVE_METRO.equals(typeStr)) {
            return R.color.colorMove06;
        } else if (Config.VALUE_SEGMENTS_MOVE_TRAIN.equals(typeStr)) {
            return R.color.colorMove07;
        } else if (Config.VALUE_SEGMENTS_MOVE_PLANE.equals(typeStr)) {
            return R.color.colorMove08;
        } else if (Config.VALUE_SEGMENTS_MOVE_HIGHSPEEDRAIL.equals(typeStr)) {
            return R.color.colorMove09;
        } else if (Config.VALUE_SEGMENTS_MOVE_SHIP.equals(typeStr)) {
            return R.color.colorMove10;
        } else if (Config.VALUE_SEGMENTS_MOVE_MOTORCYCLE.equals(typeStr)) {
            return R.color.colorMove11;
        } else if (Config.VALUE_SEGMENTS_MOVE_CABLECAR.equals(typeStr)) {
            return R.color.colorMove12;
        } else if (Config.VALUE_SEGMENTS_MOVE_HORSE.equals(typeStr)) {
            return R.color.colorMove13;
        } else if (Config.VALUE_SEGMENTS_MOVE_ROW.equals(typeStr)) {
            return R.color.colorMove14;
        } else if (Config.VALUE_SEGMENTS_MOVE_SKATEBOARD.equals(typeStr)) {
            return R.color.colorMove15;
        } else if (Config.VALUE_SEGMENTS_MOVE_SKI.equals(typeStr)) {
            return R.color.colorMove16;
        } else {
            return R.color.colorMove01;
        }
    }

    // 根据手机的分辨率从 px 的单位 转成为 dp
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 45px at density 3 gives 15 + 0.5 = 15.5, which the cast turns into 15dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转成sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so the same px value gives fewer sp
        // when larger text is chosen.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转成px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: 14sp at scaledDensity 2 gives 28 + 0.5 = 28.5, which the cast turns into 28px.
        return (int) (spValue * fontScale + 0.5f);
    }
}
