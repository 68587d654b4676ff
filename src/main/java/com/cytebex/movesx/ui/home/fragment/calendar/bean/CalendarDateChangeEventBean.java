package com.cytebex.movesx.ui.home.fragment.calendar.bean;

/**
 * Posted when a day is picked on the calendar; date is that day as yyyy-MM-dd.
 */
public class CalendarDateChangeEventBean {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
