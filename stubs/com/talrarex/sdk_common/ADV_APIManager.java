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
        public boolean silentInstallApp(String a0) {
            record("ADVAppCommHelper.silentInstallApp", a0);
            return false;
        }
        public boolean silentUninstallApp(String a0) {
            record("ADVAppCommHelper.silentUninstallApp", a0);
            return false;
        }
        public boolean killRunningApp(String a0) {
            record("ADVAppCommHelper.killRunningApp", a0);
            return false;
        }
        public boolean clearApplicationCacheData(String a0) {
            record("ADVAppCommHelper.clearApplicationCacheData", a0);
            return false;
        }
        public boolean clearApplicationUserData(String a0) {
            record("ADVAppCommHelper.clearApplicationUserData", a0);
            return false;
        }
        public String getAppTaskThumbnail(int a0, boolean a1) {
            record("ADVAppCommHelper.getAppTaskThumbnail", a0, a1);
            return null;
        }
        public boolean removeAppTask(int a0) {
            record("ADVAppCommHelper.removeAppTask", a0);
            return false;
        }
        public boolean updateTaskSnapshot() {
            record("ADVAppCommHelper.updateTaskSnapshot");
            return false;
        }
        public boolean startAppByPackageName(String a0) {
            record("ADVAppCommHelper.startAppByPackageName", a0);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean a0) {
            record("ADVAppCommHelper.setForbidInstallAppsStatus", a0);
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
        public void setPowerProtect(String a0) {
            record("ADVAppCommHelper.setPowerProtect", a0);
        }
        public String getAppProtectPackageName() {
            record("ADVAppCommHelper.getAppProtectPackageName");
            return null;
        }
        public void setAppProtect(String a0, int a1) {
            record("ADVAppCommHelper.setAppProtect", a0, a1);
        }
        public String getAppProtectTime() {
            record("ADVAppCommHelper.getAppProtectTime");
            return null;
        }
        public boolean silentInstallAppStart(String a0, boolean a1) {
            record("ADVAppCommHelper.silentInstallAppStart", a0, a1);
            return false;
        }
    }

    public ADVBurningHelper getADVBurningHelper() {
        return new ADVBurningHelper();
    }

    public static class ADVBurningHelper {
        public boolean BurningMacAddr(String a0) {
            record("ADVBurningHelper.BurningMacAddr", a0);
            return false;
        }
        public boolean Burningserialnumber(String a0) {
            record("ADVBurningHelper.Burningserialnumber", a0);
            return false;
        }
        public boolean burnHdcpByName(String a0, int a1) {
            record("ADVBurningHelper.burnHdcpByName", a0, a1);
            return false;
        }
    }

    public ADVDatabaseHelper getADVDatabaseHelper() {
        return new ADVDatabaseHelper();
    }

    public static class ADVDatabaseHelper {
        public boolean setSystemProperties(String a0, String a1) {
            record("ADVDatabaseHelper.setSystemProperties", a0, a1);
            return false;
        }
        public String getStringSystemProperties(String a0, Object a1) {
            record("ADVDatabaseHelper.getStringSystemProperties", a0, a1);
            return null;
        }
        public String getStringSystemProperties(String a0, String a1) {
            record("ADVDatabaseHelper.getStringSystemProperties", a0, a1);
            return null;
        }
        public int getIntSystemProperties(String a0, int a1) {
            record("ADVDatabaseHelper.getIntSystemProperties", a0, a1);
            return 0;
        }
        public long getLongSystemProperties(String a0, long a1) {
            record("ADVDatabaseHelper.getLongSystemProperties", a0, a1);
            return 0;
        }
        public boolean getBooleanSystemProperties(String a0, boolean a1) {
            record("ADVDatabaseHelper.getBooleanSystemProperties", a0, a1);
            return false;
        }
    }

    public ADVDeviceHelper getADVDeviceHelper() {
        return new ADVDeviceHelper();
    }

    public static class ADVDeviceHelper {
        public boolean set4gModulePower(boolean a0) {
            record("ADVDeviceHelper.set4gModulePower", a0);
            return false;
        }
        public boolean set4gModuleReset(boolean a0) {
            record("ADVDeviceHelper.set4gModuleReset", a0);
            return false;
        }
    }

    public ADVEthernetHelper getADVEthernetHelper() {
        return new ADVEthernetHelper();
    }

    public static class ADVEthernetHelper {
        public boolean registerEthernetListener(ISDK_IEthernetListener a0) {
            record("ADVEthernetHelper.registerEthernetListener", a0);
            return false;
        }
        public boolean unRegisterEthernetListener(ISDK_IEthernetListener a0) {
            record("ADVEthernetHelper.unRegisterEthernetListener", a0);
            return false;
        }
        public boolean setEthernetEnable(boolean a0) {
            record("ADVEthernetHelper.setEthernetEnable", a0);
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
        public boolean setEthernetStatic(String a0, String a1, String a2, String a3, String a4) {
            record("ADVEthernetHelper.setEthernetStatic", a0, a1, a2, a3, a4);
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
        public boolean setOpsNetState(boolean a0) {
            record("ADVEthernetHelper.setOpsNetState", a0);
            return false;
        }
        public boolean getOpsNetState() {
            record("ADVEthernetHelper.getOpsNetState");
            return false;
        }
        public boolean setDialUp(String a0, String a1) {
            record("ADVEthernetHelper.setDialUp", a0, a1);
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
        public boolean setGlobalProxy(String a0, int a1, List<String> a2) {
            record("ADVEthernetHelper.setGlobalProxy", a0, a1, a2);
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
        public boolean setNetworkSharingEnable(boolean a0) {
            record("ADVEthernetHelper.setNetworkSharingEnable", a0);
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
        public boolean registerPictureListener(ISDK_IPictureListener a0) {
            record("ADVPictureHelper.registerPictureListener", a0);
            return false;
        }
        public boolean unRegisterPictureListener(ISDK_IPictureListener a0) {
            record("ADVPictureHelper.unRegisterPictureListener", a0);
            return false;
        }
        public boolean setBacklightEnable(boolean a0) {
            record("ADVPictureHelper.setBacklightEnable", a0);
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
        public boolean setBacklightMode(int a0) {
            record("ADVPictureHelper.setBacklightMode", a0);
            return false;
        }
        public boolean setBacklight(int a0) {
            record("ADVPictureHelper.setBacklight", a0);
            return false;
        }
        public boolean setBacklight_nosave(int a0) {
            record("ADVPictureHelper.setBacklight_nosave", a0);
            return false;
        }
        public int getBacklight() {
            record("ADVPictureHelper.getBacklight");
            return 0;
        }
        public boolean setContrast(int a0) {
            record("ADVPictureHelper.setContrast", a0);
            return false;
        }
        public int getContrast() {
            record("ADVPictureHelper.getContrast");
            return 0;
        }
        public boolean setBrightness(int a0) {
            record("ADVPictureHelper.setBrightness", a0);
            return false;
        }
        public int getBrightness() {
            record("ADVPictureHelper.getBrightness");
            return 0;
        }
        public boolean setSharpness(int a0) {
            record("ADVPictureHelper.setSharpness", a0);
            return false;
        }
        public int getSharpness() {
            record("ADVPictureHelper.getSharpness");
            return 0;
        }
        public boolean setHue(int a0) {
            record("ADVPictureHelper.setHue", a0);
            return false;
        }
        public int getHue() {
            record("ADVPictureHelper.getHue");
            return 0;
        }
        public boolean setSaturation(int a0) {
            record("ADVPictureHelper.setSaturation", a0);
            return false;
        }
        public int getSaturation() {
            record("ADVPictureHelper.getSaturation");
            return 0;
        }
        public boolean setColorTempMode(int a0) {
            record("ADVPictureHelper.setColorTempMode", a0);
            return false;
        }
        public int getColorTempMode() {
            record("ADVPictureHelper.getColorTempMode");
            return 0;
        }
        public boolean setAspectMode(int a0) {
            record("ADVPictureHelper.setAspectMode", a0);
            return false;
        }
        public int getAspectMode() {
            record("ADVPictureHelper.getAspectMode");
            return 0;
        }
        public boolean setPictureMode(int a0) {
            record("ADVPictureHelper.setPictureMode", a0);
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
        public boolean setNR(int a0) {
            record("ADVPictureHelper.setNR", a0);
            return false;
        }
        public boolean setPCMode(int a0) {
            record("ADVPictureHelper.setPCMode", a0);
            return false;
        }
        public int getPCMode() {
            record("ADVPictureHelper.getPCMode");
            return 0;
        }
        public boolean enableDisplayOffset(boolean a0) {
            record("ADVPictureHelper.enableDisplayOffset", a0);
            return false;
        }
        public boolean setEyeComfortEnable(boolean a0) {
            record("ADVPictureHelper.setEyeComfortEnable", a0);
            return false;
        }
        public boolean getEyeComfortEnable() {
            record("ADVPictureHelper.getEyeComfortEnable");
            return false;
        }
        public boolean setGraphicBrightness(int a0) {
            record("ADVPictureHelper.setGraphicBrightness", a0);
            return false;
        }
        public int getGraphicBrightness() {
            record("ADVPictureHelper.getGraphicBrightness");
            return 0;
        }
        public boolean setGraphicContrast(int a0) {
            record("ADVPictureHelper.setGraphicContrast", a0);
            return false;
        }
        public int getGraphicContrast() {
            record("ADVPictureHelper.getGraphicContrast");
            return 0;
        }
        public boolean setGraphicSaturation(int a0) {
            record("ADVPictureHelper.setGraphicSaturation", a0);
            return false;
        }
        public int getGraphicSaturation() {
            record("ADVPictureHelper.getGraphicSaturation");
            return 0;
        }
        public boolean setGraphicColorTempMode(int a0) {
            record("ADVPictureHelper.setGraphicColorTempMode", a0);
            return false;
        }
        public int getGraphicColorTempMode() {
            record("ADVPictureHelper.getGraphicColorTempMode");
            return 0;
        }
        public boolean setGamma(int a0) {
            record("ADVPictureHelper.setGamma", a0);
            return false;
        }
        public int getGamma() {
            record("ADVPictureHelper.getGamma");
            return 0;
        }
        public boolean setColorTempPara(int a0, int[] a1) {
            record("ADVPictureHelper.setColorTempPara", a0, a1);
            return false;
        }
        public int[] getColorTempPara(int a0) {
            record("ADVPictureHelper.getColorTempPara", a0);
            return null;
        }
        public boolean getEnergyStarEnable() {
            record("ADVPictureHelper.getEnergyStarEnable");
            return false;
        }
        public boolean setEnergyStarEnable(boolean a0) {
            record("ADVPictureHelper.setEnergyStarEnable", a0);
            return false;
        }
        public boolean setDCREnable(boolean a0) {
            record("ADVPictureHelper.setDCREnable", a0);
            return false;
        }
        public boolean getDCREnable() {
            record("ADVPictureHelper.getDCREnable");
            return false;
        }
        public boolean setColorRange(int a0) {
            record("ADVPictureHelper.setColorRange", a0);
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
        public boolean setPCBlueGain(int a0) {
            record("ADVPictureHelper.setPCBlueGain", a0);
            return false;
        }
        public int getPCBlueGain() {
            record("ADVPictureHelper.getPCBlueGain");
            return 0;
        }
        public boolean setPCRedGain(int a0) {
            record("ADVPictureHelper.setPCRedGain", a0);
            return false;
        }
        public int getPCRedGain() {
            record("ADVPictureHelper.getPCRedGain");
            return 0;
        }
        public boolean setPCGreenGain(int a0) {
            record("ADVPictureHelper.setPCGreenGain", a0);
            return false;
        }
        public int getPCGreenGain() {
            record("ADVPictureHelper.getPCGreenGain");
            return 0;
        }
        public boolean setPCColorTunerEnable(boolean a0) {
            record("ADVPictureHelper.setPCColorTunerEnable", a0);
            return false;
        }
        public boolean getPCColorTunerEnable() {
            record("ADVPictureHelper.getPCColorTunerEnable");
            return false;
        }
        public boolean setPCRedTunerOffset(int a0) {
            record("ADVPictureHelper.setPCRedTunerOffset", a0);
            return false;
        }
        public int getPCRedTunerOffset() {
            record("ADVPictureHelper.getPCRedTunerOffset");
            return 0;
        }
        public boolean setPCGreenTunerOffset(int a0) {
            record("ADVPictureHelper.setPCGreenTunerOffset", a0);
            return false;
        }
        public int getPCGreenTunerOffset() {
            record("ADVPictureHelper.getPCGreenTunerOffset");
            return 0;
        }
        public boolean setPCBlueTunerOffset(int a0) {
            record("ADVPictureHelper.setPCBlueTunerOffset", a0);
            return false;
        }
        public int getPCBlueTunerOffset() {
            record("ADVPictureHelper.getPCBlueTunerOffset");
            return 0;
        }
        public void setPixelShiftInterval(int a0) {
            record("ADVPictureHelper.setPixelShiftInterval", a0);
        }
        public int getPixelShiftInterval() {
            record("ADVPictureHelper.getPixelShiftInterval");
            return 0;
        }
        public int setNavBar(boolean a0) {
            record("ADVPictureHelper.setNavBar", a0);
            return 0;
        }
        public int getNavBar() {
            record("ADVPictureHelper.getNavBar");
            return 0;
        }
        public int setStatusBar(boolean a0) {
            record("ADVPictureHelper.setStatusBar", a0);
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
        public boolean setRTCTime(int a0, int a1, int a2, int a3, int a4, int a5, int a6) {
            record("ADVRtcTimerHelper.setRTCTime", a0, a1, a2, a3, a4, a5, a6);
            return false;
        }
        public boolean setRtcAlarmTime(int a0, int a1, int a2, int a3, int a4, int a5, boolean a6) {
            record("ADVRtcTimerHelper.setRtcAlarmTime", a0, a1, a2, a3, a4, a5, a6);
            return false;
        }
        public boolean setRtcAlarmTimeBydelay(int a0) {
            record("ADVRtcTimerHelper.setRtcAlarmTimeBydelay", a0);
            return false;
        }
        public boolean setPowerOnOffWithWeekly(int[] a0, int[] a1, int[] a2) {
            record("ADVRtcTimerHelper.setPowerOnOffWithWeekly", a0, a1, a2);
            return false;
        }
        public boolean setPowerOnOffWithDate(int[] a0, int[] a1) {
            record("ADVRtcTimerHelper.setPowerOnOffWithDate", a0, a1);
            return false;
        }
        public boolean addPowerOnOffWithWeekly(int[] a0, int[] a1, int[] a2) {
            record("ADVRtcTimerHelper.addPowerOnOffWithWeekly", a0, a1, a2);
            return false;
        }
        public boolean addPowerOnOffWithDate(int[] a0, int[] a1) {
            record("ADVRtcTimerHelper.addPowerOnOffWithDate", a0, a1);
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
        public boolean setPowerOffTime(int a0, int a1, int a2, int a3, int a4, boolean a5) {
            record("ADVRtcTimerHelper.setPowerOffTime", a0, a1, a2, a3, a4, a5);
            return false;
        }
        public String getPowerOffTime() {
            record("ADVRtcTimerHelper.getPowerOffTime");
            return null;
        }
        public boolean setPowerOnTime(int a0, int a1, int a2, int a3, int a4, boolean a5) {
            record("ADVRtcTimerHelper.setPowerOnTime", a0, a1, a2, a3, a4, a5);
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
        public boolean registerSoundListener(ISDK_ISoundListener a0) {
            record("ADVSoundHelper.registerSoundListener", a0);
            return false;
        }
        public boolean unRegisterSoundListener(ISDK_ISoundListener a0) {
            record("ADVSoundHelper.unRegisterSoundListener", a0);
            return false;
        }
        public boolean setBass(int a0) {
            record("ADVSoundHelper.setBass", a0);
            return false;
        }
        public int getBass() {
            record("ADVSoundHelper.getBass");
            return 0;
        }
        public boolean setTreble(int a0) {
            record("ADVSoundHelper.setTreble", a0);
            return false;
        }
        public int getTreble() {
            record("ADVSoundHelper.getTreble");
            return 0;
        }
        public boolean setBalance(int a0) {
            record("ADVSoundHelper.setBalance", a0);
            return false;
        }
        public int getBalance() {
            record("ADVSoundHelper.getBalance");
            return 0;
        }
        public boolean setSoundMode(int a0) {
            record("ADVSoundHelper.setSoundMode", a0);
            return false;
        }
        public int getSoundMode() {
            record("ADVSoundHelper.getSoundMode");
            return 0;
        }
        public boolean setVolume(int a0, boolean a1) {
            record("ADVSoundHelper.setVolume", a0, a1);
            return false;
        }
        public int getVolume() {
            record("ADVSoundHelper.getVolume");
            return 0;
        }
        public boolean setMuteEnable(boolean a0, boolean a1) {
            record("ADVSoundHelper.setMuteEnable", a0, a1);
            return false;
        }
        public boolean getMuteEnable() {
            record("ADVSoundHelper.getMuteEnable");
            return false;
        }
        public boolean setEQ(int a0, int a1) {
            record("ADVSoundHelper.setEQ", a0, a1);
            return false;
        }
        public int getEQ(int a0) {
            record("ADVSoundHelper.getEQ", a0);
            return 0;
        }
        public boolean setLineOutMode(int a0) {
            record("ADVSoundHelper.setLineOutMode", a0);
            return false;
        }
        public int getLineOutMode() {
            record("ADVSoundHelper.getLineOutMode");
            return 0;
        }
        public boolean setAudioOutputState(int a0) {
            record("ADVSoundHelper.setAudioOutputState", a0);
            return false;
        }
        public int getAudioOutputState() {
            record("ADVSoundHelper.getAudioOutputState");
            return 0;
        }
        public boolean setMuteMode(int a0) {
            record("ADVSoundHelper.setMuteMode", a0);
            return false;
        }
        public int getMuteMode() {
            record("ADVSoundHelper.getMuteMode");
            return 0;
        }
        public boolean setAvcEnable(boolean a0) {
            record("ADVSoundHelper.setAvcEnable", a0);
            return false;
        }
        public boolean getAvcEnable() {
            record("ADVSoundHelper.getAvcEnable");
            return false;
        }
        public boolean setSpdifOutMode(int a0) {
            record("ADVSoundHelper.setSpdifOutMode", a0);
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
        public boolean setEarPhoneVolume(int a0) {
            record("ADVSoundHelper.setEarPhoneVolume", a0);
            return false;
        }
        public boolean resetSoundSettings() {
            record("ADVSoundHelper.resetSoundSettings");
            return false;
        }
        public boolean setMicMute(boolean a0) {
            record("ADVSoundHelper.setMicMute", a0);
            return false;
        }
        public boolean getMicMute() {
            record("ADVSoundHelper.getMicMute");
            return false;
        }
        public boolean setSoundAMPMode(int a0) {
            record("ADVSoundHelper.setSoundAMPMode", a0);
            return false;
        }
        public int getSoundAMPMode() {
            record("ADVSoundHelper.getSoundAMPMode");
            return 0;
        }
        public boolean setSubwooferMute(boolean a0) {
            record("ADVSoundHelper.setSubwooferMute", a0);
            return false;
        }
        public boolean getSubwooferMute() {
            record("ADVSoundHelper.getSubwooferMute");
            return false;
        }
        public boolean setSurroundEnable(boolean a0) {
            record("ADVSoundHelper.setSurroundEnable", a0);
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
        public boolean setCurrentVolumeMax(int a0) {
            record("ADVSoundHelper.setCurrentVolumeMax", a0);
            return false;
        }
    }

    public ADVSystemHelper getADVSystemHelper() {
        return new ADVSystemHelper();
    }

    public static class ADVSystemHelper {
        public boolean registerSystemListener(ISDK_ISystemListener a0) {
            record("ADVSystemHelper.registerSystemListener", a0);
            return false;
        }
        public boolean unRegisterSystemListener(ISDK_ISystemListener a0) {
            record("ADVSystemHelper.unRegisterSystemListener", a0);
            return false;
        }
        public String executeCommand(String a0) {
            record("ADVSystemHelper.executeCommand", a0);
            return null;
        }
        public String executeCommandWithoutSystem(String a0) {
            record("ADVSystemHelper.executeCommandWithoutSystem", a0);
            return null;
        }
        public boolean getBurnInModeState() {
            record("ADVSystemHelper.getBurnInModeState");
            return false;
        }
        public boolean setBurnInModeState(boolean a0, int a1, Object a2) {
            record("ADVSystemHelper.setBurnInModeState", a0, a1, a2);
            return false;
        }
        public boolean setBurnInModeState(boolean a0, int a1, String a2) {
            record("ADVSystemHelper.setBurnInModeState", a0, a1, a2);
            return false;
        }
        public boolean updateSystem(String a0, boolean a1, boolean a2) {
            record("ADVSystemHelper.updateSystem", a0, a1, a2);
            return false;
        }
        public boolean setCustomOTAServerAddress(String a0) {
            record("ADVSystemHelper.setCustomOTAServerAddress", a0);
            return false;
        }
        public boolean powerOff() {
            record("ADVSystemHelper.powerOff");
            return false;
        }
        public boolean powerOffByDelay(int a0) {
            record("ADVSystemHelper.powerOffByDelay", a0);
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
        public boolean rebootByDelay(int a0) {
            record("ADVSystemHelper.rebootByDelay", a0);
            return false;
        }
        public int getPowerOnMode() {
            record("ADVSystemHelper.getPowerOnMode");
            return 0;
        }
        public boolean setPowerOnMode(int a0) {
            record("ADVSystemHelper.setPowerOnMode", a0);
            return false;
        }
        public int getStandbyMode() {
            record("ADVSystemHelper.getStandbyMode");
            return 0;
        }
        public boolean setStandbyMode(int a0) {
            record("ADVSystemHelper.setStandbyMode", a0);
            return false;
        }
        public int getPowerStatus() {
            record("ADVSystemHelper.getPowerStatus");
            return 0;
        }
        public boolean setBootLogo(String a0) {
            record("ADVSystemHelper.setBootLogo", a0);
            return false;
        }
        public boolean setBootAnimation(String a0) {
            record("ADVSystemHelper.setBootAnimation", a0);
            return false;
        }
        public boolean setSntpServerEnable(boolean a0) {
            record("ADVSystemHelper.setSntpServerEnable", a0);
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
        public boolean setMICEnable(boolean a0) {
            record("ADVSystemHelper.setMICEnable", a0);
            return false;
        }
        public String getPanelResolution(int a0) {
            record("ADVSystemHelper.getPanelResolution", a0);
            return null;
        }
        public String screenShotWithDirectory(String a0) {
            record("ADVSystemHelper.screenShotWithDirectory", a0);
            return null;
        }
        public boolean cleanScreenShot(String a0) {
            record("ADVSystemHelper.cleanScreenShot", a0);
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
        public boolean setWOLStatus(boolean a0) {
            record("ADVSystemHelper.setWOLStatus", a0);
            return false;
        }
        public boolean getDebugEnable() {
            record("ADVSystemHelper.getDebugEnable");
            return false;
        }
        public boolean setDebugEnable(boolean a0) {
            record("ADVSystemHelper.setDebugEnable", a0);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean a0) {
            record("ADVSystemHelper.setForbidInstallAppsStatus", a0);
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
        public boolean setAdbEnable(boolean a0) {
            record("ADVSystemHelper.setAdbEnable", a0);
            return false;
        }
        public boolean getAdbEnable() {
            record("ADVSystemHelper.getAdbEnable");
            return false;
        }
        public boolean setWakeOnProximity(boolean a0) {
            record("ADVSystemHelper.setWakeOnProximity", a0);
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
        public boolean setEnvironmentTemperature(int a0) {
            record("ADVSystemHelper.setEnvironmentTemperature", a0);
            return false;
        }
        public int getEnvironmentTemperature() {
            record("ADVSystemHelper.getEnvironmentTemperature");
            return 0;
        }
        public boolean setEnvironmentTemperatureWarnning(int a0) {
            record("ADVSystemHelper.setEnvironmentTemperatureWarnning", a0);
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
        public boolean setSleepTime(int a0) {
            record("ADVSystemHelper.setSleepTime", a0);
            return false;
        }
        public boolean getShutdownEnable() {
            record("ADVSystemHelper.getShutdownEnable");
            return false;
        }
        public boolean setShutdownEnable(boolean a0) {
            record("ADVSystemHelper.setShutdownEnable", a0);
            return false;
        }
        public int getShutdownTime() {
            record("ADVSystemHelper.getShutdownTime");
            return 0;
        }
        public boolean setShutdownTime(int a0) {
            record("ADVSystemHelper.setShutdownTime", a0);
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
        public boolean setSerialNum(String a0) {
            record("ADVSystemHelper.setSerialNum", a0);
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
        public boolean setCustomPersistentData(String a0) {
            record("ADVSystemHelper.setCustomPersistentData", a0);
            return false;
        }
        public boolean setNonThroughTouchRegion(int a0, int a1, int a2, int a3, int a4) {
            record("ADVSystemHelper.setNonThroughTouchRegion", a0, a1, a2, a3, a4);
            return false;
        }
        public boolean removeNonThroughTouchRegion(int a0, int a1, int a2, int a3, int a4) {
            record("ADVSystemHelper.removeNonThroughTouchRegion", a0, a1, a2, a3, a4);
            return false;
        }
        public boolean removeAllNonThroughTouchRegion() {
            record("ADVSystemHelper.removeAllNonThroughTouchRegion");
            return false;
        }
        public boolean setChipRuntime(int a0) {
            record("ADVSystemHelper.setChipRuntime", a0);
            return false;
        }
        public int getChipRuntime() {
            record("ADVSystemHelper.getChipRuntime");
            return 0;
        }
        public boolean setSystemRuntime(int a0) {
            record("ADVSystemHelper.setSystemRuntime", a0);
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
        public void processUSBMountChange(String a0) {
            record("ADVSystemHelper.processUSBMountChange", a0);
        }
        public boolean setEnvironment(String a0, String a1) {
            record("ADVSystemHelper.setEnvironment", a0, a1);
            return false;
        }
        public String getEnvironment(String a0) {
            record("ADVSystemHelper.getEnvironment", a0);
            return null;
        }
        public void setBlackBoardTime(int a0) {
            record("ADVSystemHelper.setBlackBoardTime", a0);
        }
        public int getBlackBoardTime() {
            record("ADVSystemHelper.getBlackBoardTime");
            return 0;
        }
        public boolean getRs232Enable() {
            record("ADVSystemHelper.getRs232Enable");
            return false;
        }
        public boolean setRs232Enable(boolean a0) {
            record("ADVSystemHelper.setRs232Enable", a0);
            return false;
        }
        public boolean setAndoridScreenOffset(int a0, int a1) {
            record("ADVSystemHelper.setAndoridScreenOffset", a0, a1);
            return false;
        }
        public boolean setSourceScreenOffset(int a0, int a1) {
            record("ADVSystemHelper.setSourceScreenOffset", a0, a1);
            return false;
        }
        public boolean getWOSStatus() {
            record("ADVSystemHelper.getWOSStatus");
            return false;
        }
        public boolean setWOSStatus(boolean a0) {
            record("ADVSystemHelper.setWOSStatus", a0);
            return false;
        }
        public void setWOSSleep(boolean a0) {
            record("ADVSystemHelper.setWOSSleep", a0);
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
        public boolean setUsbEnable(boolean a0) {
            record("ADVSystemHelper.setUsbEnable", a0);
            return false;
        }
        public boolean getUsbEnable() {
            record("ADVSystemHelper.getUsbEnable");
            return false;
        }
        public boolean setTwoFingerGestureEnable(boolean a0) {
            record("ADVSystemHelper.setTwoFingerGestureEnable", a0);
            return false;
        }
        public boolean getTwoFingerGestureEnable() {
            record("ADVSystemHelper.getTwoFingerGestureEnable");
            return false;
        }
        public boolean setChildLockEnable(boolean a0) {
            record("ADVSystemHelper.setChildLockEnable", a0);
            return false;
        }
        public boolean getChildLockEnable() {
            record("ADVSystemHelper.getChildLockEnable");
            return false;
        }
        public boolean setChildLockParam(int a0) {
            record("ADVSystemHelper.setChildLockParam", a0);
            return false;
        }
        public int getChildLockParam() {
            record("ADVSystemHelper.getChildLockParam");
            return 0;
        }
        public boolean setTouchInductionEnable(boolean a0) {
            record("ADVSystemHelper.setTouchInductionEnable", a0);
            return false;
        }
        public boolean getTouchInductionEnable() {
            record("ADVSystemHelper.getTouchInductionEnable");
            return false;
        }
        public boolean setScreenCastActivationCode(int a0, String a1) {
            record("ADVSystemHelper.setScreenCastActivationCode", a0, a1);
            return false;
        }
        public String getScreenCastActivationCode(int a0) {
            record("ADVSystemHelper.getScreenCastActivationCode", a0);
            return null;
        }
        public boolean setScreenRecorderSoundMode(int a0) {
            record("ADVSystemHelper.setScreenRecorderSoundMode", a0);
            return false;
        }
        public boolean startScreenRecorder(int a0, int a1, int a2, String a3) {
            record("ADVSystemHelper.startScreenRecorder", a0, a1, a2, a3);
            return false;
        }
        public boolean pauseScreenRecorder(boolean a0) {
            record("ADVSystemHelper.pauseScreenRecorder", a0);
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
        public boolean setDefaultDigitalMic(String a0) {
            record("ADVSystemHelper.setDefaultDigitalMic", a0);
            return false;
        }
        public boolean setCecEnable(boolean a0) {
            record("ADVSystemHelper.setCecEnable", a0);
            return false;
        }
        public boolean getCecEnable() {
            record("ADVSystemHelper.getCecEnable");
            return false;
        }
        public boolean setCecAutoPowerOffEnable(boolean a0) {
            record("ADVSystemHelper.setCecAutoPowerOffEnable", a0);
            return false;
        }
        public boolean getCecAutoPowerOffEnable() {
            record("ADVSystemHelper.getCecAutoPowerOffEnable");
            return false;
        }
        public boolean setCecAutoWakeUpEnable(boolean a0) {
            record("ADVSystemHelper.setCecAutoWakeUpEnable", a0);
            return false;
        }
        public boolean getCecAutoWakeUpEnable() {
            record("ADVSystemHelper.getCecAutoWakeUpEnable");
            return false;
        }
        public boolean setSettingsDatabase(int a0, int a1, String a2, String a3) {
            record("ADVSystemHelper.setSettingsDatabase", a0, a1, a2, a3);
            return false;
        }
        public String getSettingsDatabase(int a0, String a1) {
            record("ADVSystemHelper.getSettingsDatabase", a0, a1);
            return null;
        }
        public boolean setPalmType(int a0) {
            record("ADVSystemHelper.setPalmType", a0);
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
        public boolean setAutoWakeUpSwStatus(int a0) {
            record("ADVSystemHelper.setAutoWakeUpSwStatus", a0);
            return false;
        }
        public boolean setAirIonizerEnable(boolean a0) {
            record("ADVSystemHelper.setAirIonizerEnable", a0);
            return false;
        }
        public boolean getAirIonizerEnable() {
            record("ADVSystemHelper.getAirIonizerEnable");
            return false;
        }
        public boolean setAirIonizerMode(int a0) {
            record("ADVSystemHelper.setAirIonizerMode", a0);
            return false;
        }
        public int getAirIonizerMode() {
            record("ADVSystemHelper.getAirIonizerMode");
            return 0;
        }
        public String getCodecVer(int a0) {
            record("ADVSystemHelper.getCodecVer", a0);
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
        public boolean setSourceTouchState(boolean a0) {
            record("ADVSystemHelper.setSourceTouchState", a0);
            return false;
        }
        public boolean mountUsb(String a0) {
            record("ADVSystemHelper.mountUsb", a0);
            return false;
        }
        public boolean setPanelId(String a0) {
            record("ADVSystemHelper.setPanelId", a0);
            return false;
        }
        public String getPanelId() {
            record("ADVSystemHelper.getPanelId");
            return null;
        }
        public boolean setModelType(String a0) {
            record("ADVSystemHelper.setModelType", a0);
            return false;
        }
        public String getModelType() {
            record("ADVSystemHelper.getModelType");
            return null;
        }
        public boolean rotate(int a0) {
            record("ADVSystemHelper.rotate", a0);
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
        public void setTime(Object a0) {
            record("ADVSystemHelper.setTime", a0);
        }
        public boolean getTouchControl() {
            record("ADVSystemHelper.getTouchControl");
            return false;
        }
        public boolean setTouchControl(boolean a0) {
            record("ADVSystemHelper.setTouchControl", a0);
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
        public boolean setDeviceId(String a0) {
            record("ADVSystemHelper.setDeviceId", a0);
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
        public boolean setWifiEnabled(boolean a0) {
            record("ADVWifiHelper.setWifiEnabled", a0);
            return false;
        }
        public boolean isWifiConnected() {
            record("ADVWifiHelper.isWifiConnected");
            return false;
        }
        public int getDisableReason(String a0, int a1) {
            record("ADVWifiHelper.getDisableReason", a0, a1);
            return 0;
        }
        public boolean connectOpenNetwork(String a0) {
            record("ADVWifiHelper.connectOpenNetwork", a0);
            return false;
        }
        public boolean connectNetwork(int a0) {
            record("ADVWifiHelper.connectNetwork", a0);
            return false;
        }
        public boolean connectNetworkByConfig(String a0) {
            record("ADVWifiHelper.connectNetworkByConfig", a0);
            return false;
        }
        public boolean disconnectWifi(int a0) {
            record("ADVWifiHelper.disconnectWifi", a0);
            return false;
        }
        public boolean removeNetwork(int a0) {
            record("ADVWifiHelper.removeNetwork", a0);
            return false;
        }
        public int getCapability(String a0) {
            record("ADVWifiHelper.getCapability", a0);
            return 0;
        }
        public String securityToString(String a0) {
            record("ADVWifiHelper.securityToString", a0);
            return null;
        }
        public String getWifiConfig(String a0, int a1) {
            record("ADVWifiHelper.getWifiConfig", a0, a1);
            return null;
        }
        public String loadCertificates(boolean a0) {
            record("ADVWifiHelper.loadCertificates", a0);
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
        public boolean setWifiStatic(String a0, String a1, String a2, String a3, String a4) {
            record("ADVWifiHelper.setWifiStatic", a0, a1, a2, a3, a4);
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
        public boolean setWifiApEnable(boolean a0) {
            record("ADVWifiHelper.setWifiApEnable", a0);
            return false;
        }
        public boolean setWifiApEnableByConfig(String a0, String a1, int a2, int a3) {
            record("ADVWifiHelper.setWifiApEnableByConfig", a0, a1, a2, a3);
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
        public boolean setWifiApBlackList(String a0, boolean a1) {
            record("ADVWifiHelper.setWifiApBlackList", a0, a1);
            return false;
        }
        public int getAvailableNetworkType() {
            record("ADVWifiHelper.getAvailableNetworkType");
            return 0;
        }
        public boolean setWifiApShareEnable(boolean a0) {
            record("ADVWifiHelper.setWifiApShareEnable", a0);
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
