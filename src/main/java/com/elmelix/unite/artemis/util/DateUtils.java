/*
 * Static helpers for converting between date strings, millisecond timestamps and Calendar objects,
 * plus a few duration texts built from Android string resources. No mutable state is shared: every
 * call creates its own SimpleDateFormat and Calendar, and all static fields are final constants.
 * Several methods treat 04:00 rather than midnight as the point where a new day begins. Parse
 * failures are logged through ArtemisLogUtils and become an empty string, 0, null, false or an
 * empty list, depending on the method. Formatting and parsing use the default time zone and locale
 * unless a method says otherwise.
 */
package com.elmelix.unite.artemis.util;

import android.content.Context;
import android.text.format.Time;

import com.elmelix.unite.artemis.R;
import com.elmelix.unite.comui.utils.LogUtils;
import com.elmelix.unite.comui.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * All members are static; a caller picks the method that matches its input shape (pattern string,
 * millis, Date or Calendar) and handles that method's own failure value.
 */
public class DateUtils {

    /**
     * Message passed to ArtemisLogUtils.e when one of the format-conversion methods fails to parse
     * its input.
     */
    private static final String PARSEEXCEPTION = "ParseException";
    /**
     * 四点钟偏移量
     */
    private static final int HOUR_OF_FOUR = 4;
    /**
     * 8位日期
     */
    public static final String DATE_1 = "yyyyMMdd";
    /**
     * 6位日期
     */
    public static final String DATE_2 = "yyyyMM";
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * HH:mm
     */
    public static final String HH_mm = "HH:mm";
    /**
     * 日期（yyyy-MM-dd）
     */
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    /**
     * 日期（MM-dd HH:mm）
     */
    public static final String MM_dd_HH_mm = "MM-dd HH:mm";
    /**
     * Holds the same pattern as HH_mm; getHandTime formats with this one.
     */
    public static final String HHColonmm = "HH:mm";
    /**
     * The single "d" prints the day of month without zero padding, so day 5 yields one digit while
     * day 15 yields two, and the total length varies.
     */
    public static final String DATE_TIME_1 = "yyyyMMdHHmmss";

    /**
     * A private constructor means no instances are created; callers use only the static methods.
     */
    private DateUtils() {
    }

