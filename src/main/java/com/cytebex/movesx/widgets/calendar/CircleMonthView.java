/*
 * Draws each day of a month grid from the calendar library as centered text, with a filled circle
 * behind marked and selected days. onPreviewHook sets the shared circle radius and switches the
 * scheme paint to fill. The drawing callbacks use that radius and the cell size to center their
 * shapes. onDrawText picks a text paint from the day's selection, marking, current-day,
 * current-month and range state.
 */
package com.cytebex.movesx.widgets.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

public class CircleMonthView extends MonthView {
    private int mRadius;

    public CircleMonthView(Context context) {
        super(context);
    }

    private static int dipToPx(Context context, float dpi) {
        return (int)(dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        // The radius is two fifths of the smaller cell side, with the integer division done first:
        // a 100 by 80 cell gives 80 / 5 * 2 = 32.
        this.mRadius = Math.min(this.mItemWidth, this.mItemHeight) / 5 * 2;
        this.mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //标记的颜色在这里设置
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, this.mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //选中的日期的颜色在这里设置
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is an offset inside the cell, so adding y moves it to this cell's row.
        float baselineY = this.mTextBaseLine + y;
        int cx = x + this.mItemWidth / 2;

        // Paint priority is selected, then scheme, then in-range. Only the last branch ignores
        // isCurrentDay and isCurrentMonth. Scheme days skip the isInRange check.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, this.mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? this.mSchemeTextPaint : this.mOtherMonthTextPaint));
        } else if (isInRange(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? this.mCurMonthTextPaint : this.mOtherMonthTextPaint));
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, this.mOtherMonthTextPaint);
        }
    }
}
