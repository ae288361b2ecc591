/*
 * Converts between date strings, Date and Calendar objects and epoch milliseconds, and builds
 * short display strings for durations and countdowns. Each call makes its own SimpleDateFormat or
 * Calendar, mostly in the JVM default time zone, so calls share nothing but the pattern constants.
 * Most parsing helpers catch ParseException and return 0, null, an empty string or a partial list
 * rather than throwing, so callers must check for those values. The "today" window helpers treat
 * 04:00 as the point where one day ends and the next begins.
 */
package com.elmelix.unite.updatemodule.util;

import com.elmelix.unite.business.utils.TakeTaskLogUtils;
import com.elmelix.unite.comui.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Static-only holder for date helpers; the private constructor below stops it from being
 * instantiated.
 */
public class DateUtils {

    /**
     * Pattern strings for SimpleDateFormat. DATE_TIME and DATE_TIME_YMDHMS_E hold the same
     * pattern, as do yyyy_MM_dd and DATE_TIME_YMD_E, and HHColonmm and DATE_TIME_Hm_E, so either
     * name of a pair gives the same output.
     */
    public final static String yyyy_MM_dd = "yyyy-MM-dd";
    public final static String DATE_1 = "yyyyMMdd";
    public static final String HHColonmm = "HH:mm";
    public final static String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_1="yyyyMMdHHmmss";
    /**
     * 格式：yyyy-MM-dd HH:mm:ss
     */
    public final static String DATE_TIME_YMDHMS_E = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_TIME_YMD_E = "yyyy-MM-dd";
    /**
     * 格式：HH:mm
     */
    public final static String DATE_TIME_Hm_E = "HH:mm";
    /**
     * 天数边界时间为凌晨4点
     */
    private static final int HOUR_OF_FOUR = 4;

    /**
     * Every member is static, so no instance is ever needed.
     */
    private DateUtils() {

    }

