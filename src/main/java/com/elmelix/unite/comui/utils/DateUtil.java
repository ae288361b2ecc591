/*
 * Formats times as strings by funnelling the public formatters through getCustomTime(Date,
 * String), which builds a SimpleDateFormat in the default locale and zone. The other methods only
 * choose the date, either now or a millisecond stamp, and a pattern constant.
 */
package com.elmelix.unite.comui.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateUtil {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Same as TIME_FORMAT but with no colons in the time part, so 08:05:09 prints as 080509, which
     * suits file names.
     */
    public static final String TIME_FORMAT_FOR_FILE = "yyyy-MM-dd HHmmss";
    public static final String MM_dd_HH_mm = "MM-dd HH:mm";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String HHmm = "HHmm";
    public static final String HHColonmm = "HH:mm";
    private DateUtil() {
    }

    public static String getDateTime() {
        return getCustomTime(TIME_FORMAT);
    }

    public static String getDateTimeForFile() {
        return getCustomTime(TIME_FORMAT_FOR_FILE);
    }

    /**
     * 系统当前时间
     * @return
     */
    public static long getCurrentTime() {
        // Milliseconds since the Unix epoch, the same value whatever the time zone.
        return new Date().getTime();
    }

    /**
     * 返回17位的当前时间
     *
     * @return
     */
    public static long getLongTimeUnused() {
        return 0L;
    }
    /**
     * 当前时间按 format 格式化
     */
    public static String getCustomTime(String format) {
        return getCustomTime(new Date(), format);
    }

    public static String getCustomTime(Date date, String format) {
        // A new formatter per call means no SimpleDateFormat is shared between threads. Results
        // follow the device's default time zone, so a stamp of 3,600,000 ms shows 01:00:00 under
        // UTC and 09:00:00 under UTC+8.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }
    /** Formats a millisecond time stamp as TIME_FORMAT (yyyy-MM-dd HH:mm:ss). */
    public static String getDateAndTime(long time) {
        return getDateAndTime(time, TIME_FORMAT);
    }

    /** Formats a millisecond time stamp with the given pattern. */
    public static String getDateAndTime(long time, String format) {
        return getCustomTime(new Date(time), format);
    }
}
