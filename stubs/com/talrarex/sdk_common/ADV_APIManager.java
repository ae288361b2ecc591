// Stand-in for the ADV middleware API manager (com.talrarex.sdk_common), present only on the LangGe
// (hidpt) boards with a newer middleware. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.sdk_common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.bean.*;
import xbh.platform.aidl.listener.*;
import com.talrarex.sdk_interface.sdk_listener.*;

import com.talrarex.sdk_interface.client.IUserAPI;

public class ADV_APIManager {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    public ADV_APIManager(Context context) {
        record("new");
    }

    public IUserAPI getADVUserAPI() {
        record("getADVUserAPI");
        return null;
    }

    public ADVAppCommHelper getADVAppCommHelper() {
        return new ADVAppCommHelper();
    }

    public static class ADVAppCommHelper {
        public boolean silentInstallApp(String apkPath) {
            record("ADVAppCommHelper.silentInstallApp", apkPath);
            return false;
        }
        public boolean silentUninstallApp(String packageName) {
            record("ADVAppCommHelper.silentUninstallApp", packageName);
            return false;
        }
        public boolean killRunningApp(String packageName) {
            record("ADVAppCommHelper.killRunningApp", packageName);
            return false;
        }
        public boolean clearApplicationCacheData(String packageName) {
            record("ADVAppCommHelper.clearApplicationCacheData", packageName);
            return false;
        }
        public boolean clearApplicationUserData(String packageName) {
            record("ADVAppCommHelper.clearApplicationUserData", packageName);
            return false;
        }
        public String getAppTaskThumbnail(int taskId, boolean isReducedResolution) {
            record("ADVAppCommHelper.getAppTaskThumbnail", taskId, isReducedResolution);
            return null;
        }
        public boolean removeAppTask(int taskId) {
            record("ADVAppCommHelper.removeAppTask", taskId);
            return false;
        }
        public boolean updateTaskSnapshot() {
            record("ADVAppCommHelper.updateTaskSnapshot");
            return false;
        }
        public boolean startAppByPackageName(String packageName) {
            record("ADVAppCommHelper.startAppByPackageName", packageName);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean status) {
            record("ADVAppCommHelper.setForbidInstallAppsStatus", status);
            return false;
        }
        public boolean getForbidInstallAppsStatus() {
            record("ADVAppCommHelper.getForbidInstallAppsStatus");
            return false;
        }
        public String getPowerProtect() {
            record("ADVAppCommHelper.getPowerProtect");
            return null;
        }
        public void setPowerProtect(String packageName) {
            record("ADVAppCommHelper.setPowerProtect", packageName);
        }
        public String getAppProtectPackageName() {
            record("ADVAppCommHelper.getAppProtectPackageName");
            return null;
        }
        public void setAppProtect(String packageName, int seconds) {
            record("ADVAppCommHelper.setAppProtect", packageName, seconds);
        }
        public String getAppProtectTime() {
            record("ADVAppCommHelper.getAppProtectTime");
            return null;
        }
        public boolean silentInstallAppStart(String uri, boolean start) {
            record("ADVAppCommHelper.silentInstallAppStart", uri, start);
            return false;
        }
    }

    public ADVBurningHelper getADVBurningHelper() {
        return new ADVBurningHelper();
    }

    public static class ADVBurningHelper {
        public boolean BurningMacAddr(String macaddr) {
            record("ADVBurningHelper.BurningMacAddr", macaddr);
            return false;
        }
        public boolean Burningserialnumber(String serialnumber) {
            record("ADVBurningHelper.Burningserialnumber", serialnumber);
            return false;
        }
        public boolean burnHdcpByName(String filename, int keytype) {
            record("ADVBurningHelper.burnHdcpByName", filename, keytype);
            return false;
        }
    }

    public ADVDatabaseHelper getADVDatabaseHelper() {
        return new ADVDatabaseHelper();
    }

    public static class ADVDatabaseHelper {
        public boolean setSystemProperties(String key, String value) {
            record("ADVDatabaseHelper.setSystemProperties", key, value);
            return false;
        }
        public String getStringSystemProperties(String key, Object defaultVal) {
            record("ADVDatabaseHelper.getStringSystemProperties", key, defaultVal);
            return null;
        }
        public String getStringSystemProperties(String key, String defaultVal) {
            record("ADVDatabaseHelper.getStringSystemProperties", key, defaultVal);
            return null;
        }
        public int getIntSystemProperties(String key, int defaultVal) {
            record("ADVDatabaseHelper.getIntSystemProperties", key, defaultVal);
            return 0;
        }
        public long getLongSystemProperties(String key, long defaultVal) {
            record("ADVDatabaseHelper.getLongSystemProperties", key, defaultVal);
            return 0;
        }
        public boolean getBooleanSystemProperties(String key, boolean defaultVal) {
            record("ADVDatabaseHelper.getBooleanSystemProperties", key, defaultVal);
            return false;
        }
    }

    public ADVDeviceHelper getADVDeviceHelper() {
        return new ADVDeviceHelper();
    }

    public static class ADVDeviceHelper {
        public boolean set4gModulePower(boolean on) {
            record("ADVDeviceHelper.set4gModulePower", on);
            return false;
        }
        public boolean set4gModuleReset(boolean on) {
            record("ADVDeviceHelper.set4gModuleReset", on);
            return false;
        }
    }

    public ADVEthernetHelper getADVEthernetHelper() {
        return new ADVEthernetHelper();
    }

