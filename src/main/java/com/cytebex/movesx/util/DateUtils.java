/*
 * Static helpers that parse and format dates with SimpleDateFormat patterns and read the day,
 * month and year through Calendar. Each call builds its own formatter, so no formatter is shared
 * between calls or threads. All of them use the default locale and time zone.
 */
package com.cytebex.movesx.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static final String DATE_FORMAT_01 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_02 = "yyyyMMdd'T'HHmmssZ";
    public static final String DATE_FORMAT_03 = "yyyyMMdd";
    public static final String DATE_FORMAT_04 = "HH:mm";
    /**
     * XXX prints the offset with a colon, as +08:00, while Z in the other patterns prints it as
     * +0800.
     */
    public static final String DATE_FORMAT_05 = "yyyy-MM-dd'T'HH:mm:ssXXX";
    public static final String DATE_FORMAT_06 = "yyyyMMdd'T'Z";

    /**
     * Returns null on any exception, including text that does not match, a null argument or an
     * invalid pattern; parse may stop before the end of the text, so trailing characters are
     * ignored.
     */
    public static Date getDate(final String date, final String pattern) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            return formatter.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDateFormat01(final long time) {
        Date date = new Date();
        date.setTime(time);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_01);
        return sdf.format(date);
    }

    /**
     * Unlike getDateFormate, nothing is caught here, so a null date throws.
     */
    public static String getDateFormat01(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_01);
        return sdf.format(date);
    }

    public static String getDateFormat02(final long time) {
        Date date = new Date();
        date.setTime(time);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_02);
        return sdf.format(date);
    }

    public static String getDateFormat04(final long time) {
        Date date = new Date();
        date.setTime(time);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_04);
        return sdf.format(date);
    }

    public static String getDateFormate(final Date date, final String pattern) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            return formatter.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getDay(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
