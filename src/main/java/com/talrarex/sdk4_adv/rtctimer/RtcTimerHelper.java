/*
 * Routes RTC clock, alarm wake-up and scheduled power on/off requests to one of three backends,
 * chosen on every call by UserAPI.getInstance().getMWVersionCode(). MW_VER_3 goes to UNFSystem.
 * For the single power-on and power-off times it goes to UNFSystem or a provider-backed string
 * store, depending on the chip type property. MW_VER_4 goes to the RTC timer interface from
 * XbhAidlApi. Any other code goes to the ADV RTC timer helper of the ADV API manager, when both
 * exist. A RemoteException is printed, not thrown, and failures or a missing backend give false
 * for boolean methods and null for String ones.
 */
package com.talrarex.sdk4_adv.rtctimer;

import android.os.RemoteException;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.sdk4_adv.database.DatabaseHelper;
import com.talrarex.unf4.Dao.UNFDatabase;
import com.talrarex.unf4.System.UNFSystem;

import xbh.platform.aidl.XbhAidlApi;

public class RtcTimerHelper
{
    private final static String TAG = "XBH-SDK-RtcTimerHelper";
    /**
     * Static but assigned in the constructor, so each new RtcTimerHelper replaces the one helper
     * that all instances share. Only the MW_VER_3 non-"2381" branches of the four power-on/off
     * time methods read it. Those branches need at least one instance to have been constructed
     * first.
     */
    private static DatabaseHelper mDatabaseHelper;