    public static class ADVEthernetHelper {
        public boolean registerEthernetListener(ISDK_IEthernetListener listener) {
            record("ADVEthernetHelper.registerEthernetListener", listener);
            return false;
        }
        public boolean unRegisterEthernetListener(ISDK_IEthernetListener listener) {
            record("ADVEthernetHelper.unRegisterEthernetListener", listener);
            return false;
        }
        public boolean setEthernetEnable(boolean enable) {
            record("ADVEthernetHelper.setEthernetEnable", enable);
            return false;
        }
        public boolean getEthernetEnable() {
            record("ADVEthernetHelper.getEthernetEnable");
            return false;
        }
        public boolean setEthernetDHCP() {
            record("ADVEthernetHelper.setEthernetDHCP");
            return false;
        }
        public boolean setEthernetStatic(String ip, String netmask, String gateway, String dns1, String dns2) {
            record("ADVEthernetHelper.setEthernetStatic", ip, netmask, gateway, dns1, dns2);
            return false;
        }
        public List<String> getEthernetInfo() {
            record("ADVEthernetHelper.getEthernetInfo");
            return null;
        }
        public String getEthernetMode() {
            record("ADVEthernetHelper.getEthernetMode");
            return null;
        }
        public String getEthernetMacAddr() {
            record("ADVEthernetHelper.getEthernetMacAddr");
            return null;
        }
        public String getEthernetIPAddress() {
            record("ADVEthernetHelper.getEthernetIPAddress");
            return null;
        }
        public String getEthernetMask() {
            record("ADVEthernetHelper.getEthernetMask");
            return null;
        }
        public String getEthernetGateWay() {
            record("ADVEthernetHelper.getEthernetGateWay");
            return null;
        }
        public String getEthernetDNS1() {
            record("ADVEthernetHelper.getEthernetDNS1");
            return null;
        }
        public String getEthernetDNS2() {
            record("ADVEthernetHelper.getEthernetDNS2");
            return null;
        }
        public boolean setOpsNetState(boolean enable) {
            record("ADVEthernetHelper.setOpsNetState", enable);
            return false;
        }
        public boolean getOpsNetState() {
            record("ADVEthernetHelper.getOpsNetState");
            return false;
        }
        public boolean setDialUp(String name, String pwd) {
            record("ADVEthernetHelper.setDialUp", name, pwd);
            return false;
        }
        public String getDialUpUserName() {
            record("ADVEthernetHelper.getDialUpUserName");
            return null;
        }
        public String getDialUpUserPwd() {
            record("ADVEthernetHelper.getDialUpUserPwd");
            return null;
        }
        public boolean setGlobalProxy(String url, int port, List<String> stringList) {
            record("ADVEthernetHelper.setGlobalProxy", url, port, stringList);
            return false;
        }
        public boolean closeGlobalProxy() {
            record("ADVEthernetHelper.closeGlobalProxy");
            return false;
        }
        public boolean getEthernetPlugState() {
            record("ADVEthernetHelper.getEthernetPlugState");
            return false;
        }
        public boolean setNetworkSharingEnable(boolean enabled) {
            record("ADVEthernetHelper.setNetworkSharingEnable", enabled);
            return false;
        }
        public boolean getNetworkSharingEnable() {
            record("ADVEthernetHelper.getNetworkSharingEnable");
            return false;
        }
    }

    public ADVPictureHelper getADVPictureHelper() {
        return new ADVPictureHelper();
    }

