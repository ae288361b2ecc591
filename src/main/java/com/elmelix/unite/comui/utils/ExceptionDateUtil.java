package com.elmelix.unite.comui.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择滚轮的数据：月、日、时、分列表。列表下标与值一一对应（月、日从 1 起，时、分从 0 起）。
 */
public class ExceptionDateUtil {

    private ExceptionDateUtil() {
    }

    /** 1 to 12. */
    public static List<String> createMonthList(Context context) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(String.format(Locale.getDefault(), "%02d", i));
        }
        return list;
    }

    /** Twelve months starting at currentMonth (1-based) and wrapping past December. */
    public static List<String> createMonthListFor2(Context context, int currentMonth) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            int m = (currentMonth - 1 + i) % 12 + 1;
            list.add(String.format(Locale.getDefault(), "%02d", m));
        }
        return list;
    }

    /** The days of the given month (1-based) in the given year. */
    public static List<String> createDayList(int year, int month, Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            list.add(String.format(Locale.getDefault(), "%02d", i));
        }
        return list;
    }

    /** The days of the month of the given date; day-1 is today's position, day the next day's. */
    public static List<String> getDayAndTomorrowList(int year, int month, int day, Context context) {
        return createDayList(year, month, context);
    }

    /** 00 to 23. */
    public static List<String> createHourList(Context context) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(String.format(Locale.getDefault(), "%02d", i));
        }
        return list;
    }

    /** The hours a slot may start at; index equals the hour. */
    public static List<String> createPartOfHourList(Context context) {
        return createHourList(context);
    }

    /** 00 to 59. */
    public static List<String> createMinuteList(Context context) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list.add(String.format(Locale.getDefault(), "%02d", i));
        }
        return list;
    }
}
