/*
 * Turns a password expiry date string in yyyy-MM-dd form into a count of whole days left, and
 * tests whether that count falls in the 15-day warning range. getDates uses the sentinel -1 when
 * there is no usable data and -2 when the date has already passed. isLessThanFifteen takes a value
 * as getDates returns it: the expired sentinel -2 passes its check, but -1 does not.
 */
package com.elmelix.unite.comuser.utils;

import com.elmelix.unite.comui.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ComUserUtil {
    /*
    初始化密码到期天数 -1 未获取到数据
     */
    public final static int NO_DATA = -1;


    /**
     * 密码已过期
     */
    public final static int DATA_EXPIRE = -2;


    /**
     * 密码过期提示天数范围
     */
    private final static long MAX_EXPIRE_DAYS = 15;


    /*
    初始化密码到期天数格式
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Private, so the class is used only through its static members.
     */
    private ComUserUtil() {
        new Throwable("ComUserUtil class");
    }

    /**
     * 解析日期格式，返回密码剩余天数
     */
    public static int getDates(String passwordExpireDate) {
        int dates = NO_DATA;
        if (StringUtils.isEmpty(passwordExpireDate)) {
            return dates;
        }
        try {
            UserLogUtils.d("密码到期日期：" + passwordExpireDate);
            // A new formatter is created on each call because SimpleDateFormat instances hold
            // mutable parse state.
            SimpleDateFormat dft = new SimpleDateFormat(DATE_FORMAT);
            //密码到期时间
            long changeDate = dft.parse(passwordExpireDate).getTime();
            UserLogUtils.d("密码到期修改解析时间：" + changeDate);
            //当前时间
            long currentTimeMillis = System.currentTimeMillis();
            // Formatting now and parsing it back drops the time of day, so 15:30 today becomes
            // 00:00 today in the default time zone, matching how the expiry date was parsed.
            String currentTimeDate = dft.format(new Date(currentTimeMillis));
            UserLogUtils.d("当前日期：" + currentTimeDate);
            //当前时间修改时间
            long currentChangeTime = dft.parse(currentTimeDate).getTime();
            // A parse that lands exactly on the epoch is treated as missing data and gives -1.
            if (0 == currentChangeTime || 0 == changeDate) {
                UserLogUtils.d("日期时间为 0 ");
                return dates;
            }
            if (currentChangeTime <= changeDate) {
                UserLogUtils.d("当前日期修改解析时间：" + currentChangeTime);
                // Integer division floors to whole days: an expiry three days after today gives
                // 259200000 / 86400000 = 3, and an expiry of today gives 0.
                dates = (int) ((changeDate - currentChangeTime) / (1000 * 60 * 60 * 24));
                dates = Math.abs(dates);
                UserLogUtils.d("密码剩余：" + dates + "天到期");
            } else {
                dates = DATA_EXPIRE;
                UserLogUtils.d("密码已过期");
            }
        } catch (ParseException e) {
            UserLogUtils.e("日期时间解析错误: e " + e);
        }
        return dates;
    }


    /**
     * 是否小于过期时间系数
     *
     * @param dates
     * @return
     */
    public static boolean isLessThanFifteen(int dates) {
        // True for counts 0 through 14 and for -2, false for -1 and for 15 or more.
        return NO_DATA != dates && dates < MAX_EXPIRE_DAYS;
    }


}
