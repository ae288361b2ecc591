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

        public boolean UNFSetAlarmTime(int a0, int a1, int a2, int a3, int a4, int a5, boolean a6) {
            record("UNFSetAlarmTime", a0, a1, a2, a3, a4, a5, a6);
            return false;
        }
        public boolean UNFSetAlarmTime(int a0) {
            record("UNFSetAlarmTime", a0);
            return false;
        }
        public boolean UNFSetPowerOnOffWithWeekly(int[] a0, int[] a1, int[] a2) {
            record("UNFSetPowerOnOffWithWeekly", a0, a1, a2);
            return false;
        }
        public boolean UNFSetPowerOnOffWithDate(int[] a0, int[] a1) {
            record("UNFSetPowerOnOffWithDate", a0, a1);
            return false;
        }
        public boolean UNFAddPowerOnOffWithWeekly(int[] a0, int[] a1, int[] a2) {
            record("UNFAddPowerOnOffWithWeekly", a0, a1, a2);
            return false;
        }
        public boolean UNFAddPowerOnOffWithDate(int[] a0, int[] a1) {
            record("UNFAddPowerOnOffWithDate", a0, a1);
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
        public boolean UNFSetPowerOffTime(int a0, int a1, int a2, int a3, int a4, boolean a5) {
            record("UNFSetPowerOffTime", a0, a1, a2, a3, a4, a5);
            return false;
        }
        public String UNFGetPowerOffTime() {
            record("UNFGetPowerOffTime");
            return null;
        }
        public boolean UNFSetPowerOnTime(int a0, int a1, int a2, int a3, int a4, boolean a5) {
            record("UNFSetPowerOnTime", a0, a1, a2, a3, a4, a5);
            return false;
        }
        public String UNFGetPowerOnTime() {
            record("UNFGetPowerOnTime");
            return null;
        }
        public boolean UNFSetMacAddr(String a0) {
            record("UNFSetMacAddr", a0);
            return false;
        }
        public boolean UNFSetSerialNumber(String a0) {
            record("UNFSetSerialNumber", a0);
            return false;
        }
        public boolean UNFBurnHDCPKey(String a0, int a1) {
            record("UNFBurnHDCPKey", a0, a1);
            return false;
        }
        public String UNFExecuteCommand(String a0) {
            record("UNFExecuteCommand", a0);
            return null;
        }
        public boolean UNFUpdateSystem(String a0) {
            record("UNFUpdateSystem", a0);
            return false;
        }
        public boolean UNFPowerOff() {
            record("UNFPowerOff");
            return false;
        }
        public boolean UNFPowerOff(int a0) {
            record("UNFPowerOff", a0);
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
        public boolean UNFSetPowerOnMode(int a0) {
            record("UNFSetPowerOnMode", a0);
            return false;
        }
        public int UNFGetPowerStatus() {
            record("UNFGetPowerStatus");
            return 0;
        }
        public boolean UNFSetBootLogo(String a0) {
            record("UNFSetBootLogo", a0);
            return false;
        }
        public boolean UNFSetBootAnimation(String a0) {
            record("UNFSetBootAnimation", a0);
            return false;
        }
        public boolean UNFSetSntpServerEnable(boolean a0) {
            record("UNFSetSntpServerEnable", a0);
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
        public String UNFScreenShotWithDirectory(String a0) {
            record("UNFScreenShotWithDirectory", a0);
            return null;
        }
        public boolean UNFCleanScreenShot(String a0) {
            record("UNFCleanScreenShot", a0);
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
        public boolean UNFSetWOLStatus(boolean a0) {
            record("UNFSetWOLStatus", a0);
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
        public boolean UNFSetUsbEnable(boolean a0) {
            record("UNFSetUsbEnable", a0);
            return false;
        }
        public boolean UNFGetUsbEnable() {
            record("UNFGetUsbEnable");
            return false;
        }
        public boolean UNFRotate(int a0) {
            record("UNFRotate", a0);
            return false;
        }
        public String UNFGetKernelVersion() {
            record("UNFGetKernelVersion");
            return null;
        }
        public void UNFSetTime(Object a0) {
            record("UNFSetTime", a0);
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
        public boolean UNFSetTouchControl(boolean a0) {
            record("UNFSetTouchControl", a0);
            return false;
        }
        public String UNFGetDeviceId() {
            record("UNFGetDeviceId");
            return null;
        }
        public boolean UNFSetDeviceId(String a0) {
            record("UNFSetDeviceId", a0);
            return false;
        }
        public boolean UNFUpdateSettingsUiDeviceInfo(String a0) {
            record("UNFUpdateSettingsUiDeviceInfo", a0);
            return false;
        }
        public boolean UNFAddPackageToLowRam(String a0) {
            record("UNFAddPackageToLowRam", a0);
            return false;
        }
        public boolean UNFDeletePackageToLowRam(String a0) {
            record("UNFDeletePackageToLowRam", a0);
            return false;
        }
        public String UNFGetPackagesToLowRam(int a0) {
            record("UNFGetPackagesToLowRam", a0);
            return null;
        }
        public String UNFGetInternalMcuVer() {
            record("UNFGetInternalMcuVer");
            return null;
        }
        public boolean UNFUpdatePanelIndex(String a0) {
            record("UNFUpdatePanelIndex", a0);
            return false;
        }
        public boolean UNFSetDeviceInfoToFactory(int a0, String a1) {
            record("UNFSetDeviceInfoToFactory", a0, a1);
            return false;
        }
        public String UNFGetDeviceInfoFromFactory(int a0) {
            record("UNFGetDeviceInfoFromFactory", a0);
            return null;
        }
        public boolean UNFRegisterNotifyListener(int a0, UNFSystemNotifyListener a1) {
            record("UNFRegisterNotifyListener", a0, a1);
            return false;
        }
        public void UNFUnregisterNotifyListener(UNFSystemNotifyListener a0) {
            record("UNFUnregisterNotifyListener", a0);
        }
}
