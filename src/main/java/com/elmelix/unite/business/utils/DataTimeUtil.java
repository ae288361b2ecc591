/*
 * Date helpers built on SimpleDateFormat and Calendar. getTimeState and getTimeLong parse
 * "yyyy-MM-dd HH:mm" text in the default time zone. The getCurrentTime overloads and getTime
 * format a moment as text, and getCurrentTimeInMilles supplies the epoch milliseconds that the
 * formatter overload uses.
 */
package com.elmelix.unite.business.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataTimeUtil {
    public static final SimpleDateFormat DATE_FORMAT_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_2 = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_7 = new SimpleDateFormat("HH:mm");
    
    /**
     * 获取时间类型
     *
     * @param timeStr "yyyy-MM-dd HH:mm"
     * @return -1:空  0:昨天  1:今天  2:之前
     */
    public static int getTimeState(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (timeStr == null || "".equals(timeStr)) {
            return -1;
        }
        Date date = null;
        try {
            // parse(String) reads only as much as the pattern needs, so text with extra seconds
            // after the minutes still parses and the extra part is ignored.
            date = sdf.parse(timeStr);
        } catch (ParseException e) {
            return -1;
        }
        // calendarToday becomes the local midnight that starts today, and calendarYesterday the
        // midnight a day earlier. On the first of a month the day is set to 0, which the lenient
        // Calendar rolls back to the last day of the previous month.
        Calendar today = Calendar.getInstance();
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.set(Calendar.YEAR, today.get(Calendar.YEAR));
        calendarToday.set(Calendar.MONTH, today.get(Calendar.MONTH));
        calendarToday.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        calendarToday.set(Calendar.HOUR_OF_DAY, 0);
        calendarToday.set(Calendar.MINUTE, 0);
        calendarToday.set(Calendar.SECOND, 0);
        calendarToday.set(Calendar.MILLISECOND, 0);
        Calendar calendarYesterday = Calendar.getInstance();
        calendarYesterday.set(Calendar.YEAR, today.get(Calendar.YEAR));
        calendarYesterday.set(Calendar.MONTH, today.get(Calendar.MONTH));
        calendarYesterday.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) - 1);
        calendarYesterday.set(Calendar.HOUR_OF_DAY, 0);
        calendarYesterday.set(Calendar.MINUTE, 0);
        calendarYesterday.set(Calendar.SECOND, 0);
        // From here on, today holds the parsed time rather than the current one.
        today.setTime(date);
        // Anything at or after today's midnight, future times included, counts as today. Yesterday
        // at 12:00 gives 0, today at 00:00 gives 1, and two days ago gives 2.
        if (!today.before(calendarToday)) {
            return 1;
        } else if (today.before(calendarToday) && today.after(calendarYesterday)) {
            return 0;
        } else {
            return 2;
        }
    }
    
    public static long getTimeLong(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (timeStr == null || "".equals(timeStr)) {
            return -1;
        }
        Date date = null;
        try {
            date = sdf.parse(timeStr);
        } catch (ParseException e) {
        }
        return date.getTime();
    }
    
    public static String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        return format.format(calendar.getTime());
    }

    /**
     * 获取时间的String表达式
     *
     * @param dateFormat
     * @return
     */
    public static String getCurrentTime(SimpleDateFormat dateFormat){
        // Formats the current time with the caller's formatter. For example, DATE_FORMAT_2 yields
        // only the date part.
        return getTime(getCurrentTimeInMilles(),dateFormat);
    }
    
    public static String getTime(long millisecond, SimpleDateFormat format) {
        Date date = new Date(millisecond);
        return format.format(date);
    }
    
    
    public static long getCurrentTimeInMilles() {
        return System.currentTimeMillis();
    }
}