    /**
     * 将yyyy-MM-dd格式日期转换为yyyyMMdd
     *
     * @param date
     * @return
     */
    public static String changeDateFormat1(String date) {
        // Stays empty if parsing fails, so a bad input returns "" instead of throwing.
        String data = "";
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.DATE_1);
        try {
            // Parses yyyy-MM-dd and formats as yyyyMMdd; the parser is lenient by default, so a
            // day 30 in February rolls into March instead of failing.
            data = sdf.format(new SimpleDateFormat(DateUtils.yyyy_MM_dd).parse(date));
        } catch (ParseException e) {
            ArtemisLogUtils.e(PARSEEXCEPTION, e);
        }
        return data;
    }

    /**
     * 获取一天的开始时间
     *
     * @param date
     * @return
     */
    public static long getDayStart(String date) {
        // Parsing yyyyMMdd with no time part gives local midnight of that day; 0 is returned when
        // parsing fails.
        Date dstart = getDateByFormat(date, DateUtils.DATE_1);
        if (dstart != null) {
            return dstart.getTime();
        }
        return 0;
    }

    /**
     * 获取一天的结束时间
     *
     * @param date :yyyyMMdd
     * @return
     */
    public static long getDayEnd(String date) {
        // Takes the next day's local midnight and subtracts 1 ms, giving 23:59:59.999 of the
        // parsed day.
        Calendar todayEnd = Calendar.getInstance();
        Date dstart = getDateByFormat(date, DateUtils.DATE_1);
        if (dstart == null) {
            return 0;
        }
        todayEnd.setTime(getDateByFormat(date, DateUtils.DATE_1));
        // Calendar is lenient, so day 31 plus one rolls into the first of the next month and
        // midnight of that day is used.
        todayEnd.set(Calendar.DAY_OF_MONTH, todayEnd.get(Calendar.DAY_OF_MONTH) + 1);
        todayEnd.set(Calendar.HOUR_OF_DAY, 0);
        todayEnd.set(Calendar.MINUTE, 0);
        todayEnd.set(Calendar.SECOND, 0);
        todayEnd.set(Calendar.MILLISECOND, 0);
        return todayEnd.getTimeInMillis() - 1;
    }

    /**
     * 获取当天的开始时间（区分当前时间是否是4点钟）
     *
     * @return
     */
    public static long getTodayStart() {
        Calendar todayStart = Calendar.getInstance();

        // Before 04:00 the start of "today" is the previous calendar day: at 02:30 on day 10 the
        // result is 00:00 of day 9, while at 09:00 on day 10 it is 00:00 of day 10.
        if (todayStart.get(Calendar.HOUR_OF_DAY) < HOUR_OF_FOUR) {
            todayStart.set(Calendar.DAY_OF_MONTH, todayStart.get(Calendar.DAY_OF_MONTH) - 1);
        } else {
            // Setting the day to its own value leaves the date unchanged; only the time fields
            // below are cleared.
            todayStart.set(Calendar.DAY_OF_MONTH, todayStart.get(Calendar.DAY_OF_MONTH));
        }
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * True only for hours 0 to 3 in the default time zone, which is the same test getTodayStart
     * and the 4 o'clock methods use to pick the previous day.
     */
    public static boolean lessThanTodayFour() {
        Calendar todayStart = Calendar.getInstance();

        if (todayStart.get(Calendar.HOUR_OF_DAY) < HOUR_OF_FOUR) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取前N日的4点钟时间
     */
    public static long getDayFourClockInMillis(int number) {
        Calendar todayStart = Calendar.getInstance();
        // Before 04:00 one extra day is subtracted because the current 4 o'clock day began
        // yesterday: at 02:00 on day 10 with number 0 the result is 03:59:59.999 on day 9; at
        // 10:00 on day 10 with number 1 it is also 03:59:59.999 on day 9.
        if (todayStart.get(Calendar.HOUR_OF_DAY) < HOUR_OF_FOUR) {
            todayStart.set(Calendar.DAY_OF_MONTH, todayStart.get(Calendar.DAY_OF_MONTH) - number - 1);
        } else {
            todayStart.set(Calendar.DAY_OF_MONTH, todayStart.get(Calendar.DAY_OF_MONTH) - number);
        }
        todayStart.set(Calendar.HOUR_OF_DAY, HOUR_OF_FOUR);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        // The 1 ms subtraction makes the value the last millisecond before 04:00, not 04:00
        // itself.
        return todayStart.getTimeInMillis() - 1;
    }

    /**
     * 获取下一个凌晨4点钟时间
     *
     * @return
     */
    public static long getNextDayFourClockInMillis() {
        Calendar todayStart = Calendar.getInstance();

        // Before 04:00 the next boundary is later today; otherwise it is tomorrow. At 02:00 on day
        // 10 the result is 03:59:59.999 on day 10, and at 05:00 it is 03:59:59.999 on day 11.
        if (todayStart.get(Calendar.HOUR_OF_DAY) < HOUR_OF_FOUR) {
            todayStart.set(Calendar.DAY_OF_MONTH, todayStart.get(Calendar.DAY_OF_MONTH));
        } else {
            todayStart.set(Calendar.DAY_OF_MONTH, todayStart.get(Calendar.DAY_OF_MONTH) + 1);
        }
        todayStart.set(Calendar.HOUR_OF_DAY, HOUR_OF_FOUR);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis() - 1;
    }

    /**
     * 获取当天的结束时间
     *
     * @return :当天 23:59:59.999
     */
    public static long getTodayEnd() {
        Calendar todayEnd = Calendar.getInstance();
        // Works like getDayEnd but for the current moment: tomorrow's midnight minus 1 ms. Unlike
        // getTodayStart, it ignores the 04:00 rule.
        todayEnd.set(Calendar.DAY_OF_MONTH, todayEnd.get(Calendar.DAY_OF_MONTH) + 1);
        todayEnd.set(Calendar.HOUR_OF_DAY, 0);
        todayEnd.set(Calendar.MINUTE, 0);
        todayEnd.set(Calendar.SECOND, 0);
        todayEnd.set(Calendar.MILLISECOND, 0);
        return todayEnd.getTimeInMillis() - 1;
    }

    /**
     * 获取当天开始时间N天前的0点0分0秒
     *
     * @param days :往前推的天数
     * @return
     */
    public static long getCurZeroBeforeDataTimeMillise(int days) {
        // The starting point follows the 04:00 rule, so at 02:00 on day 10 with days 3 the result
        // is 00:00 of day 6, and at 10:00 on day 10 it is 00:00 of day 7.
        long beforeTime = getTodayStart();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beforeTime);
        beforeTime = calendar.getTimeInMillis();
        // 把日期设置为几天前
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - days);
        long afterTime = calendar.getTimeInMillis();
        ArtemisLogUtils.d("beforeTime=%s,afterTime=%s", beforeTime, afterTime);
        return calendar.getTimeInMillis();
    }

    /**
     * 时间格式化yyyyMMdd
     *
     * @param time
     * @return yyyyMMdd
     */
    public static String formatTimeyyyyMMdd(long time) {
        // Zero and negative millis return "" instead of a formatted epoch date.
        if (time <= 0) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
        } catch (Exception e) {
            ArtemisLogUtils.e(e);
        }
        return "";
    }

    /**
     * 时间按照 yyyy-MM-dd HH:mm:ss 转换
     *
     * @param time :日期毫秒值
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatTime(long time) {
        if (time <= 0) {
            return "";
        }
        try {
            // The result uses the default time zone, so the same millis give different text on
            // devices set to different zones.
            return new SimpleDateFormat(DateUtils.DATE_TIME).format(new Date(time));
        } catch (Exception e) {
            ArtemisLogUtils.e(e);
        }
        return "";
    }

    /**
     * 时间按照自定义时间格式转换
     *
     * @param time    :日期毫秒值
     * @param pattern : 格式化的字符串
     * @return 按pattern格式化后的时间
     */
    public static String formatTime(long time, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw; that exception is
        // caught and "" is returned, just as for non-positive millis.
        if (time <= 0) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern).format(new Date(time));
        } catch (Exception e) {
            ArtemisLogUtils.e(e);
        }
        return "";
    }

    /**
     * @param
     * @return String
     * @description: 获取当前时间
     * @throw
     */
    public static String getDateTime() {
        return getCustomTime(DateUtils.DATE_TIME);
    }

    /**
     * 获取当前日期
     *
     * @return yyyy-MM-dd
     */
    public static String getDate() {
        return getCustomTime(DateUtils.yyyy_MM_dd);
    }

    /**
     * 获取当前日后第N天日期
     *
     * @param NumOfDay (前 [-N] 天， 后 [N] 天)
     * @return yyyy-MM-dd
     */
    public static String getDateAfterN(int NumOfDay) {
        // The day shift is done on a calendar set to GMT+8, and the formatter then renders the
        // instant in the default time zone; NumOfDay -1 gives yesterday and 1 gives tomorrow, with
        // lenient rollover across months.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + NumOfDay);
        return new SimpleDateFormat(DateUtils.yyyy_MM_dd).format(calendar.getTime());
    }

    /**
     * @param
     * @return String
     * @description: 获取当前时间 HH:mm:ss
     * @throw
     */
    public static String getTime() {
        return getCustomTime("HH:mm:ss");
    }

    public static String getMMddHHmmTime() {
        return getCustomTime(DateUtils.MM_dd_HH_mm);
    }

    public static String getTimeOfDateAndTime(long time) {
        // There is no guard for non-positive millis here, unlike formatTime, so 0 formats as the
        // epoch in the default zone.
        return new SimpleDateFormat(DateUtils.MM_dd_HH_mm).format(new Date(time));
    }

    /**
     * @param milliseconds 数字转日期
     * @param
     * @return String
     * @description:
     * @throw
     */
    public static String getDateTime(long milliseconds) {
        // Minutes precision only; seconds are dropped, unlike the no-argument getDateTime, which
        // uses DATE_TIME.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(milliseconds));
    }

    /**
     * @param dateFormat 日期格式
     * @param
     * @return String
     * @description: 获取自定义格式时间
     * @throw
     */
    public static String getCustomTime(String dateFormat) {
        // The calendar only supplies the current instant; the text comes from a SimpleDateFormat
        // that uses the default time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        return new SimpleDateFormat(dateFormat).format(calendar.getTime());

    }

    /**
     * @param dateFormat 日期格式
     * @param
     * @return String
     * @description: 获取自定义格式时间
     * @throw
     */
    public static String getCustomTime(Date date, String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(date);
    }

    /**
     * @param string 日期字符串
     * @param format 日期格式
     * @return Date
     * @description: 根据指定格式解析日期
     * @throw
     */
    public static Date getDateByFormat(String string, String format) {
        // Returns null on a ParseException, so callers such as getDayStart, getTimeMillByFormat
        // and isToday(String) check for null before use.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = simpleDateFormat.parse(string);
        } catch (ParseException e) {
            ArtemisLogUtils.e(e);
        }
        return date;
    }

    /**
     * 根据日期获取毫秒值
     *
     * @param string
     * @return
     */
    public static long getTimeMillByFormat(String string) {
        // The result is local midnight of the given yyyy-MM-dd day; 0 is returned when parsing
        // fails.
        Date date = getDateByFormat(string, DateUtils.yyyy_MM_dd);
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    /**
     * @param startTime  时间起点(HH:mm)
     * @param endTime    时间终点(HH:mm)
     * @param
     * @return List<String>
     * @description: 获取时间段之间整点时间点
     * @throw
     */
    public static List<String> getAreaHour(String startTime, String endTime) {
        List<String> timeList = new ArrayList<>();
        // Both times are parsed onto the same base day, so their difference is just the
        // time-of-day gap.
        SimpleDateFormat SDF = new SimpleDateFormat(HH_mm);

        try {
            Date start = SDF.parse(startTime);
            Date end = SDF.parse(endTime);

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dataFormat = new SimpleDateFormat(HH_mm);
            // Whole hours between the two times, truncated: "08:30" to "11:00" is 2.5 h, so i is 2
            // and the list is "08:30", "09:30", "10:30", keeping the start's minutes.
            int i = (int) ((end.getTime() - start.getTime()) / 1000 / 3600);
            // The loop is inclusive of j == i; if the end is an hour or more before the start, i
            // is negative and the list stays empty.
            for (int j = 0; j <= i; j++) {
                calendar.setTimeInMillis(start.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, j);
                timeList.add(dataFormat.format(calendar.getTime()));
            }
        } catch (ParseException e) {
            // A parse failure happens before the loop starts, so the returned list is empty.
            ArtemisLogUtils.e(e);
        }
        return timeList;
    }


    /**
     * @param startTime        时间起点
     * @param endTime          时间终点
     * @param currentDate      时间点(yyyy-MM-dd)
     * @param befreDateOfToday 时间点(yyyy-MM-dd)
     * @return boolean
     * @description: 判断当前的时间是不是工作时间
     * @throw
     */
    public static boolean isCurWorkShift(String startTime, String endTime, String currentDate, String befreDateOfToday) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yyyy_MM_dd);
        Date date;
        long l_startTime;
        long l_endTime;
        long time;
        Calendar ca = Calendar.getInstance();
        try {
            // Only the year, month and day of currentDate are kept; they anchor both shift bounds
            // to that day.
            date = simpleDateFormat.parse(currentDate);
            ca.setTime(date);

            int year = ca.get(Calendar.YEAR);//获取年份
            int month = ca.get(Calendar.MONTH);//获取月份
            int day = ca.get(Calendar.DAY_OF_MONTH);//获取日

            SimpleDateFormat dateFormat = new SimpleDateFormat(HH_mm);
            // Parsing HH:mm gives a Date on the epoch base day; the set call below moves it onto
            // currentDate's day while keeping hour and minute.
            ca.setTime(dateFormat.parse(startTime));
            ca.set(year, month, day);
            l_startTime = ca.getTimeInMillis();

            ca.setTime(dateFormat.parse(endTime));
            ca.set(year, month, day);
            l_endTime = ca.getTimeInMillis();

            // The value tested is local midnight of befreDateOfToday, with no time of day. Because
            // both bounds lie on currentDate's day, true requires the two dates to be the same day
            // and startTime to be no later than 00:00.
            time = new SimpleDateFormat(yyyy_MM_dd).parse(befreDateOfToday).getTime();
            // Both ends are inclusive.
            if (l_startTime <= time && time <= l_endTime) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            ArtemisLogUtils.e(e);
        }

        return false;
    }

    public static List<Calendar> parseDate(List<String> dateList) {
        SimpleDateFormat SDF = new SimpleDateFormat(yyyy_MM_dd);
        List<Calendar> calendarList = new ArrayList<>();
        try {
            // One formatter and the try block cover the whole list, so the first unparsable entry
            // stops the loop and only the calendars parsed before it are returned.
            for (String strDate : dateList) {
                Date date = SDF.parse(strDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendarList.add(calendar);
            }
        } catch (ParseException e) {
            ArtemisLogUtils.e(e);
        }
        return calendarList;
    }

    /**
     * 获取第二日的日期yyyyMMdd
     *
     * @param date
     * @return
     */
    public static String changeDateFormat5(String date) {
        String data = "";
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.DATE_1);
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(yyyy_MM_dd);
            Date inputDate;
            inputDate = inputFormat.parse(date);
            long temp = inputDate.getTime();
            // 一天毫秒值
            long tomorrow = 24 * 1000 * 60 * 60;
            // Adding one fixed day to the parsed midnight gives the next day in yyyyMMdd; for
            // example day 31 becomes the first of the next month.
            data = sdf.format(temp + tomorrow);
        } catch (ParseException e) {
            ArtemisLogUtils.e(PARSEEXCEPTION, e);
        }
        return data;
    }

    public static String changeDateFormat2(String date) {
        String data = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try {
            // The direction is the opposite of changeDateFormat1: the input is yyyyMMdd and the
            // output uses slashes.
            data = sdf.format(new SimpleDateFormat(DateUtils.DATE_1).parse(date));
        } catch (ParseException e) {
            ArtemisLogUtils.e(PARSEEXCEPTION, e);
        }
        return data;
    }

    public static String changeDateFormat3(String date) {
        String data = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            // Input is yyyy-MM-dd; the output uses the Chinese year, month and day markers. An
            // empty string is returned on failure.
            data = sdf.format(new SimpleDateFormat(DateUtils.yyyy_MM_dd).parse(date));
        } catch (ParseException e) {
            ArtemisLogUtils.e(PARSEEXCEPTION, e);
        }
        return data;
    }

    //将long类型时间戳转化为mm:ss格式（如01:20）
    public static String getCountDownTime(long time) {
        // Only the minute and second fields of the instant in the default zone are printed, so
        // hours are dropped: 80,000 ms gives "01:20", and 3,680,000 ms also gives "01:20" where
        // the zone offset is a whole number of hours.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        return format.format(new Date(time));
    }

    /**
     * 把long类型时间戳转换成String类型日期格式
     *
     * @param time
     */
    public static String parseLongTimeToDate(long time) {
        // Stays empty if formatting throws; there is no guard for non-positive millis.
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            date = sdf.format(new Date(time));
        } catch (Exception e) {
            ArtemisLogUtils.e("异常信息: ", e);
        }
        return date;
    }

    public static String getHandTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat(HHColonmm);
        return format.format(new Date(time));
    }

    /**
     * 转换超时时间
     *
     * @param context
     * @param timeOut
     * @return
     */
    public static String parseLimitTime(Context context, int timeOut) {
        String timeUnit = "";
        // timeOut is in minutes; the sign only selects the prefix added at the end, and the units
        // are built from the absolute value.
        int time = Math.abs(timeOut);
        // 1小时
        int onHour = 60;
        // 1天
        int oneDay = 24 * 60;

        if (time < onHour) {
            timeUnit = context.getString(R.string.format_limit_minute, time);
        } else if (time >= onHour && time < oneDay) {
            // For example, 90 minutes gives iHour 1 and iSmall 30 and uses the hour-minute
            // resource, while 120 gives 2 hours and the hour-only resource.
            int iHour = time / onHour;
            int iSmall = time % onHour;

            if (iSmall == 0) {
                timeUnit = context.getString(R.string.format_limit_hour, iHour);
            } else {
                timeUnit = context.getString(R.string.format_limit_hour_minute, iHour, iSmall);
            }
        } else {
            // For example, 1500 minutes gives iDay 1 with a remainder of 60, which is 1 hour and 0
            // minutes, so format_limit_day_hour is used with 1 and 1.
            int iDay = time / oneDay;
            int iHours = time % oneDay;

            int iHour = iHours / 60;
            int iSmall = iHours % 60;
            // Zero parts are left out of the text by choosing a resource that lacks that unit, not
            // by printing "0".
            if (iHour == 0) {
                if (iSmall == 0) {
                    timeUnit = context.getString(R.string.format_limit_day, iDay);
                } else {
                    timeUnit = context.getString(R.string.format_limit_day_minute, iDay, iSmall);
                }
            } else {
                if (iSmall == 0) {
                    timeUnit = context.getString(R.string.format_limit_day_hour, iDay, iHour);
                } else {
                    timeUnit = context.getString(R.string.format_limit_day_hour_minute, iDay, iHour, iSmall);
                }
            }
        }

        // A negative timeOut, meaning the limit has already passed, gets limit_timeout_text in
        // front of the same unit text.
        if (timeOut < 0) {
            timeUnit = context.getString(R.string.limit_timeout_text) + timeUnit;
        }

        return timeUnit;
    }

    public static List<String> getDaylistByYeayAndMonth(int numberMonth) {
        List<String> dayList = new ArrayList<String>();
        // Produces "1" through numberMonth as strings; zero or negative input gives an empty list.
        for (int i = 1; i <= numberMonth; i++) {
            dayList.add(Integer.toString(i));
        }
        return dayList;
    }

    public static String getFormatTime(long time, String prefix, String sDay, String  sHour, String  sMin) {

        boolean isMin = false;
        StringBuilder builder = new StringBuilder();
        // d is whole days, h is the hour remainder mod 24 and m is the minute remainder mod 60;
        // leftover seconds are discarded.
        long d = time / (86400 * 1000);
        long h = time / (3600 * 1000) % 24;
        long m = time / (60 * 1000) % 60;
        builder.append(prefix);
        // Each nonzero unit is appended in turn: 90,061,000 ms (1 d 1 h 1 m 1 s) gives prefix +
        // "1"+sDay + "1"+sHour + "1"+sMin.
        if (d > 0) {
            builder.append(Long.toString(d)).append(sDay);
            isMin = true;
        }

        if (h > 0) {
            builder.append(Long.toString(h)).append(sHour);
            isMin = true;
        }

        if (m > 0) {
            builder.append(Long.toString(m)).append(sMin);
        } else if (!isMin) {
            builder.append("1" + sMin);
        }

        return builder.toString();
    }

    public static String getLimitFormatTime(long time, String prefix, String sDay, String  sHour, String  sMin) {
        StringBuilder builder = new StringBuilder();
        long d = time / (86400 * 1000);
        builder.append(prefix);
        // Unlike getFormatTime, only the largest nonzero unit is printed and the method returns
        // right away: 90,061,000 ms gives prefix + "1"+sDay.
        if (d > 0) {
            builder.append(Long.toString(d)).append(sDay);
            return builder.toString();
        }

        long h = time / (3600 * 1000) % 24;
        if (h > 0) {
            builder.append(Long.toString(h)).append(sHour);
            return builder.toString();
        }

        long m = time / (60 * 1000) % 60;
        if (m > 0) {
            builder.append(Long.toString(m)).append(sMin);
            return builder.toString();
        }
        // Any amount under one minute, including zero or negative, is shown as "1"+sMin.
        builder.append("1").append(sMin);

        return builder.toString();
    }

    /**
     * 获取指定天数之前的日期所在月份的天数
     *
     * @param mBefore
     * @return
     */
    public static int getDaysOfMonth(int mBefore) {
        Calendar c = Calendar.getInstance();
        // Zero or a negative value leaves the calendar on today, so the current month's length is
        // returned; on day 5 with mBefore 10 the previous month's length is returned.
        if (mBefore > 0) {
            c.add(Calendar.DAY_OF_YEAR, -mBefore);
        }
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取指定天之前的日期
     *
     * @param mBefore
     * @return
     */
    public static Calendar getDateforInterval(int mBefore) {
        Calendar c = Calendar.getInstance();
        // The current time of day is kept; a negative mBefore moves the date forward.
        c.add(Calendar.DAY_OF_YEAR, -mBefore);
        return c;
    }

    /**
     * 获取两个月前的日历
     *
     * @return
     */
    public static Calendar getIntervalTwoMonthCalendar() {
        // Sixty days are used rather than two calendar months; hour, minute and second are cleared
        // but the milliseconds of now are kept.
        Calendar c = getDateforInterval(60);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * 判断某个日期段之间是否包含某一天
     *
     * @return
     */
    public static boolean isInselectRange(Calendar first, Calendar selectDay, Calendar last) {
        // Both ends are exclusive and full instants are compared, time of day included, so a
        // selectDay equal to first or last returns false.
        return selectDay.after(first) && selectDay.before(last);
    }

    /**
     * 判断某一天是否为所选的某一天
     *
     * @param calendar
     * @param isSelect
     * @param selectMonth
     * @param selectDay
     * @return
     */
    public static boolean isSelectDay(Calendar calendar, boolean isSelect, int selectMonth, int selectDay) {
        // isSelect forces a match regardless of the date fields.
        if (isSelect) {
            return true;
        }

        boolean isMonthpitch = false;
        boolean isDaypitch = false;

        // Calendar.MONTH is zero-based, so 1 is added; selectMonth must therefore be 1 to 12.
        int currMonth = calendar.get(Calendar.MONTH) + 1;
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (currMonth == selectMonth) {
            isMonthpitch = true;
        }

        if (currDay == selectDay) {
            isDaypitch = true;
        }

        return isMonthpitch && isDaypitch;
    }

    /**
     * <p>
     * Title: getSpecifiedDayAfter
     * </p>
     * <p>
     * Description:根据日期 找到下一天日期
     * </p>
     *
     * @param specifiedDay
     * @return
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtils.yyyy_MM_dd);
        try {
            date = simpleDateFormat.parse(specifiedDay);
        } catch (ParseException e) {
            ArtemisLogUtils.e("ParseException", e);
            // Unlike most converters here, which fall through with a default value, this method
            // returns "" as soon as parsing fails, before the calendar is touched.
            return "";
        }
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Lenient Calendar carries the increment across month and year ends; the same formatter is
        // reused so the output is yyyy-MM-dd like the input.
        c.set(Calendar.DAY_OF_MONTH, day + 1);

        return simpleDateFormat.format(c.getTime());
    }

    /**
     * <p>
     * Title: getSpecifiedDayBefore
     * </p>
     * <p>
     * Description:根据日期 找到前一天日期
     * </p>
     *
     * @param specifiedDay
     * @return
     */
    public static String getSpecifiedDayBefore(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtils.yyyy_MM_dd);
        try {
            date = simpleDateFormat.parse(specifiedDay);
        } catch (ParseException e) {
            ArtemisLogUtils.e(PARSEEXCEPTION, e);
            return "";
        }
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Day 1 minus one becomes the last day of the previous month through lenient rollover.
        c.set(Calendar.DAY_OF_MONTH, day - 1);

        return simpleDateFormat.format(c.getTime());
    }

    /**
     * 两个时间之间相差距离多少天
     *
     * @param str1 时间参数 1：
     * @param str2 时间参数 2：
     * @return 相差天数
     */
    public static long getDateCompare(String str1, String str2) {
        SimpleDateFormat myFormatter = new SimpleDateFormat(DateUtils.yyyy_MM_dd);
        long days = 0;
        try {
            Date date = myFormatter.parse(str1);
            Date mydate = myFormatter.parse(str2);
            // The distance is absolute, so argument order does not matter; a parse failure also
            // yields 0, the same value as two equal days.
            days = getTimeDistance(date, mydate);
        } catch (ParseException e) {
            ArtemisLogUtils.e(e);
            return days;
        }

        return days;
    }

    /**
     * 获取时间点之间的间距
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    public static long getTimeDistance(Date beginDate, Date endDate) {
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(beginDate);
        // Both calendars are truncated to local midnight before subtracting, so only calendar days
        // count: 23:00 on one day and 01:00 on the next are 1 day apart.
        beginCalendar.set(Calendar.HOUR_OF_DAY, beginCalendar.getMinimum(Calendar.HOUR_OF_DAY));
        beginCalendar.set(Calendar.MINUTE, beginCalendar.getMinimum(Calendar.MINUTE));
        beginCalendar.set(Calendar.SECOND, beginCalendar.getMinimum(Calendar.SECOND));
        beginCalendar.set(Calendar.MILLISECOND, beginCalendar.getMinimum(Calendar.MILLISECOND));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        endCalendar.set(Calendar.HOUR_OF_DAY, beginCalendar.getMinimum(Calendar.HOUR_OF_DAY));
        endCalendar.set(Calendar.MINUTE, beginCalendar.getMinimum(Calendar.MINUTE));
        endCalendar.set(Calendar.SECOND, beginCalendar.getMinimum(Calendar.SECOND));
        endCalendar.set(Calendar.MILLISECOND, beginCalendar.getMinimum(Calendar.MILLISECOND));

        long millis = Math.abs(endCalendar.getTime().getTime() - beginCalendar.getTime().getTime());
        // Integer division by 86,400,000 ms turns the millisecond gap into whole days.
        return millis / (1000 * 60 * 60 * 24);
    }

    /**
     * 获取指定日期的前一天
     */
    public static String getSpecifiedDayBefore(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);

        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, day - 1);

        // Unlike the String overload, which returns yyyy-MM-dd, this overload returns yyyyMMdd.
        return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

    /**
     * 获取当前日期日历
     *
     * @return
     */
    public static Calendar getTodayCalendar() {
        // Year, month and day are read from one calendar and written to another; the second keeps
        // its own milliseconds because MILLISECOND is not cleared.
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * 获取指定日期日历（时分秒全0）
     *
     * @return
     */
    public static Calendar getdayCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based here and converted to Calendar's zero-based month; milliseconds are not
        // cleared.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    public static boolean isToday(Date date) {
        Date today = new Date();

        // The deprecated Date getters read fields in the default time zone, so "today" means the
        // local calendar day.
        return date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate();
    }

    public static boolean isSameWeekWithToday(long time) {
        Calendar today = Calendar.getInstance();
        Calendar targetCa = Calendar.getInstance();
        today.setTime(new Date());
        targetCa.setTimeInMillis(time);
        // Week numbers are compared, and the instants must lie within a few days of each other,
        // so the same week number in another year does not match.
        // Week boundaries follow the default locale.
        return today.get(Calendar.WEEK_OF_YEAR) == targetCa.get(Calendar.WEEK_OF_YEAR)
                && Math.abs(today.getTimeInMillis() - time) < 8L * 24 * 60 * 60 * 1000;
    }

    public static boolean isToday(String date) {
        Date parsed = getDateByFormat(date, DateUtils.yyyy_MM_dd);
        // An unparsable string makes getDateByFormat return null, and the method then returns
        // false without calling isToday(Date).
        return parsed != null && isToday(parsed);
    }

    public static boolean isToday(long date) {
        return isToday(new Date(date));
    }

    /**
     * 判断日期是不是今天或者昨天
     *
     * @param date
     * @return
     */
    public static boolean isTodayOrYesterDay(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(date);

        if (isSameDate(today, target)) {
            return true;
        }

        // Moving the calendar back one day through add adjusts month and year as needed, so the
        // first of a month correctly matches the last day of the previous month.
        today.add(Calendar.DAY_OF_MONTH, -1);

        if (isSameDate(today, target)) {
            return true;
        }

        return false;
    }

    /**
     * Compares only the local year, month and day fields; time of day is ignored.
     */
    private static boolean isSameDate(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static String getStringFromDate(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // No guard exists here, unlike formatTime; the date is formatted as is.
        return simpleDateFormat.format(date);
    }

    /**
     * 将Date转换为 yyyy-MM-dd HH:mm:ss 格式的String
     *
     * @param date
     * @return
     */
    public static String getDateTimeString(Date date) {
        return getStringFromDate(date, DateUtils.DATE_TIME);
    }

    /**
     * 通过毫秒值获取日期
     *
     * @param time   毫秒值
     * @param format
     * @return
     */
    public static String getDateForLongtoString(long time, String format) {
        // Stays empty if the pattern is invalid and the constructor throws; unlike formatTime,
        // non-positive millis are still formatted.
        String re_StrTime = "";
        try {

            Date d = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(format);

            re_StrTime = sdf.format(d);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return re_StrTime;

    }

    public static String getTargetFormatTime(String sourceTime, String sourceFormat, String targetFormat) {
        // Starts as the source, so when the StringUtils check fails or parsing or formatting
        // throws, the input string comes back unchanged.
        String targetTime = sourceTime;
        try {
            if (StringUtils.isNotNull(sourceTime)) {
                SimpleDateFormat formatSource = new SimpleDateFormat(sourceFormat);
                Date sourceDate = formatSource.parse(targetTime);
                SimpleDateFormat formatTarget = new SimpleDateFormat(targetFormat);
                targetTime = formatTarget.format(sourceDate);
            }
        } catch (Exception e) {
            ArtemisLogUtils.e(e);
        }
        return targetTime;
    }

    public static boolean isSunday(String dateTime) {
        if (!StringUtils.isEmpty(dateTime)) {
            try {
                // The input must include a time of day; a date-only "yyyy-MM-dd" string fails to
                // parse and gives false.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf.parse(dateTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                return Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK);
            } catch (ParseException e) {
                ArtemisLogUtils.e(e);
            }
        }
        return false;
    }

    public static boolean isDate(String datetime, String dataformat) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dataformat);
            // SimpleDateFormat.parse(String) succeeds when the start of the text matches and is
            // lenient by default, so trailing characters or out-of-range fields do not make the
            // result false.
            format.parse(datetime);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            return false;
        }
        return true;
    }

    /**
     * 将时间转换为时间戳
     */
    public static long date2TimeStamp(String dateStr, String type) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(type);
            // 0 is returned on any failure, which is the same value as the epoch itself.
            return format.parse(dateStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long date2TimeStamp2(String dateStr) {
        try {
            // Same as date2TimeStamp with the pattern fixed to yyyy-MM-dd, giving local midnight
            // of that day.
            SimpleDateFormat format = new SimpleDateFormat(DateUtils.yyyy_MM_dd);
            return format.parse(dateStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static boolean isOpsConfigTime(String datetime){
        return true;
    }

    public static boolean isCurrentInTimeScope(int beginHour,int beginMin,int endHour,int endMin) {
        boolean result = false;
        try {
            final long currentTimeMillis = System.currentTimeMillis();

            // Each Time starts from the same current instant, so only hour and minute are replaced
            // and seconds stay equal to now's; the check is therefore effectively minute-based.
            Time now = new Time();
            now.set(currentTimeMillis);

            Time startTime = new Time();
            startTime.set(currentTimeMillis);
            startTime.hour = beginHour;
            startTime.minute = beginMin;

            Time endTime = new Time();
            endTime.set(currentTimeMillis);
            endTime.hour = endHour;
            endTime.minute = endMin;

            // Both bounds are inclusive; a range that crosses midnight, with the begin later than
            // the end, never matches because both bounds are placed on today.
            if (!now.before(startTime) && !now.after(endTime)) {
                result = true;

            }
        }
        catch (Exception e){
            ArtemisLogUtils.d("isCurrentInTimeScope-exception: "+e.getMessage());

        }
        return result;
    }

}