    public static class ADVPictureHelper {
        public boolean registerPictureListener(ISDK_IPictureListener listener) {
            record("ADVPictureHelper.registerPictureListener", listener);
            return false;
        }
        public boolean unRegisterPictureListener(ISDK_IPictureListener listener) {
            record("ADVPictureHelper.unRegisterPictureListener", listener);
            return false;
        }
        public boolean setBacklightEnable(boolean enable) {
            record("ADVPictureHelper.setBacklightEnable", enable);
            return false;
        }
        public boolean getBacklightEnable() {
            record("ADVPictureHelper.getBacklightEnable");
            return false;
        }
        public int getBacklightMode() {
            record("ADVPictureHelper.getBacklightMode");
            return 0;
        }
        public boolean setBacklightMode(int mode) {
            record("ADVPictureHelper.setBacklightMode", mode);
            return false;
        }
        public boolean setBacklight(int level) {
            record("ADVPictureHelper.setBacklight", level);
            return false;
        }
        public boolean setBacklight_nosave(int level) {
            record("ADVPictureHelper.setBacklight_nosave", level);
            return false;
        }
        public int getBacklight() {
            record("ADVPictureHelper.getBacklight");
            return 0;
        }
        public boolean setContrast(int contrast) {
            record("ADVPictureHelper.setContrast", contrast);
            return false;
        }
        public int getContrast() {
            record("ADVPictureHelper.getContrast");
            return 0;
        }
        public boolean setBrightness(int brightness) {
            record("ADVPictureHelper.setBrightness", brightness);
            return false;
        }
        public int getBrightness() {
            record("ADVPictureHelper.getBrightness");
            return 0;
        }
        public boolean setSharpness(int level) {
            record("ADVPictureHelper.setSharpness", level);
            return false;
        }
        public int getSharpness() {
            record("ADVPictureHelper.getSharpness");
            return 0;
        }
        public boolean setHue(int level) {
            record("ADVPictureHelper.setHue", level);
            return false;
        }
        public int getHue() {
            record("ADVPictureHelper.getHue");
            return 0;
        }
        public boolean setSaturation(int level) {
            record("ADVPictureHelper.setSaturation", level);
            return false;
        }
        public int getSaturation() {
            record("ADVPictureHelper.getSaturation");
            return 0;
        }
        public boolean setColorTempMode(int mode) {
            record("ADVPictureHelper.setColorTempMode", mode);
            return false;
        }
        public int getColorTempMode() {
            record("ADVPictureHelper.getColorTempMode");
            return 0;
        }
        public boolean setAspectMode(int mode) {
            record("ADVPictureHelper.setAspectMode", mode);
            return false;
        }
        public int getAspectMode() {
            record("ADVPictureHelper.getAspectMode");
            return 0;
        }
        public boolean setPictureMode(int mode) {
            record("ADVPictureHelper.setPictureMode", mode);
            return false;
        }
        public int getPictureMode() {
            record("ADVPictureHelper.getPictureMode");
            return 0;
        }
        public int getNR() {
            record("ADVPictureHelper.getNR");
            return 0;
        }
        public boolean setNR(int value) {
            record("ADVPictureHelper.setNR", value);
            return false;
        }
        public boolean setPCMode(int mode) {
            record("ADVPictureHelper.setPCMode", mode);
            return false;
        }
        public int getPCMode() {
            record("ADVPictureHelper.getPCMode");
            return 0;
        }
        public boolean enableDisplayOffset(boolean enable) {
            record("ADVPictureHelper.enableDisplayOffset", enable);
            return false;
        }
        public boolean setEyeComfortEnable(boolean enable) {
            record("ADVPictureHelper.setEyeComfortEnable", enable);
            return false;
        }
        public boolean getEyeComfortEnable() {
            record("ADVPictureHelper.getEyeComfortEnable");
            return false;
        }
        public boolean setGraphicBrightness(int level) {
            record("ADVPictureHelper.setGraphicBrightness", level);
            return false;
        }
        public int getGraphicBrightness() {
            record("ADVPictureHelper.getGraphicBrightness");
            return 0;
        }
        public boolean setGraphicContrast(int contrast) {
            record("ADVPictureHelper.setGraphicContrast", contrast);
            return false;
        }
        public int getGraphicContrast() {
            record("ADVPictureHelper.getGraphicContrast");
            return 0;
        }
        public boolean setGraphicSaturation(int level) {
            record("ADVPictureHelper.setGraphicSaturation", level);
            return false;
        }
        public int getGraphicSaturation() {
            record("ADVPictureHelper.getGraphicSaturation");
            return 0;
        }
        public boolean setGraphicColorTempMode(int mode) {
            record("ADVPictureHelper.setGraphicColorTempMode", mode);
            return false;
        }
        public int getGraphicColorTempMode() {
            record("ADVPictureHelper.getGraphicColorTempMode");
            return 0;
        }
        public boolean setGamma(int gamma) {
            record("ADVPictureHelper.setGamma", gamma);
            return false;
        }
        public int getGamma() {
            record("ADVPictureHelper.getGamma");
            return 0;
        }
        public boolean setColorTempPara(int colorTemp, int[] rgbValue) {
            record("ADVPictureHelper.setColorTempPara", colorTemp, rgbValue);
            return false;
        }
        public int[] getColorTempPara(int colorTemp) {
            record("ADVPictureHelper.getColorTempPara", colorTemp);
            return null;
        }
        public boolean getEnergyStarEnable() {
            record("ADVPictureHelper.getEnergyStarEnable");
            return false;
        }
        public boolean setEnergyStarEnable(boolean en) {
            record("ADVPictureHelper.setEnergyStarEnable", en);
            return false;
        }
        public boolean setDCREnable(boolean en) {
            record("ADVPictureHelper.setDCREnable", en);
            return false;
        }
        public boolean getDCREnable() {
            record("ADVPictureHelper.getDCREnable");
            return false;
        }
        public boolean setColorRange(int colorRange) {
            record("ADVPictureHelper.setColorRange", colorRange);
            return false;
        }
        public int getColorRange() {
            record("ADVPictureHelper.getColorRange");
            return 0;
        }
        public boolean resetPictureSettings() {
            record("ADVPictureHelper.resetPictureSettings");
            return false;
        }
        public boolean setPCBlueGain(int gain) {
            record("ADVPictureHelper.setPCBlueGain", gain);
            return false;
        }
        public int getPCBlueGain() {
            record("ADVPictureHelper.getPCBlueGain");
            return 0;
        }
        public boolean setPCRedGain(int gain) {
            record("ADVPictureHelper.setPCRedGain", gain);
            return false;
        }
        public int getPCRedGain() {
            record("ADVPictureHelper.getPCRedGain");
            return 0;
        }
        public boolean setPCGreenGain(int gain) {
            record("ADVPictureHelper.setPCGreenGain", gain);
            return false;
        }
        public int getPCGreenGain() {
            record("ADVPictureHelper.getPCGreenGain");
            return 0;
        }
        public boolean setPCColorTunerEnable(boolean en) {
            record("ADVPictureHelper.setPCColorTunerEnable", en);
            return false;
        }
        public boolean getPCColorTunerEnable() {
            record("ADVPictureHelper.getPCColorTunerEnable");
            return false;
        }
        public boolean setPCRedTunerOffset(int offset) {
            record("ADVPictureHelper.setPCRedTunerOffset", offset);
            return false;
        }
        public int getPCRedTunerOffset() {
            record("ADVPictureHelper.getPCRedTunerOffset");
            return 0;
        }
        public boolean setPCGreenTunerOffset(int offset) {
            record("ADVPictureHelper.setPCGreenTunerOffset", offset);
            return false;
        }
        public int getPCGreenTunerOffset() {
            record("ADVPictureHelper.getPCGreenTunerOffset");
            return 0;
        }
        public boolean setPCBlueTunerOffset(int offset) {
            record("ADVPictureHelper.setPCBlueTunerOffset", offset);
            return false;
        }
        public int getPCBlueTunerOffset() {
            record("ADVPictureHelper.getPCBlueTunerOffset");
            return 0;
        }
        public void setPixelShiftInterval(int seconds) {
            record("ADVPictureHelper.setPixelShiftInterval", seconds);
        }
        public int getPixelShiftInterval() {
            record("ADVPictureHelper.getPixelShiftInterval");
            return 0;
        }
        public int setNavBar(boolean show) {
            record("ADVPictureHelper.setNavBar", show);
            return 0;
        }
        public int getNavBar() {
            record("ADVPictureHelper.getNavBar");
            return 0;
        }
        public int setStatusBar(boolean show) {
            record("ADVPictureHelper.setStatusBar", show);
            return 0;
        }
        public int getStatusBar() {
            record("ADVPictureHelper.getStatusBar");
            return 0;
        }
    }

    public ADVRtcTimerHelper getADVRtcTimerHelper() {
        return new ADVRtcTimerHelper();
    }

