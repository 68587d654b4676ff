/*
 * Stand-in for com.haibin.calendarview.Calendar of the calendar view library (not served by any
 * registry): one day shown by the calendar, with the members the app calls.
 */
package com.haibin.calendarview;

public class Calendar {
    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    /** True when the day belongs to the month the calendar shows. */
    private boolean currentMonth;
    /** True when the day is today. */
    private boolean currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** The date as one number, yyyyMMdd, so that days compare in order. */
    int dateKey() {
        return year * 10000 + month * 100 + day;
    }

    /** The date as yyyyMMdd: the key of a day in the map given to CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return String.valueOf(dateKey());
    }
}