    /**
     * 字符串转时间戳
     *
     * @param date   字符串时间
     * @param format 格式
     * @return 时间戳
     */
    public static long date2TimeStamp(String date, String format) {
        // Stays 0 when the pattern is invalid or the text does not match. The stack trace is
        // printed and 0 is returned, which is also the value for the epoch itself.
        long timeStamp = 0L;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            timeStamp = simpleDateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 把时间格式（yyyy-MM-dd）替换成（yyyyMMdd）
     *
     * @param date
     * @return String
     */
    public static String changeDateFormat1(String date) {
        // Parses with the dash pattern and re-formats with the compact one, so only the separators
        // change. If the text does not start with a valid date, the empty string set here is
        // returned.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_YMD_E);
        Date sdfDate = null;
        SimpleDateFormat format = new SimpleDateFormat(DATE_1);
        String dateStr = "";
        try {
            sdfDate = sdf.parse(date);
            dateStr = format.format(sdfDate);
        } catch (ParseException e) {
        }
        return dateStr;
    }

    /**
     * @param dateStr
     * @return long
     */
    public static long getDayStart(String dateStr) {
        // The yyyyMMdd text is parsed to local midnight of that day. Text that cannot be parsed
        // gives 0, not an exception.
        Date date = getDateByFormat(dateStr, DATE_1);
        if (date != null) return date.getTime();
        return 0;
    }

    /**
     * @param dateStr yyyyMMdd
     * @return long
     */
    public static long getDayEnd(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        // The null check parses once, and the next line parses the same text again, so both steps
        // see the same date.
        if (null == getDateByFormat(dateStr, DATE_1)) return 0;
        calendar.setTime(getDateByFormat(dateStr, DATE_1));
        // Calendar is lenient, so day-of-month plus one on the last day of a month rolls over. The
        // 31st becomes the 1st of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Midnight of the following day minus 1 ms gives 23:59:59.999 of the requested day, so the
        // range from getDayStart to this value is inclusive at both ends.
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 获取天数开始毫秒值
     *
     * @return
     */
    public static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        // Before 04:00 the previous calendar day still counts as today. At 02:30 the result is
        // midnight of yesterday, and at 09:00 it is midnight of today.
        if (calendar.get(Calendar.HOUR_OF_DAY) < HOUR_OF_FOUR) {
            // On the 1st this sets day 0, which the lenient Calendar rolls to the last day of the
            // previous month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        } else {
            // Leaves the day unchanged; only the time fields below are reset.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The result is 00:00 of the chosen day, not 04:00, even though 04:00 decides which day is
        // chosen.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 获取凌晨4点的毫秒值
     *
     * @return
     */
    public static long getNextDayFourClockInMillis() {
        Calendar calendar = Calendar.getInstance();
        // At 02:30 the next 04:00 is later the same day; from 04:00 onward it is tomorrow's.
        if (calendar.get(Calendar.HOUR_OF_DAY) < HOUR_OF_FOUR) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, HOUR_OF_FOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Subtracting 1 ms makes the value 03:59:59.999, the last instant of the current
        // 04:00-based day.
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * @return long
     */
    public static long getTodayEnd() {
        Calendar calendar = Calendar.getInstance();
        // Unlike getTodayStart, this uses the plain calendar day with no 04:00 boundary, so the
        // result is 23:59:59.999 of the current date even just after midnight.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 获取0点之前一天凌晨时间
     *
     * @param offset
     * @return
     */
    public static long getCurZeroBeforeDataTimeMillise(int offset) {
        // Starts from the 04:00-based start of today, so at 02:30 the base is already midnight of
        // the previous calendar day.
        long timeMillise = getTodayStart();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillise);

        long millise = calendar.getTimeInMillis();
        // Moves back offset days with lenient rollover across months. An offset of 1 at 09:00
        // gives midnight yesterday, and a negative offset moves forward.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - offset);
        millise = calendar.getTimeInMillis();
        return calendar.getTimeInMillis();

    }

    public static String formatTimeyyyyMMdd(long milliseconds) {
        // Zero and negative values, including the epoch itself, give the empty string rather than
        // a formatted date.
        if (milliseconds <= 0) return "";
        SimpleDateFormat formatter = null;
        try {
            formatter = new SimpleDateFormat(DATE_1);
            return formatter.format(new Date(milliseconds));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化时间
     *
     * @param milliseconds
     * @return String
     */
    public static String formatTime(long milliseconds) {
        // Same non-positive guard as formatTimeyyyyMMdd, with a full date-and-time pattern in the
        // default zone.
        if (milliseconds <= 0) return "";
        SimpleDateFormat formatter = null;
        try {
            formatter = new SimpleDateFormat(DATE_TIME);
            return formatter.format(new Date(milliseconds));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化时间
     *
     * @param milliseconds
     * @return String
     */
    public static String formatTime(long milliseconds, String format) {
        // Any failure, such as an invalid pattern, is caught and turned into the empty string.
        if (milliseconds <= 0) return "";

        SimpleDateFormat formatter = null;
        try {
            formatter = new SimpleDateFormat(format);
            return formatter.format(new Date(milliseconds));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取当前日期时间
     *
     * @return String
     */
    public static String getDateTime() {
        // This and the next few getters format the current moment through getCustomTime with a
        // fixed pattern.
        return getCustomTime("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取当前日期
     *
     * @return String
     */
    public static String getDate() {
        return getCustomTime("yyyy-MM-dd");
    }

    /**
     * Date
     *
     * @return String
     */
    public static String getTodayDate() {
        // Digits are not pattern letters, so "00:00:00" is copied literally. The result is today's
        // date followed by a fixed midnight text, whatever the time is now.
        return getCustomTime("yyyy-MM-dd 00:00:00");
    }

    /**
     * 获取当前时间
     *
     * @return String
     */
    public static String getTime() {
        return getCustomTime("HH:mm:ss");
    }

    /**
     * 获取时间  例子:05-25 13:22
     *
     * @return String
     */
    public static String getMMddHHmmTime() {
        return getCustomTime("MM-dd HH:mm");
    }

    public static String getTimeOfDateAndTime(long time) {
        // There is no guard for non-positive values here, so 0 formats the epoch in the default
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date(time));
    }

    public static String getDateTime(long time) {
        // The overload taking a long formats to minute precision, while the no-argument
        // getDateTime includes seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(time));
    }

    /**
     * 获取自定义时间格式的当前日期时间
     *
     * @param format 日期格式
     * @return String
     */
    public static String getCustomTime(final String format) {
        // Only the instant from c.getTime() reaches the formatter. The text is rendered in the
        // formatter's own zone, the JVM default.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat f = new SimpleDateFormat(format);
        return f.format(c.getTime());
    }

    /**
     * 获取自定义时间格式的日期时间
     *
     * @param format 日期格式
     * @return String
     */
    public static String getCustomTime(Date date, final String format) {
        SimpleDateFormat f = new SimpleDateFormat(format);
        return f.format(date);
    }


    public static Date getDateByFormat(String text, String format) {
        // This is the shared parser used by getDayStart, getDayEnd and getSectionDate. It returns
        // null on a ParseException, and callers check for that.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sf.parse(text);
        } catch (ParseException e) {
        }
        return date;
    }


    /**
     * Lists each whole hour from beginTime up to endTime. Both are HH:mm values parsed onto the
     * same epoch day.
     */
    public static List<String> getAreaHour(String beginTime, String endTime) {
        List<String> list = new ArrayList<>();
        Date begin = null;
        Date end = null;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            begin = format.parse(beginTime);
            end = format.parse(endTime);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            Calendar cal = Calendar.getInstance();

            // Whole hours between the two times, truncated toward zero. From 08:00 to 11:30 the
            // gap is 3.5 h, so hour is 3 and the list is 08:00, 09:00, 10:00, 11:00. From 08:00 to
            // 07:30 truncation gives 0 and one entry, and an end an hour or more before the begin
            // gives an empty list.
            int hour = (int) ((end.getTime() - begin.getTime()) / 1000 / 3600);
            for (int i = 0; i <= hour; i++) {
                // Each pass restarts from begin and adds i hours, so no offset builds up between
                // passes.
                cal.setTimeInMillis(begin.getTime());
                cal.add(Calendar.HOUR_OF_DAY, i);
                Date beginHour = cal.getTime();
                list.add(sdf.format(beginHour));
            }
        } catch (ParseException e) {
        }
        return list;
    }

    /**
     * Checks whether currTime lies in the start-to-end window, with both ends included, on the
     * given yyyy-MM-dd date. Any parse failure gives false.
     */
    public static boolean isCurWorkShift(String startTime, String endTime, String date, String currTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(sdf.parse(date));

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            sdf = new SimpleDateFormat("HH:mm");
            // Parsing HH:mm yields that clock time on the epoch day. The next line moves it onto
            // the requested date and keeps the hour and minute.
            calendar.setTime(sdf.parse(startTime));
            calendar.set(year, month, day);
            long startMillis = calendar.getTimeInMillis();

            calendar.setTime(sdf.parse(endTime));
            calendar.set(year, month, day);
            // A window whose end is earlier than its start, such as 22:00 to 06:00, gives
            // endMillis below startMillis, so no currTime falls inside it.
            long endMillis = calendar.getTimeInMillis();

            // currTime is parsed as date, hour and minute, and any seconds after that are ignored;
            // a date alone stands for midnight of its day.
            sdf = new SimpleDateFormat(currTime.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
            long currMillis = sdf.parse(currTime).getTime();

            if (startMillis <= currMillis && currMillis <= endMillis) {
                return true;
            }

        } catch (ParseException e) {
        }

        return false;
    }

    /**
     * Turns yyyy-MM-dd strings into Calendars in list order. The first unparseable entry stops the
     * loop, and only the entries parsed before it are returned.
     */
    public static List<Calendar> parseDate(List<String> list) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        List<Calendar> calendarList = new ArrayList<>();
        try {
            for (String d : list) {
                Date date = sf.parse(d);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendarList.add(calendar);
            }
        } catch (ParseException e) {
        }
        return calendarList;
    }

    /**
     * 把时间格式（yyyy-MM-dd HH:mm:ss）替换成（yyyy-MM-dd）
     *
     * @param date
     * @return
     */
    public static String changeDateFormat6(String date) {
        // The input must include the HH:mm:ss part. A date-only string fails to parse and yields
        // the empty string.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date sdfDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = "";
        try {
            sdfDate = sdf.parse(date);
            dateStr = format.format(sdfDate);
        } catch (ParseException e) {
            return dateStr;
        }
        return dateStr;
    }

    /**
     * 把时间格式（yyyy-MM-dd）转成后一天的（yyyyMMdd）
     *
     * @param date
     * @return
     */
    public static String changeDateFormat5(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_YMD_E);
        Date sdfDate = null;
        SimpleDateFormat format = new SimpleDateFormat(DATE_1);
        String dateStr = "";
        try {
            sdfDate = sdf.parse(date);
            // DateFormat.format accepts a Number as epoch milliseconds. Adding 86,400,000 ms moves
            // one day ahead, so the last day of a month becomes the 1st of the next.
            dateStr = format.format(sdfDate.getTime() + 24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            return dateStr;
        }
        return dateStr;
    }

    /**
     * 把时间格式（yyyyMMdd）替换成（yyyy/MM/dd）
     *
     * @param date
     * @return
     */
    public static String changeDateFormat2(String date) {
        // Reads compact yyyyMMdd text and writes it with slashes. Unparseable input gives the
        // empty string.
        String sdfStr = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(sdfStr);
        Date sdfDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String dateStr = "";
        try {
            sdfDate = sdf.parse(date);
            dateStr = format.format(sdfDate);
        } catch (ParseException e) {
            return dateStr;
        }
        return dateStr;
    }

    /**
     * 把时间格式（yyyy-MM-dd）替换成（yyyy年MM月dd日）
     *
     * @param date
     * @return
     */
    public static String changeDateFormat3(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date sdfDate = null;
        // Chinese characters are not pattern letters, so they are copied into the output as
        // literal text between the numbers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String dateStr = "";
        try {
            sdfDate = sdf.parse(date);
            dateStr = format.format(sdfDate);
        } catch (ParseException e) {
            return dateStr;
        }
        return dateStr;
    }


    public static String getCountDownTime(long millisInFuture) {
        // The duration is treated as an instant and formatted in the default zone. In
        // whole-hour-offset zones the minute and second match the duration, and hours wrap away:
        // 3,725,000 ms, which is 1 h 2 min 5 s, shows 02:05.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        return formatter.format(new Date(millisInFuture));
    }

    /**
     * 根据时间对象返回时间，如  2016/04/28
     *
     * @param dateTime
     * @return
     */
    public static String parseLongTimeToDate(long dateTime) {
        String dateStr = "";
        try {
            // Any exception during formatting leaves the empty string as the result.
            dateStr = new SimpleDateFormat("yyyy/MM/dd").format(new Date(dateTime));
        } catch (Exception e) {
        }
        return dateStr;
    }

    /**
     * 获取类似03:08的时间字符
     *
     * @param dateTime
     * @return
     */
    public static String getHandTime(long dateTime) {
        // Gives the clock time of the instant in the default zone, with the hour in 00-23.
        SimpleDateFormat sdf = new SimpleDateFormat(HHColonmm);
        return sdf.format(new Date(dateTime));
    }

    /*获得 day天list列表*/
    public static List<String> getDaylistByYeayAndMonth(int day) {
        // Builds the strings "1" through day in order, so 3 gives "1", "2", "3" and 0 or less
        // gives an empty list.
        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            dayList.add(Integer.toString(i));
        }
        return dayList;
    }

    public static String getFormatTime(long millis, String startStr, String dayStr, String hourStr, String minuteStr) {
        StringBuilder builder = new StringBuilder();
        // Splits the value into whole days, remaining hours and remaining minutes; seconds are
        // dropped. For 90,061,000 ms this gives 1 day, 1 hour and 1 minute.
        long day = millis / (1000 * 60 * 60 * 24);
        long hour = (millis / (1000 * 60 * 60)) % 24;
        long minute = (millis / (1000 * 60)) % 60;

        builder.append(startStr);
        boolean isTime = false;
        // Each unit is added only when it is positive. Exactly 3,600,000 ms prints just the hour
        // part, because isTime suppresses the fallback below.
        if (day > 0) {
            builder.append(Long.toString(day)).append(dayStr);
            isTime = true;
        }
        if (hour > 0) {
            builder.append(Long.toString(hour)).append(hourStr);
            isTime = true;
        }
        if (minute > 0) {
            builder.append(Long.toString(minute)).append(minuteStr);
        } else if (!isTime) {
            // Under a minute, or zero or negative input, the result is shown as 1 minute, so the
            // text never reads as zero.
            builder.append("1" + minuteStr);
        }
        return builder.toString();
    }

    public static String getLimitFormatTime(long millis, String startStr, String dayStr, String hourStr, String minuteStr) {
        StringBuilder builder = new StringBuilder();
        // Only the largest non-zero unit is printed: days if at least one day, otherwise hours,
        // otherwise minutes.
        long day = millis / (1000 * 60 * 60 * 24);

        builder.append(startStr);
        if (day > 0) {
            builder.append(Long.toString(day)).append(dayStr);
            return builder.toString();
        }
        long hour = (millis / (1000 * 60 * 60)) % 24;
        if (hour > 0) {
            builder.append(Long.toString(hour)).append(hourStr);
            return builder.toString();
        }
        long minute = (millis / (1000 * 60)) % 60;
        // From 30 minutes up only the minute count is printed, so 1,900,000 ms gives 31 plus
        // minuteStr.
        if (minute >= 30) {
            builder.append(Long.toString(minute)).append(minuteStr);
        } else if (minute >= 0 && minute < 30) {
            // Under 30 minutes the value is shown as m:ss with seconds padded to two digits, so
            // 125,000 ms gives 2:05.
            long second = (millis / 1000) % 60;
            if (second >= 10) {
                builder.append(Long.toString(minute)).append(":").append(second+"");
            } else {
                builder.append(Long.toString(minute)).append(":0").append(second+"");
            }
        } else {
            // This branch is reached only when minute is negative, which needs millis of -60,000
            // or less.
            builder.append("0").append(minuteStr);
        }
        return builder.toString();
    }

    /**
     * 获得LeftTime,分秒倒计时
     *
     * @param millis
     * @param startStr
     * @param zeroStr
     * @return
     */
    public static String getTimeOfCountdown(long millis, String startStr, String zeroStr) {
        StringBuilder builder = new StringBuilder();
        // This is the total minutes, not a remainder, so anything of 30 minutes or more falls to
        // the zeroStr branch.
        int minute = (int) (millis / (1000 * 60));

        if (minute >= 0 && minute < 30) {
            long second = (millis / 1000) % 60;
            // Values from 0 to 999 ms count as zero and show zeroStr. Otherwise the result is
            // startStr plus m:ss, so 65,000 ms gives startStr followed by 1:05.
            if (minute == 0 && second == 0) return builder.append(zeroStr).toString();
            if (second >= 10) {
                builder.append(startStr).append(Long.toString(minute)).append(":").append(second+"");

            } else {
                builder.append(startStr).append(Long.toString(minute)).append(":0").append(second+"");
            }
        } else {
            return builder.append(zeroStr).toString();
        }

        return builder.toString();
    }

    /**
     * 获取剩余分钟
     *
     * @param millis
     * @return
     */
    public static int getTimeForMinute(long millis) {
        // Whole minutes, truncated toward zero, so 119,999 ms gives 1.
        return (int) (millis / (1000 * 60));
    }

    /**
     * @param i
     * @return int
     */
    public static int getDaysOfMonth(int i) {
        Calendar calendar = Calendar.getInstance();
        // Moves back i days first, so the result is the length of the month containing that
        // earlier date. An i of 0 or less uses the current month.
        if (i > 0) calendar.add(Calendar.DAY_OF_YEAR, -1 * i);
        return calendar.getActualMaximum(Calendar.DATE);
    }


    /**
     * @param daysInterval
     * @return Calendar
     */
    public static Calendar getDateforInterval(int daysInterval) {
        Calendar c = Calendar.getInstance();
        // Keeps the current time of day. A negative interval moves forward instead of back.
        c.add(Calendar.DAY_OF_YEAR, -1 * daysInterval);
        return c;
    }


    public static Calendar getIntervalTwoMonthCalendar() {
        // This is 60 days back, not two calendar months. Milliseconds are left as they are.
        Calendar calendar = getDateforInterval(60);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }


    public static boolean isInselectRange(Calendar first, Calendar selectDay, Calendar last) {
        // True only when selectDay lies strictly between first and last. Equal to either end counts
        // as outside.
        if (selectDay.after(first) && selectDay.before(last)) {
            return true;
        }
        return false;
    }


    public static boolean isSelectDay(Calendar currentDay, boolean isBlindDay, int month, int day) {
        // A blind day matches at once. Otherwise the 0-based Calendar month is raised by one to
        // compare with the 1-based month, and the year is ignored.
        if (isBlindDay) {
            return true;
        } else {
            int months = currentDay.get(Calendar.MONTH);
            int days = currentDay.get(Calendar.DATE);
            months = months + 1;
            if (months == month && days == day) {
                return true;
            }
        }
        return false;
    }

    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // A four-digit year is taken as written. A two-digit year is placed in
            // SimpleDateFormat's window of 80 years back to 20 ahead of now.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            return "";
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Day plus one rolls over month and year ends through lenient Calendar. The output always
        // has a four-digit year.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }

    /**
     * @param specifiedDay 格式yy-MM-dd HH:mm:ss
     * @return String
     */
    public static String getSpecifiedDayBefore(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // Parsing stops after the date, so a trailing time such as HH:mm:ss is ignored rather
            // than failing.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            return "";
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Day minus one on the 1st rolls to the last day of the previous month.
        c.set(Calendar.DATE, day - 1);

        String dayBefore = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayBefore;
    }

    /**
     * @param specifiedDay
     * @return String
     */
    public static String getSpecifiedDayBefore(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day - 1);
        // This overload prints compact yyyyMMdd, while the String overload prints yyyy-MM-dd.
        String dayBefore = new SimpleDateFormat("yyyyMMdd").format(c.getTime());
        return dayBefore;
    }

    /**
     * @return Calendar
     */
    public static Calendar getTodayCalendar() {
        // Both instances hold the current time, so copying the date fields keeps the same day.
        // Only hour, minute and second are zeroed, and the current millisecond remains.
        Calendar today = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, today.get(Calendar.YEAR));
        c.set(Calendar.MONTH, today.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * 根据年月日获取日历
     *
     * @param year
     * @param month
     * @param day
     * @return Calendar
     */
    public static Calendar getdayCalendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // month is 1-based, so 5 means May. Milliseconds are not cleared, and out-of-range values roll
        // over, so day 32 of January becomes 1 February.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * 获取指定天数的时间，格式为yyyy-MM-dd
     *
     * @param curDataString
     * @param monthAmount
     * @param dayAmount
     * @return
     */
    public static String getSectionDate(String curDataString, int monthAmount, int dayAmount) {
        // Uses yyyy-MM-dd for the result. The input must still be a full yyyy-MM-dd HH:mm:ss
        // string, or empty for now.
        return getSectionDate(curDataString, monthAmount, dayAmount, "yyyy-MM-dd");
    }

    /**
     * 获取指定天数的时间，格式由format指定
     *
     * @param curDataString
     * @param monthAmount
     * @param dayAmount
     * @param format
     * @return
     */
    public static String getSectionDate(String curDataString, int monthAmount, int dayAmount, String format) {
        Date date;
        // Empty input means the current time. Non-empty input that does not parse as yyyy-MM-dd
        // HH:mm:ss returns the empty string.
        if (!StringUtils.isEmpty(curDataString)) {
            date = getDateByFormat(curDataString, "yyyy-MM-dd HH:mm:ss");
            if (date == null) return "";
        } else {
            date = new Date();
        }

        new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Months are added before days, and the order changes results. From 30 January in a
        // non-leap year, one month then one day gives 28 February then 1 March; days first would
        // end on 28 February.
        cal.add(Calendar.MONTH, monthAmount);

        cal.add(Calendar.DATE, dayAmount);

        date = cal.getTime();
        SimpleDateFormat format2 = new SimpleDateFormat(format);
        return format2.format(date);

    }

    /**
     * 获取指定天数的时间，格式为yyyy-MM-dd
     *
     * @param curDataString
     * @param dayAmount
     * @return
     */
    public static String getSectionDate(String curDataString, int dayAmount) {
        // This is the three-argument form with a month offset of 0.
        return getSectionDate(curDataString, 0, dayAmount);

    }

    /**
     * 获取指定天数偏移后的时间毫秒值字符串
     *
     * @param curDataString
     * @param dayAmount
     * @param isZero
     * @return
     */
    public static String getSectionTime(String curDataString, int dayAmount, boolean isZero) {
        Date date;
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // curDataString must be epoch milliseconds as decimal text. Empty text gives the empty
            // string, and a non-numeric value fails in parseLong and is caught.
            if (StringUtils.isEmpty(curDataString)) {
                return "";
            }
            // Formatting to whole seconds and parsing back drops the sub-second part, so 1500
            // comes back as the second that starts at 1000.
            date = format1.parse(format1.format(Long.parseLong(curDataString)));
        } catch (Exception ex) {
            return "";
        }

        new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, 0);

        cal.add(Calendar.DATE, dayAmount);

        // When isZero is set, the result is local midnight of the shifted day; otherwise the time
        // of day is kept. The value is returned as a decimal string of epoch milliseconds.
        if (isZero) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        date = cal.getTime();

        return String.valueOf(date.getTime());
    }

    /**
     * 判断是否是今天
     *
     * @param date
     * @return true表示是今天。false表示不是今天
     */

    public static boolean isToday(Date date) {
        Date now = new Date();
        // The Date getters read fields in the default zone. getYear counts from 1900 on both
        // sides, so the comparison still works.
        if (date.getYear() == now.getYear() &&
                date.getMonth() == now.getMonth() &&
                date.getDate() == now.getDate()) {
            UpdateModuleLogUtils.d("isToday");
            return true;
        }
        return false;
    }

    /**
     * 判断是否是今天或昨天
     *
     * @param date
     * @return true表示是今天或昨天
     */

    public static boolean isTodayOrYesterDay(Date date) {
        // Compares against the current day and then the previous one. Any future date gives false.
        Calendar nowCal = Calendar.getInstance();
        Calendar curCal = Calendar.getInstance();
        curCal.setTime(date);
        if (isSameDate(nowCal, curCal)) {
            return true;
        }
        // Stepping back one day handles month and year ends, so on the 1st the check covers the
        // last day of the previous month.
        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDate(nowCal, curCal)) {
            return true;
        }
        return false;
    }


    /**
     * 比较两个Calendar是否为同一天
     *
     * @param cal1
     * @param cal2
     * @return
     */
    private static boolean isSameDate(Calendar cal1, Calendar cal2) {
        // Compares the calendar date in each Calendar's own zone; the time of day is ignored.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar
                .DAY_OF_MONTH);
    }

    /**
     * 获取指定格式的日期字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String getStringFromDate(Date date, String format) {
        // Formats with the given pattern in the default zone.
        SimpleDateFormat sft = new SimpleDateFormat(format);
        return sft.format(date);

    }

    public static String getDateTimeString(Date date) {
        // Uses the same full date-and-time pattern as DATE_TIME.
        return getStringFromDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 长整转日期字符串
     * @param timeMillis
     * @param format
     * @return
     */
    public static String getDateForLongtoString(long timeMillis, String format) {
        // There is no non-positive guard here, unlike formatTime, so 0 prints the epoch. An
        // invalid pattern prints a stack trace and returns the empty string.
        String dataRtn = "";
        try {
            Date data = new Date(timeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            dataRtn = sdf.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataRtn;
    }

    /**
     * 目标时间格式化方法
     *
     * @param sourceTime       待格式化时间字符串
     * @param originDateFormat 目标时间源格式
     * @param targetDateFormat 目标时间显示格式
     * @return
     */
    public static String getTargetFormatTime(String sourceTime, String originDateFormat, String targetDateFormat) {
        // The input is returned unchanged when it fails the isNotNull check or cannot be parsed
        // with originDateFormat. Parse errors are logged through TakeTaskLogUtils rather than
        // thrown.
        if (StringUtils.isNotNull(sourceTime)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(originDateFormat);
                Date date1 = format.parse(sourceTime);
                SimpleDateFormat format1 = new SimpleDateFormat(targetDateFormat);
                sourceTime = format1.format(date1);
            } catch (Exception e) {
                TakeTaskLogUtils.e(e);
            }

        }
        return sourceTime;
    }

}