    /**
     * Each construction creates a fresh DatabaseHelper and overwrites the shared static field.
     */
    public RtcTimerHelper(){
        mDatabaseHelper = new DatabaseHelper();
    }
    /**
     * On MW_VER_3 nothing happens at all. On MW_VER_4 a RemoteException is printed and swallowed,
     * so this void method gives the caller no sign of failure.
     */
    public void initSystemTime(){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getRtcTimerInterface().initSystemTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // The manager and its RTC helper are both null-checked, and if either is missing
                // the request is skipped silently. Each getter is called again for the actual call
                // instead of being kept in a local.
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().initSystemTime();
                }
                break;
        }
    }

    /**
     * Same three-way routing and silent failure handling as initSystemTime, and likewise a no-op
     * on MW_VER_3.
     */
    public void setSystemTimeByRtcTime(){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getRtcTimerInterface().setSystemTimeByRtcTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().setSystemTimeByRtcTime();
                }
                break;
        }
    }

    /**
     * Same routing as the two methods above. Nothing is done on MW_VER_3, and MW_VER_4 errors are
     * only printed.
     */
    public void setRTCTimeBySystemTime(){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTimeBySystemTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().setRTCTimeBySystemTime();
                }
                break;
        }
    }
    /*
     * 设置超精时间
     * @param year 年
     * @param month 月
     * @param day 日
     * @param hour 时
     * @param minute 分
     * @param second 秒
     * @param week 周
     * */
    public boolean setRTCTime(int year, int month, int day, int hour, int minute, int second, int week){
        // MW_VER_3 returns false without touching any backend, so a false result here does not
        // always mean a backend refused the time.
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return false;
            case UserAPI.MW_VER_4:
                try {
                    // All seven values, week included, are forwarded unchanged. No range check is
                    // made on any branch of this method.
                    return XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTime(year, month, day, hour, minute, second, week);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper()
                        .setRTCTime(year, month, day, hour, minute, second, week);
                }
                return false;
        }
    }
    /*
     * 绝对时间超精唤醒
     * @param year 年
     * @param month 月
     * @param day 日
     * @param hour 时
     * @param minute 分
     * @param second 秒
     * @param isBoot 是否是开机状态
     * */
    public boolean setRtcAlarmTime(int year, int month, int day, int hour, int minute, int second, boolean isBoot){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                // On MW_VER_3 the seven-argument UNFSetAlarmTime overload is used, with isBoot
                // passed straight through.
                return UNFSystem.getInstance().UNFSetAlarmTime(year, month, day, hour, minute, second, isBoot);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTime(year, month, day, hour, minute, second, isBoot);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper()
                        .setRtcAlarmTime(year, month, day, hour, minute, second, isBoot);
                }
                return false;
        }
    }
    /*
     * 相对时间超精唤醒
     * @param delay 延迟时间
     * */
    public boolean setRtcAlarmTimeBydelay(int delay){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                // MW_VER_3 uses the one-argument UNFSetAlarmTime overload. On every branch, delay
                // is passed on without conversion or range check.
                return UNFSystem.getInstance().UNFSetAlarmTime(delay);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTimeBydelay(delay);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().setRtcAlarmTimeBydelay(delay);
                }
                return false;
        }
    }
    /*
     * 每周定时开关机
     *
     * @param week      [int:0-6]         周日为0，周一为1，以此类推
     * @param hour      [int:0-23]        小时
     * @param minute    [int:0-59]        分钟
     */
    public boolean setPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute){
        // week, hour and minute are parallel arrays. Their lengths are not compared here, and the
        // same array objects reach whichever backend is chosen.
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFSetPowerOnOffWithWeekly(week, hour, minute);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOnOffWithWeekly(week, hour, minute);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper()
                        .setPowerOnOffWithWeekly(week, hour, minute);
                }
                return false;
        }
    }
    /*
     * 自定义日期定时开关机
     *
     * @param date      具体日期
     * @param time      时间点
     */
    public boolean setPowerOnOffWithDate(int[] date, int[] time){
        // date and time are forwarded as given. Their layout is left to the backend, since nothing
        // here reads or checks the elements.
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFSetPowerOnOffWithDate(date, time);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOnOffWithDate(date, time);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().setPowerOnOffWithDate(date, time);
                }
                return false;
        }
    }
    /*
     * 每周定时开关机追加方式
     *
     * @param week      [int:0-6]         周日为0，周一为1，以此类推
     * @param hour      [int:0-23]        小时
     * @param minute    [int:0-59]        分钟
     */
    public boolean addPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute){
        // Routing and argument handling are the same as setPowerOnOffWithWeekly, and only the
        // backend method differs on each branch. The result reflects the backend, or false on a
        // RemoteException or missing ADV helper.
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFAddPowerOnOffWithWeekly(week, hour, minute);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().addPowerOnOffWithWeekly(week, hour, minute);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().addPowerOnOffWithWeekly(week, hour, minute);
                }
                return false;
        }
    }

    /*
     * 自定义日期定时开关机追加方式
     *
     * @param date      具体日期
     * @param time      时间点
     */
    public boolean addPowerOnOffWithDate(int[] date, int[] time){
        // Same routing as setPowerOnOffWithDate, with the add variant of each backend method.
        // Failures map to false in the same way.
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFAddPowerOnOffWithDate(date, time);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().addPowerOnOffWithDate(date, time);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().addPowerOnOffWithDate(date, time);
                }
                return false;
        }
    }
    /*
     * 获取每周定时开关机的数据json
     * */
    public String getPowerOnOffWithWeeklyJson(){
        // Gives null, not an empty string, when the MW_VER_4 call throws or the ADV helper is
        // missing. On MW_VER_3 the UNFSystem string is returned untouched.
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetPowerOnOffWithWeeklyJson();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOnOffWithWeeklyJson();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().getPowerOnOffWithWeeklyJson();
                }
                return null;
        }
    }
    /*
     * 获取自定义日期定时开关机的数据json
     * */
    public String getPowerOnOffWithDateJson(){
        // Same null-on-failure behaviour as getPowerOnOffWithWeeklyJson, but it reads the
        // date-based schedule from each backend.
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetPowerOnOffWithDateJson();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOnOffWithDateJson();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().getPowerOnOffWithDateJson();
                }
                return null;
        }
    }
    /**
     * A false result can mean a backend refusal, a RemoteException or a missing ADV helper, and
     * callers cannot tell these apart.
     */
    public boolean cleanPowerOnOffWithWeeklyData(){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFCleanPowerOnOffWithWeeklyData();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().cleanPowerOnOffWithWeeklyData();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().cleanPowerOnOffWithWeeklyData();
                }
                return false;
        }
    }
    /**
     * Same routing and false-on-failure rule as cleanPowerOnOffWithWeeklyData, calling the
     * date-based clean method of each backend.
     */
    public boolean cleanPowerOnOffWithDateData(){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFCleanPowerOnOffWithDateData();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().cleanPowerOnOffWithDateData();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().cleanPowerOnOffWithDateData();
                }
                return false;
        }
    }
    /*
     * 设置定时关机时间，isBoot 为 false 时清除设置
     * */
    public boolean setPowerOffTime(int hour, int minute, int second, int beepCount, int delay, boolean isBoot){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                // The property is read with "" as default, so a missing chip type fails the
                // contains("2381") test and takes the provider branch. Only a chip type string
                // containing 2381 uses UNFSystem.
                String mPlatformInfo = UNFDatabase.getInstance().UNFGetStringSystemProperties("ro.product.chip.type", "");
                if (mPlatformInfo.contains("2381")) {
                    return UNFSystem.getInstance().UNFSetPowerOffTime(hour, minute, second, beepCount, delay, isBoot);
                } else {
                    if (isBoot) {
                        // The five values are joined with dashes. For example, hour 22, minute 30,
                        // second 0, beepCount 3 and delay 10 store "22-30-0-3-10", which
                        // getPowerOffTime returns unchanged on this branch.
                        String info = String.format("%d-%d-%d-%d-%d",
                                hour, minute, second, beepCount, delay);
                        return mDatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, info);
                    } else {
                        // Clearing writes an empty string under TIMING_POWER_OFF instead of the
                        // formatted fields.
                        return mDatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
                    }
                }

            // Every path in the MW_VER_3 case returns, so control never falls through into this
            // case.
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOffTime(hour, minute, second, beepCount, delay, isBoot);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper()
                        .setPowerOffTime(hour, minute, second, beepCount, delay, isBoot);
                }
                return false;
        }
    }
    /*
     * 获取定时关机时间
     * */
    public String getPowerOffTime(){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                // Uses the same chip type test as setPowerOffTime. The two must agree, or a value
                // written to one store would be read back from the other.
                String mPlatformInfo = UNFDatabase.getInstance().UNFGetStringSystemProperties("ro.product.chip.type", "");
                if (mPlatformInfo.contains("2381")) {
                    return UNFSystem.getInstance().UNFGetPowerOffTime();
                } else {
                    // Returns the raw dash-joined string stored by setPowerOffTime, without
                    // parsing it.
                    return mDatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF);
                }
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOffTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().getPowerOffTime();
                }
                return null;
        }
    }
    /*
     * 设置定时开机时间，isBoot 为 false 时清除设置
     * */
    public boolean setPowerOnTime(int hour, int minute, int second, int beepCount, int eOnOffFlag, boolean isBoot){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                String mPlatformInfo = UNFDatabase.getInstance().UNFGetStringSystemProperties("ro.product.chip.type", "");
                // The same chip type test chooses UNFSystem or the provider. isBoot false clears
                // the stored value on the provider branch only through the empty-string write
                // below.
                if (mPlatformInfo.contains("2381")) {
                    return UNFSystem.getInstance().UNFSetPowerOnTime(hour, minute, second, beepCount, eOnOffFlag, isBoot);
                } else {
                    if (isBoot) {
                        // Same format as setPowerOffTime, but the fifth field is eOnOffFlag. For
                        // example, 7, 0, 0, 1 and flag 2 give "7-0-0-1-2".
                        String info = String.format("%d-%d-%d-%d-%d",
                                hour, minute, second, beepCount, eOnOffFlag);
                        return mDatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, info);
                    } else {
                        // Writes an empty string under TIMING_POWER_ON, which is kept separate
                        // from TIMING_POWER_OFF so on and off settings never overwrite each other.
                        return mDatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
                    }
                }
            case UserAPI.MW_VER_4:
                try {
                    // On MW_VER_4 all six arguments go to the remote interface unchanged, and a
                    // RemoteException yields false.
                    return XbhAidlApi.getInstance().getRtcTimerInterface().setPowerOnTime(hour, minute, second, beepCount, eOnOffFlag, isBoot);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper()
                        .setPowerOnTime(hour, minute, second, beepCount, eOnOffFlag, isBoot);
                }
                return false;
        }
    }
    /*
     * 获取定时开机时间
     * */
    public String getPowerOnTime(){
        switch (UserAPI.getInstance().getMWVersionCode()){
            case UserAPI.MW_VER_3:
                // Mirrors the test in setPowerOnTime so reads come from the store that the setter
                // wrote to.
                String mPlatformInfo = UNFDatabase.getInstance().UNFGetStringSystemProperties("ro.product.chip.type", "");
                if (mPlatformInfo.contains("2381")) {
                    return UNFSystem.getInstance().UNFGetPowerOnTime();
                } else {
                    // Returns the stored dash-joined string as it is.
                    return mDatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON);
                }
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getRtcTimerInterface().getPowerOnTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                    && UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper() != null){
                    return UserAPI.getInstance().getAdvApiManager().getADVRtcTimerHelper().getPowerOnTime();
                }
                // Null here means either no ADV API manager or no ADV RTC timer helper, not an
                // empty schedule.
                return null;
        }
    }
}
