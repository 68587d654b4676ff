/*
 * Stand-in for com.haibin.calendarview.CalendarView of the calendar view library (not served by
 * any registry). It shows one month at a time: a row of weekday names over a grid drawn by the
 * month view class that the layout names in app:month_view. It keeps the range of days that can
 * be chosen, the scheme (marked) days and the selected day, turns months, and reports taps.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final MonthView monthView;
    /** The month shown; month 1 to 12. */
    private int shownYear;
    private int shownMonth;
    private Calendar minRange = newDay(1900, 1, 1);
    private Calendar maxRange = newDay(2099, 12, 31);
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // It opens at the current month.
        java.util.Calendar today = java.util.Calendar.getInstance();
        shownYear = today.get(java.util.Calendar.YEAR);
        shownMonth = today.get(java.util.Calendar.MONTH) + 1;

        LinearLayout weekBar = new LinearLayout(context);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView name = new TextView(context);
            name.setText(weekdays[i]);
            name.setGravity(Gravity.CENTER);
            weekBar.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(APP_NAMESPACE, "month_view");
        if (monthViewClass == null) {
            throw new IllegalArgumentException("CalendarView needs app:month_view naming its month view class");
        }
        try {
            monthView = (MonthView) Class.forName(monthViewClass, true, CalendarView.class.getClassLoader())
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create month view " + monthViewClass, e);
        }
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /**
     * Only days from the min to the max day can be chosen, and only their months shown. The shown
     * month is moved inside the range if needed and reported again, as its ends may have changed.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minRange = newDay(minYear, minMonth, minDay);
        maxRange = newDay(maxYear, maxMonth, maxDay);
        int index = Math.max(monthIndex(minRange), Math.min(monthIndex(maxRange), shownYear * 12 + shownMonth - 1));
        showMonth(index / 12, index % 12 + 1);
    }

    public Calendar getMinRangeCalendar() {
        return minRange;
    }

    public Calendar getMaxRangeCalendar() {
        return maxRange;
    }

    /** Marks the days of the map; its keys are the days' toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemes = schemeDates;
        monthView.invalidate();
    }

    /** Shows the day's month with the day selected, without reporting a selection. A day outside the range is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = newDay(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        selected = target;
        if (year != shownYear || month != shownMonth) {
            showMonth(year, month);
        } else {
            monthView.invalidate();
        }
    }

    /** Shows the month before, if it is in the range. There is no animation to smooth. */
    public void scrollToPre(boolean smoothScroll) {
        turnMonth(-1);
    }

    /** Shows the month after, if it is in the range. There is no animation to smooth. */
    public void scrollToNext(boolean smoothScroll) {
        turnMonth(1);
    }

    private void turnMonth(int step) {
        int index = shownYear * 12 + shownMonth - 1 + step;
        if (index < monthIndex(minRange) || index > monthIndex(maxRange)) {
            return;
        }
        showMonth(index / 12, index % 12 + 1);
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        monthView.invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    int getShownYear() {
        return shownYear;
    }

    int getShownMonth() {
        return shownMonth;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.dateKey() >= minRange.dateKey() && calendar.dateKey() <= maxRange.dateKey();
    }

    boolean hasScheme(Calendar calendar) {
        return schemes != null && schemes.containsKey(calendar.toString());
    }

    boolean isSelected(Calendar calendar) {
        return selected != null && selected.dateKey() == calendar.dateKey();
    }

    /** A tapped day in the range becomes the selected one; any other is reported as out of range. */
    void onDayTapped(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        monthView.invalidate();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private static int monthIndex(Calendar calendar) {
        return calendar.getYear() * 12 + calendar.getMonth() - 1;
    }

    private static Calendar newDay(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
