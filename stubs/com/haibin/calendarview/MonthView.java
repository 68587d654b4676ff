/*
 * Stand-in for com.haibin.calendarview.MonthView of the calendar view library (not served by any
 * registry): the grid of one month, six weeks from Sunday, in which the subclass named by the
 * layout draws each day through its hooks. It gives the subclass the cell size, the text base
 * line and the paints, and passes taps on a day to its CalendarView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public abstract class MonthView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    /** Base line of a day's text, from the top of its cell. */
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint;
    protected Paint mOtherMonthTextPaint;
    protected Paint mCurDayTextPaint;
    protected Paint mSchemeTextPaint;
    protected Paint mSelectTextPaint;
    protected Paint mSchemePaint;
    protected Paint mSelectedPaint;

    /** The calendar this grid belongs to; set by CalendarView when it creates the grid. */
    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        mCurMonthTextPaint = newTextPaint(0xFF333333);
        mOtherMonthTextPaint = newTextPaint(0xFFBBBBBB);
        mCurDayTextPaint = newTextPaint(0xFFE53935);
        mSchemeTextPaint = newTextPaint(0xFF333333);
        mSelectTextPaint = newTextPaint(Color.WHITE);
        mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSchemePaint.setColor(0xFFFFCC80);
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setColor(0xFF1E88E5);
    }

    private Paint newTextPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        return paint;
    }

    /** Whether the day can be chosen, i.e. lies in the calendar's range. */
    protected boolean isInRange(Calendar calendar) {
        return calendarView.isInRange(calendar);
    }

    /** Called before the days are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the mark of a scheme day in the cell whose top left corner is x, y. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the selected day; returns whether its scheme mark, if any, is drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a day's number. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : ROWS * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / COLUMNS;
        mItemHeight = h / ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < COLUMNS * ROWS; i++) {
            Calendar day = dayAt(i);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            boolean hasScheme = calendarView.hasScheme(day);
            boolean isSelected = calendarView.isSelected(day);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(COLUMNS - 1, Math.max(0, (int) event.getX() / mItemWidth));
            int row = Math.min(ROWS - 1, Math.max(0, (int) event.getY() / mItemHeight));
            performClick();
            calendarView.onDayTapped(dayAt(row * COLUMNS + column));
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The day in the given cell: cell 0 is the Sunday on or before the 1st of the shown month. */
    private Calendar dayAt(int index) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendarView.getShownYear(), calendarView.getShownMonth() - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, index - (date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        java.util.Calendar today = java.util.Calendar.getInstance();

        Calendar day = new Calendar();
        day.setYear(date.get(java.util.Calendar.YEAR));
        day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        day.setCurrentMonth(day.getMonth() == calendarView.getShownMonth() && day.getYear() == calendarView.getShownYear());
        day.setCurrentDay(day.getYear() == today.get(java.util.Calendar.YEAR)
                && date.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
        return day;
    }
}
