/*
 * Each method builds a fresh Calendar in the default time zone, so every call reads the clock
 * anew; in December, getCurrentMonth returns 11.
 */
package com.elmelix.unite.comui.utils;

import java.util.Calendar;

/**
 * 当前日期的年、月、日。月份与 Calendar.MONTH 一样从 0 开始。
 */
public class CalendarUtils {

    private CalendarUtils() {
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
