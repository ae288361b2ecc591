// Stand-in for the older (3.x) middleware's UNFSystem client (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.System;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.bean.*;
import xbh.platform.aidl.listener.*;
import com.talrarex.sdk_interface.sdk_listener.*;

/**
 * Stands in for the middleware's system client. Each method only records its call, with array
 * arguments expanded by deepToString, in CALLS. It then returns a fixed false, 0 or null, so no
 * power schedule, reboot, command or setting takes effect. UNFRegisterNotifyListener keeps no
 * reference to the listener, so no listener passed to it is ever called back.
 */
public class UNFSystem {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    private static final UNFSystem sInstance = new UNFSystem();

    public static UNFSystem getInstance() {
        return sInstance;
    }

        public boolean UNFSetAlarmTime(int year, int month, int day, int hour, int minute, int second, boolean isBoot) {
            record("UNFSetAlarmTime", year, month, day, hour, minute, second, isBoot);
            return false;
        }
        public boolean UNFSetAlarmTime(int delay) {
            record("UNFSetAlarmTime", delay);
            return false;
        }
        public boolean UNFSetPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute) {
            record("UNFSetPowerOnOffWithWeekly", week, hour, minute);
            return false;
        }
        public boolean UNFSetPowerOnOffWithDate(int[] date, int[] time) {
            record("UNFSetPowerOnOffWithDate", date, time);
            return false;
        }
        public boolean UNFAddPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute) {
            record("UNFAddPowerOnOffWithWeekly", week, hour, minute);
            return false;
        }
        public boolean UNFAddPowerOnOffWithDate(int[] date, int[] time) {
            record("UNFAddPowerOnOffWithDate", date, time);
            return false;
        }
        public String UNFGetPowerOnOffWithWeeklyJson() {
            record("UNFGetPowerOnOffWithWeeklyJson");
            return null;
        }
        public String UNFGetPowerOnOffWithDateJson() {
            record("UNFGetPowerOnOffWithDateJson");
            return null;
        }
        public boolean UNFCleanPowerOnOffWithWeeklyData() {
            record("UNFCleanPowerOnOffWithWeeklyData");
            return false;
        }
        public boolean UNFCleanPowerOnOffWithDateData() {
            record("UNFCleanPowerOnOffWithDateData");
            return false;
        }
        public boolean UNFSetPowerOffTime(int hour, int minute, int second, int beepCount, int delay, boolean isBoot) {
            record("UNFSetPowerOffTime", hour, minute, second, beepCount, delay, isBoot);
            return false;
        }
        public String UNFGetPowerOffTime() {
            record("UNFGetPowerOffTime");
            return null;
        }
        public boolean UNFSetPowerOnTime(int hour, int minute, int second, int beepCount, int eOnOffFlag, boolean isBoot) {
            record("UNFSetPowerOnTime", hour, minute, second, beepCount, eOnOffFlag, isBoot);
            return false;
        }
        public String UNFGetPowerOnTime() {
            record("UNFGetPowerOnTime");
            return null;
        }
        public boolean UNFSetMacAddr(String macaddr) {
            record("UNFSetMacAddr", macaddr);
            return false;
        }
        public boolean UNFSetSerialNumber(String serialNum) {
            record("UNFSetSerialNumber", serialNum);
            return false;
        }
        public boolean UNFBurnHDCPKey(String filename, int keytype) {
            record("UNFBurnHDCPKey", filename, keytype);
            return false;
        }
        public String UNFExecuteCommand(String command) {
            record("UNFExecuteCommand", command);
            return null;
        }
        public boolean UNFUpdateSystem(String filePath) {
            record("UNFUpdateSystem", filePath);
            return false;
        }
        public boolean UNFPowerOff() {
            record("UNFPowerOff");
            return false;
        }
        public boolean UNFPowerOff(int second) {
            record("UNFPowerOff", second);
            return false;
        }
        public boolean UNFReboot() {
            record("UNFReboot");
            return false;
        }
        public int UNFGetPowerOnMode() {
            record("UNFGetPowerOnMode");
            return 0;
        }
        public boolean UNFSetPowerOnMode(int mode) {
            record("UNFSetPowerOnMode", mode);
            return false;
        }
        public int UNFGetPowerStatus() {
            record("UNFGetPowerStatus");
            return 0;
        }
        public boolean UNFSetBootLogo(String path) {
            record("UNFSetBootLogo", path);
            return false;
        }
        public boolean UNFSetBootAnimation(String filePath) {
            record("UNFSetBootAnimation", filePath);
            return false;
        }
        public boolean UNFSetSntpServerEnable(boolean flag) {
            record("UNFSetSntpServerEnable", flag);
            return false;
        }
        public boolean UNFGetSntpServerEnable() {
            record("UNFGetSntpServerEnable");
            return false;
        }
        public String UNFGetPanelResolution() {
            record("UNFGetPanelResolution");
            return null;
        }
        public String UNFScreenShotWithDirectory(String filePath) {
            record("UNFScreenShotWithDirectory", filePath);
            return null;
        }
        public boolean UNFCleanScreenShot(String path) {
            record("UNFCleanScreenShot", path);
            return false;
        }
        public String UNFScreenShot() {
            record("UNFScreenShot");
            return null;
        }
        public boolean UNFGetWOLStatus() {
            record("UNFGetWOLStatus");
            return false;
        }
        public boolean UNFSetWOLStatus(boolean on) {
            record("UNFSetWOLStatus", on);
            return false;
        }
        public String UNFGetCurrentBuildTime() {
            record("UNFGetCurrentBuildTime");
            return null;
        }
        public String UNFGetCurrentModelName() {
            record("UNFGetCurrentModelName");
            return null;
        }
        public String UNFGetCurrentUserCode() {
            record("UNFGetCurrentUserCode");
            return null;
        }
        public String UNFGetSerialNumber() {
            record("UNFGetSerialNumber");
            return null;
        }
        public boolean UNFSetUsbEnable(boolean on) {
            record("UNFSetUsbEnable", on);
            return false;
        }
        public boolean UNFGetUsbEnable() {
            record("UNFGetUsbEnable");
            return false;
        }
        public boolean UNFRotate(int angle) {
            record("UNFRotate", angle);
            return false;
        }
        public String UNFGetKernelVersion() {
            record("UNFGetKernelVersion");
            return null;
        }
        public void UNFSetTime(Object timeInMillis) {
            record("UNFSetTime", timeInMillis);
        }
        public boolean UNFGotoSleep() {
            record("UNFGotoSleep");
            return false;
        }
        public boolean UNFWakeUP() {
            record("UNFWakeUP");
            return false;
        }
        public boolean UNFGetTouchControl() {
            record("UNFGetTouchControl");
            return false;
        }
        public boolean UNFSetTouchControl(boolean on) {
            record("UNFSetTouchControl", on);
            return false;
        }
        public String UNFGetDeviceId() {
            record("UNFGetDeviceId");
            return null;
        }
        public boolean UNFSetDeviceId(String deviceId) {
            record("UNFSetDeviceId", deviceId);
            return false;
        }
        public boolean UNFUpdateSettingsUiDeviceInfo(String cmd) {
            record("UNFUpdateSettingsUiDeviceInfo", cmd);
            return false;
        }
        public boolean UNFAddPackageToLowRam(String packageName) {
            record("UNFAddPackageToLowRam", packageName);
            return false;
        }
        public boolean UNFDeletePackageToLowRam(String packageName) {
            record("UNFDeletePackageToLowRam", packageName);
            return false;
        }
        public String UNFGetPackagesToLowRam(int cmd) {
            record("UNFGetPackagesToLowRam", cmd);
            return null;
        }
        public String UNFGetInternalMcuVer() {
            record("UNFGetInternalMcuVer");
            return null;
        }
        public boolean UNFUpdatePanelIndex(String cmd) {
            record("UNFUpdatePanelIndex", cmd);
            return false;
        }
        public boolean UNFSetDeviceInfoToFactory(int cmdSet, String cmdInfo) {
            record("UNFSetDeviceInfoToFactory", cmdSet, cmdInfo);
            return false;
        }
        public String UNFGetDeviceInfoFromFactory(int cmdSet) {
            record("UNFGetDeviceInfoFromFactory", cmdSet);
            return null;
        }
        public boolean UNFRegisterNotifyListener(int msgCode, UNFSystemNotifyListener listener) {
            record("UNFRegisterNotifyListener", msgCode, listener);
            return false;
        }
        public void UNFUnregisterNotifyListener(UNFSystemNotifyListener listener) {
            record("UNFUnregisterNotifyListener", listener);
        }
}