    public static class ADVRtcTimerHelper {
        public void initSystemTime() {
            record("ADVRtcTimerHelper.initSystemTime");
        }
        public void setSystemTimeByRtcTime() {
            record("ADVRtcTimerHelper.setSystemTimeByRtcTime");
        }
        public void setRTCTimeBySystemTime() {
            record("ADVRtcTimerHelper.setRTCTimeBySystemTime");
        }
        public boolean setRTCTime(int year, int month, int day, int hour, int minute, int second, int week) {
            record("ADVRtcTimerHelper.setRTCTime", year, month, day, hour, minute, second, week);
            return false;
        }
        public boolean setRtcAlarmTime(int year, int month, int day, int hour, int minute, int second, boolean isBoot) {
            record("ADVRtcTimerHelper.setRtcAlarmTime", year, month, day, hour, minute, second, isBoot);
            return false;
        }
        public boolean setRtcAlarmTimeBydelay(int delay) {
            record("ADVRtcTimerHelper.setRtcAlarmTimeBydelay", delay);
            return false;
        }
        public boolean setPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute) {
            record("ADVRtcTimerHelper.setPowerOnOffWithWeekly", week, hour, minute);
            return false;
        }
        public boolean setPowerOnOffWithDate(int[] date, int[] time) {
            record("ADVRtcTimerHelper.setPowerOnOffWithDate", date, time);
            return false;
        }
        public boolean addPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute) {
            record("ADVRtcTimerHelper.addPowerOnOffWithWeekly", week, hour, minute);
            return false;
        }
        public boolean addPowerOnOffWithDate(int[] date, int[] time) {
            record("ADVRtcTimerHelper.addPowerOnOffWithDate", date, time);
            return false;
        }
        public String getPowerOnOffWithWeeklyJson() {
            record("ADVRtcTimerHelper.getPowerOnOffWithWeeklyJson");
            return null;
        }
        public String getPowerOnOffWithDateJson() {
            record("ADVRtcTimerHelper.getPowerOnOffWithDateJson");
            return null;
        }
        public boolean cleanPowerOnOffWithWeeklyData() {
            record("ADVRtcTimerHelper.cleanPowerOnOffWithWeeklyData");
            return false;
        }
        public boolean cleanPowerOnOffWithDateData() {
            record("ADVRtcTimerHelper.cleanPowerOnOffWithDateData");
            return false;
        }
        public boolean setPowerOffTime(int hour, int minute, int second, int beepCount, int delay, boolean isBoot) {
            record("ADVRtcTimerHelper.setPowerOffTime", hour, minute, second, beepCount, delay, isBoot);
            return false;
        }
        public String getPowerOffTime() {
            record("ADVRtcTimerHelper.getPowerOffTime");
            return null;
        }
        public boolean setPowerOnTime(int hour, int minute, int second, int beepCount, int eOnOffFlag, boolean isBoot) {
            record("ADVRtcTimerHelper.setPowerOnTime", hour, minute, second, beepCount, eOnOffFlag, isBoot);
            return false;
        }
        public String getPowerOnTime() {
            record("ADVRtcTimerHelper.getPowerOnTime");
            return null;
        }
    }

    public ADVSoundHelper getADVSoundHelper() {
        return new ADVSoundHelper();
    }

    public static class ADVSoundHelper {
        public boolean registerSoundListener(ISDK_ISoundListener listener) {
            record("ADVSoundHelper.registerSoundListener", listener);
            return false;
        }
        public boolean unRegisterSoundListener(ISDK_ISoundListener listener) {
            record("ADVSoundHelper.unRegisterSoundListener", listener);
            return false;
        }
        public boolean setBass(int bass) {
            record("ADVSoundHelper.setBass", bass);
            return false;
        }
        public int getBass() {
            record("ADVSoundHelper.getBass");
            return 0;
        }
        public boolean setTreble(int treble) {
            record("ADVSoundHelper.setTreble", treble);
            return false;
        }
        public int getTreble() {
            record("ADVSoundHelper.getTreble");
            return 0;
        }
        public boolean setBalance(int balance) {
            record("ADVSoundHelper.setBalance", balance);
            return false;
        }
        public int getBalance() {
            record("ADVSoundHelper.getBalance");
            return 0;
        }
        public boolean setSoundMode(int soundMode) {
            record("ADVSoundHelper.setSoundMode", soundMode);
            return false;
        }
        public int getSoundMode() {
            record("ADVSoundHelper.getSoundMode");
            return 0;
        }
        public boolean setVolume(int value, boolean save) {
            record("ADVSoundHelper.setVolume", value, save);
            return false;
        }
        public int getVolume() {
            record("ADVSoundHelper.getVolume");
            return 0;
        }
        public boolean setMuteEnable(boolean state, boolean show) {
            record("ADVSoundHelper.setMuteEnable", state, show);
            return false;
        }
        public boolean getMuteEnable() {
            record("ADVSoundHelper.getMuteEnable");
            return false;
        }
        public boolean setEQ(int eqNO, int value) {
            record("ADVSoundHelper.setEQ", eqNO, value);
            return false;
        }
        public int getEQ(int eqNO) {
            record("ADVSoundHelper.getEQ", eqNO);
            return 0;
        }
        public boolean setLineOutMode(int mode) {
            record("ADVSoundHelper.setLineOutMode", mode);
            return false;
        }
        public int getLineOutMode() {
            record("ADVSoundHelper.getLineOutMode");
            return 0;
        }
        public boolean setAudioOutputState(int state) {
            record("ADVSoundHelper.setAudioOutputState", state);
            return false;
        }
        public int getAudioOutputState() {
            record("ADVSoundHelper.getAudioOutputState");
            return 0;
        }
        public boolean setMuteMode(int mode) {
            record("ADVSoundHelper.setMuteMode", mode);
            return false;
        }
        public int getMuteMode() {
            record("ADVSoundHelper.getMuteMode");
            return 0;
        }
        public boolean setAvcEnable(boolean enable) {
            record("ADVSoundHelper.setAvcEnable", enable);
            return false;
        }
        public boolean getAvcEnable() {
            record("ADVSoundHelper.getAvcEnable");
            return false;
        }
        public boolean setSpdifOutMode(int mode) {
            record("ADVSoundHelper.setSpdifOutMode", mode);
            return false;
        }
        public int getSpdifOutMode() {
            record("ADVSoundHelper.getSpdifOutMode");
            return 0;
        }
        public int getEarPhoneVolume() {
            record("ADVSoundHelper.getEarPhoneVolume");
            return 0;
        }
        public boolean setEarPhoneVolume(int volume) {
            record("ADVSoundHelper.setEarPhoneVolume", volume);
            return false;
        }
        public boolean resetSoundSettings() {
            record("ADVSoundHelper.resetSoundSettings");
            return false;
        }
        public boolean setMicMute(boolean state) {
            record("ADVSoundHelper.setMicMute", state);
            return false;
        }
        public boolean getMicMute() {
            record("ADVSoundHelper.getMicMute");
            return false;
        }
        public boolean setSoundAMPMode(int mode) {
            record("ADVSoundHelper.setSoundAMPMode", mode);
            return false;
        }
        public int getSoundAMPMode() {
            record("ADVSoundHelper.getSoundAMPMode");
            return 0;
        }
        public boolean setSubwooferMute(boolean state) {
            record("ADVSoundHelper.setSubwooferMute", state);
            return false;
        }
        public boolean getSubwooferMute() {
            record("ADVSoundHelper.getSubwooferMute");
            return false;
        }
        public boolean setSurroundEnable(boolean enable) {
            record("ADVSoundHelper.setSurroundEnable", enable);
            return false;
        }
        public boolean getSurroundEnable() {
            record("ADVSoundHelper.getSurroundEnable");
            return false;
        }
        public int getCurrentVolumeMax() {
            record("ADVSoundHelper.getCurrentVolumeMax");
            return 0;
        }
        public boolean setCurrentVolumeMax(int max) {
            record("ADVSoundHelper.setCurrentVolumeMax", max);
            return false;
        }
    }

    public ADVSystemHelper getADVSystemHelper() {
        return new ADVSystemHelper();
    }

    public static class ADVSystemHelper {
        public boolean registerSystemListener(ISDK_ISystemListener listener) {
            record("ADVSystemHelper.registerSystemListener", listener);
            return false;
        }
        public boolean unRegisterSystemListener(ISDK_ISystemListener listener) {
            record("ADVSystemHelper.unRegisterSystemListener", listener);
            return false;
        }
        public String executeCommand(String command) {
            record("ADVSystemHelper.executeCommand", command);
            return null;
        }
        public String executeCommandWithoutSystem(String command) {
            record("ADVSystemHelper.executeCommandWithoutSystem", command);
            return null;
        }
        public boolean getBurnInModeState() {
            record("ADVSystemHelper.getBurnInModeState");
            return false;
        }
        public boolean setBurnInModeState(boolean on, int mode, Object pictureBack) {
            record("ADVSystemHelper.setBurnInModeState", on, mode, pictureBack);
            return false;
        }
        public boolean setBurnInModeState(boolean on, int mode, String pictureBack) {
            record("ADVSystemHelper.setBurnInModeState", on, mode, pictureBack);
            return false;
        }
        public boolean updateSystem(String filePath, boolean bRemote, boolean isNowUpdate) {
            record("ADVSystemHelper.updateSystem", filePath, bRemote, isNowUpdate);
            return false;
        }
        public boolean setCustomOTAServerAddress(String url) {
            record("ADVSystemHelper.setCustomOTAServerAddress", url);
            return false;
        }
        public boolean powerOff() {
            record("ADVSystemHelper.powerOff");
            return false;
        }
        public boolean powerOffByDelay(int second) {
            record("ADVSystemHelper.powerOffByDelay", second);
            return false;
        }
        public int wakeup() {
            record("ADVSystemHelper.wakeup");
            return 0;
        }
        public int gotoSleep() {
            record("ADVSystemHelper.gotoSleep");
            return 0;
        }
        public boolean reboot() {
            record("ADVSystemHelper.reboot");
            return false;
        }
        public boolean rebootByDelay(int second) {
            record("ADVSystemHelper.rebootByDelay", second);
            return false;
        }
        public int getPowerOnMode() {
            record("ADVSystemHelper.getPowerOnMode");
            return 0;
        }
        public boolean setPowerOnMode(int mode) {
            record("ADVSystemHelper.setPowerOnMode", mode);
            return false;
        }
        public int getStandbyMode() {
            record("ADVSystemHelper.getStandbyMode");
            return 0;
        }
        public boolean setStandbyMode(int mode) {
            record("ADVSystemHelper.setStandbyMode", mode);
            return false;
        }
        public int getPowerStatus() {
            record("ADVSystemHelper.getPowerStatus");
            return 0;
        }
        public boolean setBootLogo(String path) {
            record("ADVSystemHelper.setBootLogo", path);
            return false;
        }
        public boolean setBootAnimation(String filePath) {
            record("ADVSystemHelper.setBootAnimation", filePath);
            return false;
        }
        public boolean setSntpServerEnable(boolean flag) {
            record("ADVSystemHelper.setSntpServerEnable", flag);
            return false;
        }
        public boolean getSntpServerEnable() {
            record("ADVSystemHelper.getSntpServerEnable");
            return false;
        }
        public boolean getMICEnable() {
            record("ADVSystemHelper.getMICEnable");
            return false;
        }
        public boolean setMICEnable(boolean flag) {
            record("ADVSystemHelper.setMICEnable", flag);
            return false;
        }
        public String getPanelResolution(int screenId) {
            record("ADVSystemHelper.getPanelResolution", screenId);
            return null;
        }
        public String screenShotWithDirectory(String filePath) {
            record("ADVSystemHelper.screenShotWithDirectory", filePath);
            return null;
        }
        public boolean cleanScreenShot(String path) {
            record("ADVSystemHelper.cleanScreenShot", path);
            return false;
        }
        public Bitmap screenShot() {
            record("ADVSystemHelper.screenShot");
            return null;
        }
        public boolean getWOLStatus() {
            record("ADVSystemHelper.getWOLStatus");
            return false;
        }
        public boolean setWOLStatus(boolean on) {
            record("ADVSystemHelper.setWOLStatus", on);
            return false;
        }
        public boolean getDebugEnable() {
            record("ADVSystemHelper.getDebugEnable");
            return false;
        }
        public boolean setDebugEnable(boolean on) {
            record("ADVSystemHelper.setDebugEnable", on);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean on) {
            record("ADVSystemHelper.setForbidInstallAppsStatus", on);
            return false;
        }
        public boolean getForbidInstallAppsStatus() {
            record("ADVSystemHelper.getForbidInstallAppsStatus");
            return false;
        }
        public float getCPUUsage() {
            record("ADVSystemHelper.getCPUUsage");
            return 0;
        }
        public float getMemoryUsage() {
            record("ADVSystemHelper.getMemoryUsage");
            return 0;
        }
        public float getFreeStorageCapacity() {
            record("ADVSystemHelper.getFreeStorageCapacity");
            return 0;
        }
        public float getEmmcSize() {
            record("ADVSystemHelper.getEmmcSize");
            return 0;
        }
        public boolean setAdbEnable(boolean on) {
            record("ADVSystemHelper.setAdbEnable", on);
            return false;
        }
        public boolean getAdbEnable() {
            record("ADVSystemHelper.getAdbEnable");
            return false;
        }
        public boolean setWakeOnProximity(boolean on) {
            record("ADVSystemHelper.setWakeOnProximity", on);
            return false;
        }
        public boolean getWakeOnProximity() {
            record("ADVSystemHelper.getWakeOnProximity");
            return false;
        }
        public int getDeviceTemperature() {
            record("ADVSystemHelper.getDeviceTemperature");
            return 0;
        }
        public boolean setEnvironmentTemperature(int temperature) {
            record("ADVSystemHelper.setEnvironmentTemperature", temperature);
            return false;
        }
        public int getEnvironmentTemperature() {
            record("ADVSystemHelper.getEnvironmentTemperature");
            return 0;
        }
        public boolean setEnvironmentTemperatureWarnning(int temperature) {
            record("ADVSystemHelper.setEnvironmentTemperatureWarnning", temperature);
            return false;
        }
        public int getEnvironmentTemperatureWarnning() {
            record("ADVSystemHelper.getEnvironmentTemperatureWarnning");
            return 0;
        }
        public String getCurrentBuildTime() {
            record("ADVSystemHelper.getCurrentBuildTime");
            return null;
        }
        public String getCurrentBuildVersion() {
            record("ADVSystemHelper.getCurrentBuildVersion");
            return null;
        }
        public String getCurrentModelName() {
            record("ADVSystemHelper.getCurrentModelName");
            return null;
        }
        public String getCurrentUserCode() {
            record("ADVSystemHelper.getCurrentUserCode");
            return null;
        }
        public int getSleepTime() {
            record("ADVSystemHelper.getSleepTime");
            return 0;
        }
        public boolean setSleepTime(int time) {
            record("ADVSystemHelper.setSleepTime", time);
            return false;
        }
        public boolean getShutdownEnable() {
            record("ADVSystemHelper.getShutdownEnable");
            return false;
        }
        public boolean setShutdownEnable(boolean on) {
            record("ADVSystemHelper.setShutdownEnable", on);
            return false;
        }
        public int getShutdownTime() {
            record("ADVSystemHelper.getShutdownTime");
            return 0;
        }
        public boolean setShutdownTime(int time) {
            record("ADVSystemHelper.setShutdownTime", time);
            return false;
        }
        public boolean restoreUserSettings() {
            record("ADVSystemHelper.restoreUserSettings");
            return false;
        }
        public boolean restoreSystemSettings() {
            record("ADVSystemHelper.restoreSystemSettings");
            return false;
        }
        public boolean setSerialNum(String serialNum) {
            record("ADVSystemHelper.setSerialNum", serialNum);
            return false;
        }
        public String getSerialNum() {
            record("ADVSystemHelper.getSerialNum");
            return null;
        }
        public String getCustomPersistentData() {
            record("ADVSystemHelper.getCustomPersistentData");
            return null;
        }
        public boolean setCustomPersistentData(String data) {
            record("ADVSystemHelper.setCustomPersistentData", data);
            return false;
        }
        public boolean setNonThroughTouchRegion(int degree, int x0, int y0, int x1, int y1) {
            record("ADVSystemHelper.setNonThroughTouchRegion", degree, x0, y0, x1, y1);
            return false;
        }
        public boolean removeNonThroughTouchRegion(int degree, int x0, int y0, int x1, int y1) {
            record("ADVSystemHelper.removeNonThroughTouchRegion", degree, x0, y0, x1, y1);
            return false;
        }
        public boolean removeAllNonThroughTouchRegion() {
            record("ADVSystemHelper.removeAllNonThroughTouchRegion");
            return false;
        }
        public boolean setChipRuntime(int runtime) {
            record("ADVSystemHelper.setChipRuntime", runtime);
            return false;
        }
        public int getChipRuntime() {
            record("ADVSystemHelper.getChipRuntime");
            return 0;
        }
        public boolean setSystemRuntime(int runtime) {
            record("ADVSystemHelper.setSystemRuntime", runtime);
            return false;
        }
        public int getSystemRuntime() {
            record("ADVSystemHelper.getSystemRuntime");
            return 0;
        }
        public boolean getFattEnable() {
            record("ADVSystemHelper.getFattEnable");
            return false;
        }
        public void processUSBMountChange(String usbPath) {
            record("ADVSystemHelper.processUSBMountChange", usbPath);
        }
        public boolean setEnvironment(String name, String value) {
            record("ADVSystemHelper.setEnvironment", name, value);
            return false;
        }
        public String getEnvironment(String name) {
            record("ADVSystemHelper.getEnvironment", name);
            return null;
        }
        public void setBlackBoardTime(int time) {
            record("ADVSystemHelper.setBlackBoardTime", time);
        }
        public int getBlackBoardTime() {
            record("ADVSystemHelper.getBlackBoardTime");
            return 0;
        }
        public boolean getRs232Enable() {
            record("ADVSystemHelper.getRs232Enable");
            return false;
        }
        public boolean setRs232Enable(boolean enable) {
            record("ADVSystemHelper.setRs232Enable", enable);
            return false;
        }
        public boolean setAndoridScreenOffset(int direction, int offset) {
            record("ADVSystemHelper.setAndoridScreenOffset", direction, offset);
            return false;
        }
        public boolean setSourceScreenOffset(int direction, int offset) {
            record("ADVSystemHelper.setSourceScreenOffset", direction, offset);
            return false;
        }
        public boolean getWOSStatus() {
            record("ADVSystemHelper.getWOSStatus");
            return false;
        }
        public boolean setWOSStatus(boolean on) {
            record("ADVSystemHelper.setWOSStatus", on);
            return false;
        }
        public void setWOSSleep(boolean enable) {
            record("ADVSystemHelper.setWOSSleep", enable);
        }
        public boolean getWOSSleep() {
            record("ADVSystemHelper.getWOSSleep");
            return false;
        }
        public String getFixedOTAServerList() {
            record("ADVSystemHelper.getFixedOTAServerList");
            return null;
        }
        public String getCustomOTAServerAddress() {
            record("ADVSystemHelper.getCustomOTAServerAddress");
            return null;
        }
        public boolean setUsbEnable(boolean on) {
            record("ADVSystemHelper.setUsbEnable", on);
            return false;
        }
        public boolean getUsbEnable() {
            record("ADVSystemHelper.getUsbEnable");
            return false;
        }
        public boolean setTwoFingerGestureEnable(boolean enable) {
            record("ADVSystemHelper.setTwoFingerGestureEnable", enable);
            return false;
        }
        public boolean getTwoFingerGestureEnable() {
            record("ADVSystemHelper.getTwoFingerGestureEnable");
            return false;
        }
        public boolean setChildLockEnable(boolean enable) {
            record("ADVSystemHelper.setChildLockEnable", enable);
            return false;
        }
        public boolean getChildLockEnable() {
            record("ADVSystemHelper.getChildLockEnable");
            return false;
        }
        public boolean setChildLockParam(int param) {
            record("ADVSystemHelper.setChildLockParam", param);
            return false;
        }
        public int getChildLockParam() {
            record("ADVSystemHelper.getChildLockParam");
            return 0;
        }
        public boolean setTouchInductionEnable(boolean on) {
            record("ADVSystemHelper.setTouchInductionEnable", on);
            return false;
        }
        public boolean getTouchInductionEnable() {
            record("ADVSystemHelper.getTouchInductionEnable");
            return false;
        }
        public boolean setScreenCastActivationCode(int source, String code) {
            record("ADVSystemHelper.setScreenCastActivationCode", source, code);
            return false;
        }
        public String getScreenCastActivationCode(int source) {
            record("ADVSystemHelper.getScreenCastActivationCode", source);
            return null;
        }
        public boolean setScreenRecorderSoundMode(int mode) {
            record("ADVSystemHelper.setScreenRecorderSoundMode", mode);
            return false;
        }
        public boolean startScreenRecorder(int mode, int width, int height, String path) {
            record("ADVSystemHelper.startScreenRecorder", mode, width, height, path);
            return false;
        }
        public boolean pauseScreenRecorder(boolean on) {
            record("ADVSystemHelper.pauseScreenRecorder", on);
            return false;
        }
        public boolean stopScreenRecorder() {
            record("ADVSystemHelper.stopScreenRecorder");
            return false;
        }
        public String getDigitalMicList() {
            record("ADVSystemHelper.getDigitalMicList");
            return null;
        }
        public String getDefaultDigitalMic() {
            record("ADVSystemHelper.getDefaultDigitalMic");
            return null;
        }
        public boolean setDefaultDigitalMic(String mic) {
            record("ADVSystemHelper.setDefaultDigitalMic", mic);
            return false;
        }
        public boolean setCecEnable(boolean enable) {
            record("ADVSystemHelper.setCecEnable", enable);
            return false;
        }
        public boolean getCecEnable() {
            record("ADVSystemHelper.getCecEnable");
            return false;
        }
        public boolean setCecAutoPowerOffEnable(boolean enable) {
            record("ADVSystemHelper.setCecAutoPowerOffEnable", enable);
            return false;
        }
        public boolean getCecAutoPowerOffEnable() {
            record("ADVSystemHelper.getCecAutoPowerOffEnable");
            return false;
        }
        public boolean setCecAutoWakeUpEnable(boolean enable) {
            record("ADVSystemHelper.setCecAutoWakeUpEnable", enable);
            return false;
        }
        public boolean getCecAutoWakeUpEnable() {
            record("ADVSystemHelper.getCecAutoWakeUpEnable");
            return false;
        }
        public boolean setSettingsDatabase(int name, int item, String keyName, String value) {
            record("ADVSystemHelper.setSettingsDatabase", name, item, keyName, value);
            return false;
        }
        public String getSettingsDatabase(int name, String keyName) {
            record("ADVSystemHelper.getSettingsDatabase", name, keyName);
            return null;
        }
        public boolean setPalmType(int types) {
            record("ADVSystemHelper.setPalmType", types);
            return false;
        }
        public List<String> getNotProcessTouchPackageNameWhitelist() {
            record("ADVSystemHelper.getNotProcessTouchPackageNameWhitelist");
            return null;
        }
        public List<String> getNotProcessTouchClassNameWhitelist() {
            record("ADVSystemHelper.getNotProcessTouchClassNameWhitelist");
            return null;
        }
        public int getHumidity() {
            record("ADVSystemHelper.getHumidity");
            return 0;
        }
        public int getLightSensorValue() {
            record("ADVSystemHelper.getLightSensorValue");
            return 0;
        }
        public int getTemperatureSensorValue() {
            record("ADVSystemHelper.getTemperatureSensorValue");
            return 0;
        }
        public int getSensorPM1P0Value() {
            record("ADVSystemHelper.getSensorPM1P0Value");
            return 0;
        }
        public int getSensorPM2P5Value() {
            record("ADVSystemHelper.getSensorPM2P5Value");
            return 0;
        }
        public int getSensorPM10Value() {
            record("ADVSystemHelper.getSensorPM10Value");
            return 0;
        }
        public int getSensorTVOCValue() {
            record("ADVSystemHelper.getSensorTVOCValue");
            return 0;
        }
        public int getSensorCO2Value() {
            record("ADVSystemHelper.getSensorCO2Value");
            return 0;
        }
        public float getSensorDistanceEValue() {
            record("ADVSystemHelper.getSensorDistanceEValue");
            return 0;
        }
        public float getSensorDistance2EValue() {
            record("ADVSystemHelper.getSensorDistance2EValue");
            return 0;
        }
        public float getSensorDistance3EValue() {
            record("ADVSystemHelper.getSensorDistance3EValue");
            return 0;
        }
        public int getAutoWakeUpSwStatus() {
            record("ADVSystemHelper.getAutoWakeUpSwStatus");
            return 0;
        }
        public boolean setAutoWakeUpSwStatus(int status) {
            record("ADVSystemHelper.setAutoWakeUpSwStatus", status);
            return false;
        }
        public boolean setAirIonizerEnable(boolean on) {
            record("ADVSystemHelper.setAirIonizerEnable", on);
            return false;
        }
        public boolean getAirIonizerEnable() {
            record("ADVSystemHelper.getAirIonizerEnable");
            return false;
        }
        public boolean setAirIonizerMode(int mode) {
            record("ADVSystemHelper.setAirIonizerMode", mode);
            return false;
        }
        public int getAirIonizerMode() {
            record("ADVSystemHelper.getAirIonizerMode");
            return 0;
        }
        public String getCodecVer(int index) {
            record("ADVSystemHelper.getCodecVer", index);
            return null;
        }
        public String getProjectIDVersion() {
            record("ADVSystemHelper.getProjectIDVersion");
            return null;
        }
        public boolean getSourceTouchState() {
            record("ADVSystemHelper.getSourceTouchState");
            return false;
        }
        public boolean setSourceTouchState(boolean on) {
            record("ADVSystemHelper.setSourceTouchState", on);
            return false;
        }
        public boolean mountUsb(String path) {
            record("ADVSystemHelper.mountUsb", path);
            return false;
        }
        public boolean setPanelId(String id) {
            record("ADVSystemHelper.setPanelId", id);
            return false;
        }
        public String getPanelId() {
            record("ADVSystemHelper.getPanelId");
            return null;
        }
        public boolean setModelType(String type) {
            record("ADVSystemHelper.setModelType", type);
            return false;
        }
        public String getModelType() {
            record("ADVSystemHelper.getModelType");
            return null;
        }
        public boolean rotate(int angle) {
            record("ADVSystemHelper.rotate", angle);
            return false;
        }
        public String getAndroidModel() {
            record("ADVSystemHelper.getAndroidModel");
            return null;
        }
        public String getAndroidDisplayId() {
            record("ADVSystemHelper.getAndroidDisplayId");
            return null;
        }
        public void setTime(Object timeInMillis) {
            record("ADVSystemHelper.setTime", timeInMillis);
        }
        public boolean getTouchControl() {
            record("ADVSystemHelper.getTouchControl");
            return false;
        }
        public boolean setTouchControl(boolean on) {
            record("ADVSystemHelper.setTouchControl", on);
            return false;
        }
        public int getPanelIndex() {
            record("ADVSystemHelper.getPanelIndex");
            return 0;
        }
        public String getDeviceId() {
            record("ADVSystemHelper.getDeviceId");
            return null;
        }
        public boolean setDeviceId(String deviceId) {
            record("ADVSystemHelper.setDeviceId", deviceId);
            return false;
        }
        public String getChipID() {
            record("ADVSystemHelper.getChipID");
            return null;
        }
    }

    public ADVWifiHelper getADVWifiHelper() {
        return new ADVWifiHelper();
    }

    public static class ADVWifiHelper {
        public boolean getWifiEnabled() {
            record("ADVWifiHelper.getWifiEnabled");
            return false;
        }
        public boolean setWifiEnabled(boolean enabled) {
            record("ADVWifiHelper.setWifiEnabled", enabled);
            return false;
        }
        public boolean isWifiConnected() {
            record("ADVWifiHelper.isWifiConnected");
            return false;
        }
        public int getDisableReason(String key, int reason) {
            record("ADVWifiHelper.getDisableReason", key, reason);
            return 0;
        }
        public boolean connectOpenNetwork(String ssid) {
            record("ADVWifiHelper.connectOpenNetwork", ssid);
            return false;
        }
        public boolean connectNetwork(int netId) {
            record("ADVWifiHelper.connectNetwork", netId);
            return false;
        }
        public boolean connectNetworkByConfig(String wifiConfig) {
            record("ADVWifiHelper.connectNetworkByConfig", wifiConfig);
            return false;
        }
        public boolean disconnectWifi(int netId) {
            record("ADVWifiHelper.disconnectWifi", netId);
            return false;
        }
        public boolean removeNetwork(int id) {
            record("ADVWifiHelper.removeNetwork", id);
            return false;
        }
        public int getCapability(String securities) {
            record("ADVWifiHelper.getCapability", securities);
            return 0;
        }
        public String securityToString(String securities) {
            record("ADVWifiHelper.securityToString", securities);
            return null;
        }
        public String getWifiConfig(String securities, int capability) {
            record("ADVWifiHelper.getWifiConfig", securities, capability);
            return null;
        }
        public String loadCertificates(boolean enabled) {
            record("ADVWifiHelper.loadCertificates", enabled);
            return null;
        }
        public String getWifiPasswd() {
            record("ADVWifiHelper.getWifiPasswd");
            return null;
        }
        public boolean setWifiDHCP() {
            record("ADVWifiHelper.setWifiDHCP");
            return false;
        }
        public boolean setWifiStatic(String ipAddress, String netmask, String gateway, String dns1, String dns2) {
            record("ADVWifiHelper.setWifiStatic", ipAddress, netmask, gateway, dns1, dns2);
            return false;
        }
        public String getWifiMode() {
            record("ADVWifiHelper.getWifiMode");
            return null;
        }
        public String getWifiMacAddr() {
            record("ADVWifiHelper.getWifiMacAddr");
            return null;
        }
        public String getWifiIPAddress() {
            record("ADVWifiHelper.getWifiIPAddress");
            return null;
        }
        public String getWifiMask() {
            record("ADVWifiHelper.getWifiMask");
            return null;
        }
        public String getWifiGateWay() {
            record("ADVWifiHelper.getWifiGateWay");
            return null;
        }
        public String getWifiDNS1() {
            record("ADVWifiHelper.getWifiDNS1");
            return null;
        }
        public String getWifiDNS2() {
            record("ADVWifiHelper.getWifiDNS2");
            return null;
        }
        public boolean isWifiApSupport() {
            record("ADVWifiHelper.isWifiApSupport");
            return false;
        }
        public boolean setWifiApEnable(boolean enable) {
            record("ADVWifiHelper.setWifiApEnable", enable);
            return false;
        }
        public boolean setWifiApEnableByConfig(String ssid, String password, int keyManagement, int band) {
            record("ADVWifiHelper.setWifiApEnableByConfig", ssid, password, keyManagement, band);
            return false;
        }
        public boolean getWifiApEnable() {
            record("ADVWifiHelper.getWifiApEnable");
            return false;
        }
        public String getWifiApSSID() {
            record("ADVWifiHelper.getWifiApSSID");
            return null;
        }
        public String getWifiApPasswd() {
            record("ADVWifiHelper.getWifiApPasswd");
            return null;
        }
        public int getWifiApAllowedKeyManagement() {
            record("ADVWifiHelper.getWifiApAllowedKeyManagement");
            return 0;
        }
        public int getWifiApChannel() {
            record("ADVWifiHelper.getWifiApChannel");
            return 0;
        }
        public int getWifiApSupportChannel() {
            record("ADVWifiHelper.getWifiApSupportChannel");
            return 0;
        }
        public String getWifiApMacAddress() {
            record("ADVWifiHelper.getWifiApMacAddress");
            return null;
        }
        public boolean setWifiApBlackList(String ipaddr, boolean add) {
            record("ADVWifiHelper.setWifiApBlackList", ipaddr, add);
            return false;
        }
        public int getAvailableNetworkType() {
            record("ADVWifiHelper.getAvailableNetworkType");
            return 0;
        }
        public boolean setWifiApShareEnable(boolean enable) {
            record("ADVWifiHelper.setWifiApShareEnable", enable);
            return false;
        }
        public boolean getWifiApShareEnable() {
            record("ADVWifiHelper.getWifiApShareEnable");
            return false;
        }
        public boolean clearWifiApSharingEnable() {
            record("ADVWifiHelper.clearWifiApSharingEnable");
            return false;
        }
        public String getWifiApIpaddress() {
            record("ADVWifiHelper.getWifiApIpaddress");
            return null;
        }
    }
}
