/*
 * Persists per-courier app settings, mostly on/off switches, through SharePreferencesUtil using
 * the application context from AppContext. Every getter and setter pair builds its preference name
 * with makeKey, which puts the current courier's employee number in front of a fixed suffix, so
 * each courier keeps separate values on the same device. Getters fall back to a hard-coded default
 * when nothing has been stored. The two string methods let callers store any configuration value
 * under a key of their own.
 */
package com.elmelix.unite.comuser.business;

import com.elmelix.base.AppContext;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;

/**
 * 使用到了SharePreference的设置管理
 */
public class SettingManager {

    /**
     * Defaults to false, so the sign QR code is not shown first until setShowSignQrcFirst(true)
     * has been stored for this courier.
     */
    public static boolean isShowSignQrcFirst() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_ShowSignQrcFirst"), false);
    }

    public static void setShowSignQrcFirst(boolean isShowSignQrcFirst) {
        // Writes under the same suffix as the getter. Renaming either side alone makes the getter
        // read a different preference name and fall back to its default.
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_ShowSignQrcFirst"), isShowSignQrcFirst);
    }

    /**
     * 是否打开"揽件省钱推荐"
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getPickUpRecommendVisible() {
        // Unlike the flag above, this one defaults to true, so a courier who never changed the
        // setting sees it on.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_PickUpRecommend"), true);
    }

    public static void setPickUpRecommendVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_PickUpRecommend"), visible);
    }

    /**
     * 是否打开"聚合相同地址"
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getAggregateAddressState() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_AggregateAddress"), true);
    }

    public static void setAggregateAddressState(boolean state) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_AggregateAddress"), state);
    }

    /**
     * 打开关闭地区电子围栏
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getAoiOpenState() {
        // Defaults to false. The AOI and POI fence flags use separate keys, so setting one never
        // changes the other.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_AoiOpen"), false);
    }

    public static void setAoiOpenState(boolean state) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_AoiOpen"), state);
    }


    /**
     * 打开关闭网点电子围栏
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getPoiCloseState() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_PoiClose"), false);
    }

    public static void setPoiCloseState(boolean state) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_PoiClose"), state);
    }

    /**
     * 是否打开"客户拨打提醒"
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getCallTipsVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_CallTips"), true);
    }

    public static void setCallTipsVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_CallTips"), visible);
    }

    /**
     * 是否打开"一键拨打提醒"
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getOneTouchCallVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_OneTouchCall"), true);
    }

    public static void setOneTouchCallVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_OneTouchCall"), visible);
    }

    /**
     * 是否打开"通知超速提醒"
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getNotifyOverSpeedVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_NotifyOverSpeed"), true);
    }

    public static void setNotifyOverSpeedVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_NotifyOverSpeed"), visible);
    }

    /**
     * 是否打开"司机违章提醒"
     *
     * @return true 为打开，false 为关闭
     */
    public static boolean getNotifyDriverAlarmVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_NotifyDriverAlarm"), true);
    }

    public static void setNotifyDriverAlarmVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_NotifyDriverAlarm"), visible);
    }

    /***
     * 蓝牙语音播报
     *
     * @return true 为开启，false 为关闭，默认 false
     */
    public static boolean getBluetoothPlayVisible() {
        // Bluetooth voice defaults to false, while the general voice announcement below defaults
        // to true. The two are stored under separate keys and read independently.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_BluetoothVoice"), false);
    }

    public static void setBluetoothPlayVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_BluetoothVoice"), visible);
    }

    /**
     * 是否开启语音播报 默认true 开启
     */
    public static boolean isVoiceAnnouncementOn() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_OpenVoiceAnnouncement"), true);
    }

    /**
     * 开启关闭语音播报
     */
    public static void setVoiceAnnouncementOn(boolean isOn) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_OpenVoiceAnnouncement"), isOn);
    }

    /**
     * 查询是否开启语音唤醒 默认true
     */
    public static boolean isVoiceWakeupOn() {
        // Defaults to true when no value has been stored for the current courier.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_OpenVoiceWakeup"), true);
    }

    /**
     * 开启关闭语音唤醒
     */
    public static void setVoiceWakeupOn(boolean isOn) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_OpenVoiceWakeup"), isOn);

    }

    /**
     * 是否启用客户信息提醒
     */
    public static boolean isEnableClientMsgRemind() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_EnableClientMsgRemind"), true);
    }

    public static void setEnableClientMsgRemind(boolean enable) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_EnableClientMsgRemind"), enable);
    }

    /**
     * 是否启用异常信息提醒
     */
    public static boolean isEnableExceptionMsgRemind() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), makeKey("_EnableExceptionMsgRemind"), true);
    }

    public static void setEnableExceptionMsgRemind(boolean enable) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), makeKey("_EnableExceptionMsgRemind"), enable);
    }

    /**
     * 获取公共配置
     * TODO key 最好进行常量定义
     */
    public static String getPdCommonConfig(String key) {
        // The caller's key is joined with an underscore, so key "abc" for employee "1001" reads
        // "1001_abc". A key equal to one of the fixed suffixes without its underscore, such as
        // "AoiOpen", reads the same preference as the matching flag above.
        return SharePreferencesUtil.getString(AppContext.getAppContext(), makeKey("_" + key));
    }

    public static void savePdCommonConfig(String key, String value) {
        // Uses the same key construction as getPdCommonConfig, so a value saved here is read back
        // there only for the same courier.
        SharePreferencesUtil.putString(AppContext.getAppContext(), makeKey("_" + key), value);
    }

    // 制造通用的key
    private static String makeKey(String postKey) {
        // Employee "1001" and suffix "_CallTips" give "1001_CallTips". The courier user info is
        // dereferenced on every call, so it must already be loaded before any setting is read or
        // written. If the employee number changes, values stored earlier stay under the old prefix
        // and the defaults apply again.
        return UserInfoManager.getInstance().getCourierUserInfo().getEmpNum() + postKey;
    }


}
