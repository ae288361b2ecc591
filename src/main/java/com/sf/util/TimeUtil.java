/*
 * Parses date-time strings with SimpleDateFormat, with yyyy-MM-dd HH:mm:ss as the default pattern
 * when none is given. parseServerTime parses leniently and returns null on any failure;
 * isValidDateTime parses strictly, so out-of-range fields such as month 13 fail instead of rolling
 * over into the next year.
 */
package com.sf.util;

import com.sf.mars.xlog.SfLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static Date parseServerTime(String src, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(src);
        } catch (Exception e) {
            SfLog.d("TimeUtil", "parseServerTime: error: %s", e.getMessage());
        }
        return date;
    }

    public static boolean isValidDateTime(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setLenient(false);
        boolean valid = true;
        try {
            sdf.parse(datetime);
        } catch (ParseException e) {
            valid = false;
        }
        return valid;
    }
}
