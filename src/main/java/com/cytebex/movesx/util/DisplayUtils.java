package com.cytebex.movesx.util;

import android.content.Context;

import com.cytebex.movesx.R;

public class DisplayUtils {
    // 根据手机的分辨率从 dp 的单位 转成为 px
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 and returns 28. Negative values round toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    // 根据运动类型获取颜色资源
    public static int getColorByType(final String typeStr) {
        // Returns a color resource id, not a color value. Matching is exact and case-sensitive.
        // Null or unknown types fall back to the walking color.
        if ("walking".equals(typeStr)) {
            return R.color.colorMove01;
        } else if ("cycling".equals(typeStr)) {
            return R.color.colorMove02;
        } else if ("running".equals(typeStr)) {
            return R.color.colorMove03;
        } else if ("car".equals(typeStr)) {
            return R.color.colorMove04;
        } else if ("bus".equals(typeStr)) {
            return R.color.colorMove05;
        } else if ("metro".equals(typeStr)) {
            return R.color.colorMove06;
        } else if ("train".equals(typeStr)) {
            return R.color.colorMove07;
        } else if ("flight".equals(typeStr)) {
            return R.color.colorMove08;
        } else if ("rail".equals(typeStr)) {
            return R.color.colorMove09;
        } else if ("ship".equals(typeStr)) {
            return R.color.colorMove10;
        } else if ("motor".equals(typeStr)) {
            return R.color.colorMove11;
        } else if ("cable".equals(typeStr)) {
            return R.color.colorMove12;
        } else if ("horse".equals(typeStr)) {
            return R.color.colorMove13;
        } else if ("row".equals(typeStr)) {
            return R.color.colorMove14;
        } else if ("skateboard".equals(typeStr)) {
            return R.color.colorMove15;
        } else if ("ski".equals(typeStr)) {
            return R.color.colorMove16;
        } else {
            return R.color.colorMove01;
        }
    }

    // 根据手机的分辨率从 px 的单位 转成为 dp
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转成sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so the result changes when that
        // setting changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转成px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds half up, just as dp2px does. For example, 14sp at a scaledDensity of 3.0 gives
        // 42.
        return (int) (spValue * fontScale + 0.5f);
    }
}
