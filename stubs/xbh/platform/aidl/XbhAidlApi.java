// Stand-in for the display-board middleware's AIDL client (xbh.platform.aidl), present only on the
// LangGe (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package xbh.platform.aidl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.bean.*;
import xbh.platform.aidl.listener.*;
import com.talrarex.sdk_interface.sdk_listener.*;

public class XbhAidlApi {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    private static final XbhAidlApi sInstance = new XbhAidlApi();

    public static XbhAidlApi getInstance() {
        return sInstance;
    }

    public static void setMW3Flag(boolean flag) {
        record("setMW3Flag", flag);
    }

    public boolean isInit() throws RemoteException {
        record("isInit");
        return true;
    }

    public AirSensorInterface getAirSensorInterface() {
        return new AirSensorInterface();
    }

    public static class AirSensorInterface {
        public boolean registerAirSensorListener(IAirSensorListener a0) throws RemoteException {
            record("AirSensorInterface.registerAirSensorListener", a0);
            return false;
        }
        public boolean unRegisterAirSensorListener(IAirSensorListener a0) throws RemoteException {
            record("AirSensorInterface.unRegisterAirSensorListener", a0);
            return false;
        }
        public boolean initSensor() throws RemoteException {
            record("AirSensorInterface.initSensor");
            return false;
        }
        public boolean isSensorExist() throws RemoteException {
            record("AirSensorInterface.isSensorExist");
            return false;
        }
        public boolean getAirSensorEnable() throws RemoteException {
            record("AirSensorInterface.getAirSensorEnable");
            return false;
        }
        public boolean setAirSensorEnable(boolean a0) throws RemoteException {
            record("AirSensorInterface.setAirSensorEnable", a0);
            return false;
        }
        public int getHumidity() throws RemoteException {
            record("AirSensorInterface.getHumidity");
            return 0;
        }
        public int getTemperatureSensorValue() throws RemoteException {
            record("AirSensorInterface.getTemperatureSensorValue");
            return 0;
        }
        public int getTvocSensorValue() throws RemoteException {
            record("AirSensorInterface.getTvocSensorValue");
            return 0;
        }
        public int getPm2p5SensorValue() throws RemoteException {
            record("AirSensorInterface.getPm2p5SensorValue");
            return 0;
        }
        public int getPm1p0SensorValue() throws RemoteException {
            record("AirSensorInterface.getPm1p0SensorValue");
            return 0;
        }
        public int getPm10SensorValue() throws RemoteException {
            record("AirSensorInterface.getPm10SensorValue");
            return 0;
        }
    }

    public AppCommInterface getAppCommInterface() {
        return new AppCommInterface();
    }

    public static class AppCommInterface {
        public void silentInstallApp(String a0) throws RemoteException {
            record("AppCommInterface.silentInstallApp", a0);
        }
        public void silentUninstallApp(String a0) throws RemoteException {
            record("AppCommInterface.silentUninstallApp", a0);
        }
        public void killRunningApp(String a0) throws RemoteException {
            record("AppCommInterface.killRunningApp", a0);
        }
        public void clearApplicationCacheData(String a0) throws RemoteException {
            record("AppCommInterface.clearApplicationCacheData", a0);
        }
        public boolean clearApplicationUserData(String a0) throws RemoteException {
            record("AppCommInterface.clearApplicationUserData", a0);
            return false;
        }
        public String getAppTaskThumbnail(int a0, boolean a1) throws RemoteException {
            record("AppCommInterface.getAppTaskThumbnail", a0, a1);
            return null;
        }
        public boolean removeAppTask(int a0) throws RemoteException {
            record("AppCommInterface.removeAppTask", a0);
            return false;
        }
        public boolean updateTaskSnapshot() throws RemoteException {
            record("AppCommInterface.updateTaskSnapshot");
            return false;
        }
        public boolean startAppByPackageName(String a0) throws RemoteException {
            record("AppCommInterface.startAppByPackageName", a0);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean a0) throws RemoteException {
            record("AppCommInterface.setForbidInstallAppsStatus", a0);
            return false;
        }
        public boolean getForbidInstallAppsStatus() throws RemoteException {
            record("AppCommInterface.getForbidInstallAppsStatus");
            return false;
        }
        public String getPowerProtect() throws RemoteException {
            record("AppCommInterface.getPowerProtect");
            return null;
        }
        public void setPowerProtect(String a0) throws RemoteException {
            record("AppCommInterface.setPowerProtect", a0);
        }
        public String getAppProtectPackageName() throws RemoteException {
            record("AppCommInterface.getAppProtectPackageName");
            return null;
        }
        public void setAppProtect(String a0, int a1) throws RemoteException {
            record("AppCommInterface.setAppProtect", a0, a1);
        }
        public String getAppProtectTime() throws RemoteException {
            record("AppCommInterface.getAppProtectTime");
            return null;
        }
        public boolean silentInstallAppStart(String a0, boolean a1) throws RemoteException {
            record("AppCommInterface.silentInstallAppStart", a0, a1);
            return false;
        }
    }

    public BurningInfoInterface getBurningInfoInterface() {
        return new BurningInfoInterface();
    }

    public static class BurningInfoInterface {
        public boolean burningMacAddr(String a0) throws RemoteException {
            record("BurningInfoInterface.burningMacAddr", a0);
            return false;
        }
        public boolean burningserialnumber(String a0) throws RemoteException {
            record("BurningInfoInterface.burningserialnumber", a0);
            return false;
        }
        public boolean burnHdcpByName(String a0, int a1) throws RemoteException {
            record("BurningInfoInterface.burnHdcpByName", a0, a1);
            return false;
        }
    }

    public DatabaseInterface getDatabaseInterface() {
        return new DatabaseInterface();
    }

    public static class DatabaseInterface {
        public boolean setDataFromProviderByBool(String a0, boolean a1) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByBool", a0, a1);
            return false;
        }
        public boolean getDataFromProviderByBool(String a0, boolean a1) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByBool", a0, a1);
            return false;
        }
        public boolean setDataFromProviderByFloat(String a0, float a1) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByFloat", a0, a1);
            return false;
        }
        public float getDataFromProviderByFloat(String a0, float a1) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByFloat", a0, a1);
            return 0;
        }
        public boolean setDataFromProviderByInt(String a0, int a1) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByInt", a0, a1);
            return false;
        }
        public int getDataFromProviderByInt(String a0, int a1) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByInt", a0, a1);
            return 0;
        }
        public boolean setDataFromProviderByString(String a0, String a1) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByString", a0, a1);
            return false;
        }
        public String getDataFromProviderByString(String a0, Object a1) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByString", a0, a1);
            return null;
        }
        public String getDataFromProviderByString(String a0, String a1) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByString", a0, a1);
            return null;
        }
        public void registerConfigListener(String a0, Object a1) throws RemoteException {
            record("DatabaseInterface.registerConfigListener", a0, a1);
        }
        public void unRegisterConfigListener(String a0, Object a1) throws RemoteException {
            record("DatabaseInterface.unRegisterConfigListener", a0, a1);
        }
        public boolean setSystemProperties(String a0, String a1) throws RemoteException {
            record("DatabaseInterface.setSystemProperties", a0, a1);
            return false;
        }
        public String getSystemProperties(String a0, Object a1) throws RemoteException {
            record("DatabaseInterface.getSystemProperties", a0, a1);
            return null;
        }
        public String getSystemProperties(String a0, String a1) throws RemoteException {
            record("DatabaseInterface.getSystemProperties", a0, a1);
            return null;
        }
    }

    public DeviceInterface getDeviceInterface() {
        return new DeviceInterface();
    }

    public static class DeviceInterface {
        public int getPanelIndex() throws RemoteException {
            record("DeviceInterface.getPanelIndex");
            return 0;
        }
        public int set4gPower(Object a0) throws RemoteException {
            record("DeviceInterface.set4gPower", a0);
            return 0;
        }
        public int set4gRST(Object a0) throws RemoteException {
            record("DeviceInterface.set4gRST", a0);
            return 0;
        }
    }

    public EthernetInterface getEthernetInterface() {
        return new EthernetInterface();
    }

    public static class EthernetInterface {
        public boolean registerEthernetListener(IEthernetListener a0) throws RemoteException {
            record("EthernetInterface.registerEthernetListener", a0);
            return false;
        }
        public boolean unRegisterEthernetListener(IEthernetListener a0) throws RemoteException {
            record("EthernetInterface.unRegisterEthernetListener", a0);
            return false;
        }
        public boolean setEthernetEnable(boolean a0) throws RemoteException {
            record("EthernetInterface.setEthernetEnable", a0);
            return false;
        }
        public boolean getEthernetEnable() throws RemoteException {
            record("EthernetInterface.getEthernetEnable");
            return false;
        }
        public boolean setEthernetDHCP() throws RemoteException {
            record("EthernetInterface.setEthernetDHCP");
            return false;
        }
        public boolean setEthernetStatic(String a0, String a1, String a2, String a3, String a4) throws RemoteException {
            record("EthernetInterface.setEthernetStatic", a0, a1, a2, a3, a4);
            return false;
        }
        public EthernetInfo getEthernetInfo() throws RemoteException {
            record("EthernetInterface.getEthernetInfo");
            return null;
        }
        public String getEthernetMode() throws RemoteException {
            record("EthernetInterface.getEthernetMode");
            return null;
        }
        public String getEthernetMacAddr() throws RemoteException {
            record("EthernetInterface.getEthernetMacAddr");
            return null;
        }
        public String getEthernetIPAddress() throws RemoteException {
            record("EthernetInterface.getEthernetIPAddress");
            return null;
        }
        public String getEthernetMask() throws RemoteException {
            record("EthernetInterface.getEthernetMask");
            return null;
        }
        public String getEthernetGateWay() throws RemoteException {
            record("EthernetInterface.getEthernetGateWay");
            return null;
        }
        public String getEthernetDNS1() throws RemoteException {
            record("EthernetInterface.getEthernetDNS1");
            return null;
        }
        public String getEthernetDNS2() throws RemoteException {
            record("EthernetInterface.getEthernetDNS2");
            return null;
        }
        public boolean setOpsNetState(boolean a0) throws RemoteException {
            record("EthernetInterface.setOpsNetState", a0);
            return false;
        }
        public boolean getOpsNetState() throws RemoteException {
            record("EthernetInterface.getOpsNetState");
            return false;
        }
        public boolean setDialUp(String a0, String a1) throws RemoteException {
            record("EthernetInterface.setDialUp", a0, a1);
            return false;
        }
        public String getDialUpUserName() throws RemoteException {
            record("EthernetInterface.getDialUpUserName");
            return null;
        }
        public String getDialUpUserPwd() throws RemoteException {
            record("EthernetInterface.getDialUpUserPwd");
            return null;
        }
        public boolean setGlobalProxy(String a0, int a1, List<String> a2) throws RemoteException {
            record("EthernetInterface.setGlobalProxy", a0, a1, a2);
            return false;
        }
        public boolean closeGlobalProxy() throws RemoteException {
            record("EthernetInterface.closeGlobalProxy");
            return false;
        }
        public boolean getEthernetPlugState() throws RemoteException {
            record("EthernetInterface.getEthernetPlugState");
            return false;
        }
        public boolean setNetworkSharingEnable(boolean a0) throws RemoteException {
            record("EthernetInterface.setNetworkSharingEnable", a0);
            return false;
        }
        public boolean getNetworkSharingEnable() throws RemoteException {
            record("EthernetInterface.getNetworkSharingEnable");
            return false;
        }
    }

    public PicInterface getPicInterface() {
        return new PicInterface();
    }

    public static class PicInterface {
        public boolean registerPictureListener(IPictureListener a0) throws RemoteException {
            record("PicInterface.registerPictureListener", a0);
            return false;
        }
        public boolean unRegisterPictureListener(IPictureListener a0) throws RemoteException {
            record("PicInterface.unRegisterPictureListener", a0);
            return false;
        }
        public boolean setBacklightEnable(boolean a0) throws RemoteException {
            record("PicInterface.setBacklightEnable", a0);
            return false;
        }
        public boolean getBacklightEnable() throws RemoteException {
            record("PicInterface.getBacklightEnable");
            return false;
        }
        public int getBacklightMode() throws RemoteException {
            record("PicInterface.getBacklightMode");
            return 0;
        }
        public boolean setBacklightMode(int a0) throws RemoteException {
            record("PicInterface.setBacklightMode", a0);
            return false;
        }
        public boolean setBacklight(int a0) throws RemoteException {
            record("PicInterface.setBacklight", a0);
            return false;
        }
        public boolean setBacklight_nosave(int a0) throws RemoteException {
            record("PicInterface.setBacklight_nosave", a0);
            return false;
        }
        public int getBacklight() throws RemoteException {
            record("PicInterface.getBacklight");
            return 0;
        }
        public boolean setContrast(int a0) throws RemoteException {
            record("PicInterface.setContrast", a0);
            return false;
        }
        public int getContrast() throws RemoteException {
            record("PicInterface.getContrast");
            return 0;
        }
        public boolean setBrightness(int a0) throws RemoteException {
            record("PicInterface.setBrightness", a0);
            return false;
        }
        public int getBrightness() throws RemoteException {
            record("PicInterface.getBrightness");
            return 0;
        }
        public boolean setSharpness(int a0) throws RemoteException {
            record("PicInterface.setSharpness", a0);
            return false;
        }
        public int getSharpness() throws RemoteException {
            record("PicInterface.getSharpness");
            return 0;
        }
        public boolean setHue(int a0) throws RemoteException {
            record("PicInterface.setHue", a0);
            return false;
        }
        public int getHue() throws RemoteException {
            record("PicInterface.getHue");
            return 0;
        }
        public boolean setSaturation(int a0) throws RemoteException {
            record("PicInterface.setSaturation", a0);
            return false;
        }
        public int getSaturation() throws RemoteException {
            record("PicInterface.getSaturation");
            return 0;
        }
        public boolean setColorTempMode(int a0) throws RemoteException {
            record("PicInterface.setColorTempMode", a0);
            return false;
        }
        public int getColorTempMode() throws RemoteException {
            record("PicInterface.getColorTempMode");
            return 0;
        }
        public boolean setAspectMode(int a0) throws RemoteException {
            record("PicInterface.setAspectMode", a0);
            return false;
        }
        public int getAspectMode() throws RemoteException {
            record("PicInterface.getAspectMode");
            return 0;
        }
        public boolean setPictureMode(int a0) throws RemoteException {
            record("PicInterface.setPictureMode", a0);
            return false;
        }
        public int getPictureMode() throws RemoteException {
            record("PicInterface.getPictureMode");
            return 0;
        }
        public int getNR() throws RemoteException {
            record("PicInterface.getNR");
            return 0;
        }
        public boolean setNR(int a0) throws RemoteException {
            record("PicInterface.setNR", a0);
            return false;
        }
        public boolean setPCMode(int a0) throws RemoteException {
            record("PicInterface.setPCMode", a0);
            return false;
        }
        public int getPCMode() throws RemoteException {
            record("PicInterface.getPCMode");
            return 0;
        }
        public boolean enableDisplayOffset(boolean a0) throws RemoteException {
            record("PicInterface.enableDisplayOffset", a0);
            return false;
        }
        public boolean setEyeComfortEnable(boolean a0) throws RemoteException {
            record("PicInterface.setEyeComfortEnable", a0);
            return false;
        }
        public boolean getEyeComfortEnable() throws RemoteException {
            record("PicInterface.getEyeComfortEnable");
            return false;
        }
        public boolean setGraphicBrightness(int a0) throws RemoteException {
            record("PicInterface.setGraphicBrightness", a0);
            return false;
        }
        public int getGraphicBrightness() throws RemoteException {
            record("PicInterface.getGraphicBrightness");
            return 0;
        }
        public boolean setGraphicContrast(int a0) throws RemoteException {
            record("PicInterface.setGraphicContrast", a0);
            return false;
        }
        public int getGraphicContrast() throws RemoteException {
            record("PicInterface.getGraphicContrast");
            return 0;
        }
        public boolean setGraphicSaturation(int a0) throws RemoteException {
            record("PicInterface.setGraphicSaturation", a0);
            return false;
        }
        public int getGraphicSaturation() throws RemoteException {
            record("PicInterface.getGraphicSaturation");
            return 0;
        }
        public boolean setGraphicColorTempMode(int a0) throws RemoteException {
            record("PicInterface.setGraphicColorTempMode", a0);
            return false;
        }
        public int getGraphicColorTempMode() throws RemoteException {
            record("PicInterface.getGraphicColorTempMode");
            return 0;
        }
        public boolean setGamma(int a0) throws RemoteException {
            record("PicInterface.setGamma", a0);
            return false;
        }
        public int getGamma() throws RemoteException {
            record("PicInterface.getGamma");
            return 0;
        }
        public boolean setColorTempPara(int a0, int[] a1) throws RemoteException {
            record("PicInterface.setColorTempPara", a0, a1);
            return false;
        }
        public int[] getColorTempPara(int a0) throws RemoteException {
            record("PicInterface.getColorTempPara", a0);
            return null;
        }
        public boolean getEnergyStarEnable() throws RemoteException {
            record("PicInterface.getEnergyStarEnable");
            return false;
        }
        public boolean setEnergyStarEnable(boolean a0) throws RemoteException {
            record("PicInterface.setEnergyStarEnable", a0);
            return false;
        }
        public boolean setDCREnable(boolean a0) throws RemoteException {
            record("PicInterface.setDCREnable", a0);
            return false;
        }
        public boolean getDCREnable() throws RemoteException {
            record("PicInterface.getDCREnable");
            return false;
        }
        public boolean setColorRange(int a0) throws RemoteException {
            record("PicInterface.setColorRange", a0);
            return false;
        }
        public int getColorRange() throws RemoteException {
            record("PicInterface.getColorRange");
            return 0;
        }
        public boolean resetPictureSettings() throws RemoteException {
            record("PicInterface.resetPictureSettings");
            return false;
        }
        public boolean setPCBlueGain(int a0) throws RemoteException {
            record("PicInterface.setPCBlueGain", a0);
            return false;
        }
        public int getPCBlueGain() throws RemoteException {
            record("PicInterface.getPCBlueGain");
            return 0;
        }
        public boolean setPCRedGain(int a0) throws RemoteException {
            record("PicInterface.setPCRedGain", a0);
            return false;
        }
        public int getPCRedGain() throws RemoteException {
            record("PicInterface.getPCRedGain");
            return 0;
        }
        public boolean setPCGreenGain(int a0) throws RemoteException {
            record("PicInterface.setPCGreenGain", a0);
            return false;
        }
        public int getPCGreenGain() throws RemoteException {
            record("PicInterface.getPCGreenGain");
            return 0;
        }
        public boolean setPCColorTunerEnable(boolean a0) throws RemoteException {
            record("PicInterface.setPCColorTunerEnable", a0);
            return false;
        }
        public boolean getPCColorTunerEnable() throws RemoteException {
            record("PicInterface.getPCColorTunerEnable");
            return false;
        }
        public boolean setPCRedTunerOffset(int a0) throws RemoteException {
            record("PicInterface.setPCRedTunerOffset", a0);
            return false;
        }
        public int getPCRedTunerOffset() throws RemoteException {
            record("PicInterface.getPCRedTunerOffset");
            return 0;
        }
        public boolean setPCGreenTunerOffset(int a0) throws RemoteException {
            record("PicInterface.setPCGreenTunerOffset", a0);
            return false;
        }
        public int getPCGreenTunerOffset() throws RemoteException {
            record("PicInterface.getPCGreenTunerOffset");
            return 0;
        }
        public boolean setPCBlueTunerOffset(int a0) throws RemoteException {
            record("PicInterface.setPCBlueTunerOffset", a0);
            return false;
        }
        public int getPCBlueTunerOffset() throws RemoteException {
            record("PicInterface.getPCBlueTunerOffset");
            return 0;
        }
        public void setPixelShiftInterval(int a0) throws RemoteException {
            record("PicInterface.setPixelShiftInterval", a0);
        }
        public int getPixelShiftInterval() throws RemoteException {
            record("PicInterface.getPixelShiftInterval");
            return 0;
        }
        public int setNavBar(boolean a0) throws RemoteException {
            record("PicInterface.setNavBar", a0);
            return 0;
        }
        public int getNavBar() throws RemoteException {
            record("PicInterface.getNavBar");
            return 0;
        }
        public int setStatusBar(boolean a0) throws RemoteException {
            record("PicInterface.setStatusBar", a0);
            return 0;
        }
        public int getStatusBar() throws RemoteException {
            record("PicInterface.getStatusBar");
            return 0;
        }
    }

    public ProximitySensorInterface getProximitySensorInterface() {
        return new ProximitySensorInterface();
    }

    public static class ProximitySensorInterface {
        public boolean registerProximityListener(IProximitySensorListener a0) throws RemoteException {
            record("ProximitySensorInterface.registerProximityListener", a0);
            return false;
        }
        public boolean unRegisterProximityListener(IProximitySensorListener a0) throws RemoteException {
            record("ProximitySensorInterface.unRegisterProximityListener", a0);
            return false;
        }
        public boolean initSensor() throws RemoteException {
            record("ProximitySensorInterface.initSensor");
            return false;
        }
        public boolean isSensorExist() throws RemoteException {
            record("ProximitySensorInterface.isSensorExist");
            return false;
        }
        public boolean getProximitySensorStatus() throws RemoteException {
            record("ProximitySensorInterface.getProximitySensorStatus");
            return false;
        }
        public boolean getProximitySensorEnable() throws RemoteException {
            record("ProximitySensorInterface.getProximitySensorEnable");
            return false;
        }
        public boolean setProximitySensorEnable(boolean a0) throws RemoteException {
            record("ProximitySensorInterface.setProximitySensorEnable", a0);
            return false;
        }
    }

    public RtcTimerInterface getRtcTimerInterface() {
        return new RtcTimerInterface();
    }

    public static class RtcTimerInterface {
        public void initSystemTime() throws RemoteException {
            record("RtcTimerInterface.initSystemTime");
        }
        public void setSystemTimeByRtcTime() throws RemoteException {
            record("RtcTimerInterface.setSystemTimeByRtcTime");
        }
        public void setRTCTimeBySystemTime() throws RemoteException {
            record("RtcTimerInterface.setRTCTimeBySystemTime");
        }
        public boolean setRTCTime(int a0, int a1, int a2, int a3, int a4, int a5, int a6) throws RemoteException {
            record("RtcTimerInterface.setRTCTime", a0, a1, a2, a3, a4, a5, a6);
            return false;
        }
        public boolean setRtcAlarmTime(int a0, int a1, int a2, int a3, int a4, int a5, boolean a6) throws RemoteException {
            record("RtcTimerInterface.setRtcAlarmTime", a0, a1, a2, a3, a4, a5, a6);
            return false;
        }
        public boolean setRtcAlarmTimeBydelay(int a0) throws RemoteException {
            record("RtcTimerInterface.setRtcAlarmTimeBydelay", a0);
            return false;
        }
        public boolean setPowerOnOffWithWeekly(int[] a0, int[] a1, int[] a2) throws RemoteException {
            record("RtcTimerInterface.setPowerOnOffWithWeekly", a0, a1, a2);
            return false;
        }
        public boolean setPowerOnOffWithDate(int[] a0, int[] a1) throws RemoteException {
            record("RtcTimerInterface.setPowerOnOffWithDate", a0, a1);
            return false;
        }
        public boolean addPowerOnOffWithWeekly(int[] a0, int[] a1, int[] a2) throws RemoteException {
            record("RtcTimerInterface.addPowerOnOffWithWeekly", a0, a1, a2);
            return false;
        }
        public boolean addPowerOnOffWithDate(int[] a0, int[] a1) throws RemoteException {
            record("RtcTimerInterface.addPowerOnOffWithDate", a0, a1);
            return false;
        }
        public String getPowerOnOffWithWeeklyJson() throws RemoteException {
            record("RtcTimerInterface.getPowerOnOffWithWeeklyJson");
            return null;
        }
        public String getPowerOnOffWithDateJson() throws RemoteException {
            record("RtcTimerInterface.getPowerOnOffWithDateJson");
            return null;
        }
        public boolean cleanPowerOnOffWithWeeklyData() throws RemoteException {
            record("RtcTimerInterface.cleanPowerOnOffWithWeeklyData");
            return false;
        }
        public boolean cleanPowerOnOffWithDateData() throws RemoteException {
            record("RtcTimerInterface.cleanPowerOnOffWithDateData");
            return false;
        }
        public boolean setPowerOffTime(int a0, int a1, int a2, int a3, int a4, boolean a5) throws RemoteException {
            record("RtcTimerInterface.setPowerOffTime", a0, a1, a2, a3, a4, a5);
            return false;
        }
        public String getPowerOffTime() throws RemoteException {
            record("RtcTimerInterface.getPowerOffTime");
            return null;
        }
        public boolean setPowerOnTime(int a0, int a1, int a2, int a3, int a4, boolean a5) throws RemoteException {
            record("RtcTimerInterface.setPowerOnTime", a0, a1, a2, a3, a4, a5);
            return false;
        }
        public String getPowerOnTime() throws RemoteException {
            record("RtcTimerInterface.getPowerOnTime");
            return null;
        }
    }

    public SoundInterface getSoundInterface() {
        return new SoundInterface();
    }

    public static class SoundInterface {
        public boolean registerSoundListener(ISoundListener a0) throws RemoteException {
            record("SoundInterface.registerSoundListener", a0);
            return false;
        }
        public boolean unRegisterSoundListener(ISoundListener a0) throws RemoteException {
            record("SoundInterface.unRegisterSoundListener", a0);
            return false;
        }
        public boolean setBass(int a0) throws RemoteException {
            record("SoundInterface.setBass", a0);
            return false;
        }
        public int getBass() throws RemoteException {
            record("SoundInterface.getBass");
            return 0;
        }
        public boolean setTreble(int a0) throws RemoteException {
            record("SoundInterface.setTreble", a0);
            return false;
        }
        public int getTreble() throws RemoteException {
            record("SoundInterface.getTreble");
            return 0;
        }
        public boolean setBalance(int a0) throws RemoteException {
            record("SoundInterface.setBalance", a0);
            return false;
        }
        public int getBalance() throws RemoteException {
            record("SoundInterface.getBalance");
            return 0;
        }
        public boolean setSoundMode(int a0) throws RemoteException {
            record("SoundInterface.setSoundMode", a0);
            return false;
        }
        public int getSoundMode() throws RemoteException {
            record("SoundInterface.getSoundMode");
            return 0;
        }
        public boolean setVolume(int a0, boolean a1) throws RemoteException {
            record("SoundInterface.setVolume", a0, a1);
            return false;
        }
        public int getVolume() throws RemoteException {
            record("SoundInterface.getVolume");
            return 0;
        }
        public boolean setMuteEnable(boolean a0, boolean a1) throws RemoteException {
            record("SoundInterface.setMuteEnable", a0, a1);
            return false;
        }
        public boolean getMuteEnable() throws RemoteException {
            record("SoundInterface.getMuteEnable");
            return false;
        }
        public boolean setEQ(int a0, int a1) throws RemoteException {
            record("SoundInterface.setEQ", a0, a1);
            return false;
        }
        public int getEQ(int a0) throws RemoteException {
            record("SoundInterface.getEQ", a0);
            return 0;
        }
        public boolean setLineOutMode(int a0) throws RemoteException {
            record("SoundInterface.setLineOutMode", a0);
            return false;
        }
        public int getLineOutMode() throws RemoteException {
            record("SoundInterface.getLineOutMode");
            return 0;
        }
        public boolean setAudioOutputState(int a0) throws RemoteException {
            record("SoundInterface.setAudioOutputState", a0);
            return false;
        }
        public int getAudioOutputState() throws RemoteException {
            record("SoundInterface.getAudioOutputState");
            return 0;
        }
        public boolean setMuteMode(int a0) throws RemoteException {
            record("SoundInterface.setMuteMode", a0);
            return false;
        }
        public int getMuteMode() throws RemoteException {
            record("SoundInterface.getMuteMode");
            return 0;
        }
        public boolean setAvcEnable(boolean a0) throws RemoteException {
            record("SoundInterface.setAvcEnable", a0);
            return false;
        }
        public boolean getAvcEnable() throws RemoteException {
            record("SoundInterface.getAvcEnable");
            return false;
        }
        public boolean setSpdifOutMode(int a0) throws RemoteException {
            record("SoundInterface.setSpdifOutMode", a0);
            return false;
        }
        public int getSpdifOutMode() throws RemoteException {
            record("SoundInterface.getSpdifOutMode");
            return 0;
        }
        public int getEarPhoneVolume() throws RemoteException {
            record("SoundInterface.getEarPhoneVolume");
            return 0;
        }
        public boolean setEarPhoneVolume(int a0) throws RemoteException {
            record("SoundInterface.setEarPhoneVolume", a0);
            return false;
        }
        public boolean resetSoundSettings() throws RemoteException {
            record("SoundInterface.resetSoundSettings");
            return false;
        }
        public boolean setMicMute(boolean a0) throws RemoteException {
            record("SoundInterface.setMicMute", a0);
            return false;
        }
        public boolean getMicMute() throws RemoteException {
            record("SoundInterface.getMicMute");
            return false;
        }
        public boolean setSoundAMPMode(int a0) throws RemoteException {
            record("SoundInterface.setSoundAMPMode", a0);
            return false;
        }
        public int getSoundAMPMode() throws RemoteException {
            record("SoundInterface.getSoundAMPMode");
            return 0;
        }
        public boolean setSubwooferMute(boolean a0) throws RemoteException {
            record("SoundInterface.setSubwooferMute", a0);
            return false;
        }
        public boolean getSubwooferMute() throws RemoteException {
            record("SoundInterface.getSubwooferMute");
            return false;
        }
        public boolean setSurroundEnable(boolean a0) throws RemoteException {
            record("SoundInterface.setSurroundEnable", a0);
            return false;
        }
        public boolean getSurroundEnable() throws RemoteException {
            record("SoundInterface.getSurroundEnable");
            return false;
        }
        public int getCurrentVolumeMax() throws RemoteException {
            record("SoundInterface.getCurrentVolumeMax");
            return 0;
        }
        public boolean setCurrentVolumeMax(int a0) throws RemoteException {
            record("SoundInterface.setCurrentVolumeMax", a0);
            return false;
        }
    }

    public SystemInterface getSystemInterface() {
        return new SystemInterface();
    }

    public static class SystemInterface {
        public boolean registerSystemListener(ISystemListener a0) throws RemoteException {
            record("SystemInterface.registerSystemListener", a0);
            return false;
        }
        public boolean unRegisterSystemListener(ISystemListener a0) throws RemoteException {
            record("SystemInterface.unRegisterSystemListener", a0);
            return false;
        }
        public String executeCommand(String a0) throws RemoteException {
            record("SystemInterface.executeCommand", a0);
            return null;
        }
        public String executeCommandWithoutSystem(String a0) throws RemoteException {
            record("SystemInterface.executeCommandWithoutSystem", a0);
            return null;
        }
        public boolean getBurnInModeState() throws RemoteException {
            record("SystemInterface.getBurnInModeState");
            return false;
        }
        public boolean setBurnInModeState(boolean a0) throws RemoteException {
            record("SystemInterface.setBurnInModeState", a0);
            return false;
        }
        public boolean updateSystem(String a0, boolean a1, boolean a2) throws RemoteException {
            record("SystemInterface.updateSystem", a0, a1, a2);
            return false;
        }
        public boolean setCustomOTAServerAddress(String a0) throws RemoteException {
            record("SystemInterface.setCustomOTAServerAddress", a0);
            return false;
        }
        public boolean powerOff() throws RemoteException {
            record("SystemInterface.powerOff");
            return false;
        }
        public boolean powerOffByDelay(int a0) throws RemoteException {
            record("SystemInterface.powerOffByDelay", a0);
            return false;
        }
        public boolean setScreenBlank(boolean a0, boolean a1, boolean a2) throws RemoteException {
            record("SystemInterface.setScreenBlank", a0, a1, a2);
            return false;
        }
        public boolean reboot() throws RemoteException {
            record("SystemInterface.reboot");
            return false;
        }
        public boolean rebootByDelay(int a0) throws RemoteException {
            record("SystemInterface.rebootByDelay", a0);
            return false;
        }
        public int getPowerOnMode() throws RemoteException {
            record("SystemInterface.getPowerOnMode");
            return 0;
        }
        public boolean setPowerOnMode(int a0) throws RemoteException {
            record("SystemInterface.setPowerOnMode", a0);
            return false;
        }
        public int getStandbyMode() throws RemoteException {
            record("SystemInterface.getStandbyMode");
            return 0;
        }
        public boolean setStandbyMode(int a0) throws RemoteException {
            record("SystemInterface.setStandbyMode", a0);
            return false;
        }
        public int getPowerStatus() throws RemoteException {
            record("SystemInterface.getPowerStatus");
            return 0;
        }
        public boolean setBootLogo(String a0) throws RemoteException {
            record("SystemInterface.setBootLogo", a0);
            return false;
        }
        public boolean setBootAnimation(String a0) throws RemoteException {
            record("SystemInterface.setBootAnimation", a0);
            return false;
        }
        public boolean setSntpServerEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setSntpServerEnable", a0);
            return false;
        }
        public boolean getSntpServerEnable() throws RemoteException {
            record("SystemInterface.getSntpServerEnable");
            return false;
        }
        public boolean getMICEnable() throws RemoteException {
            record("SystemInterface.getMICEnable");
            return false;
        }
        public boolean setMICEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setMICEnable", a0);
            return false;
        }
        public String getPanelResolution() throws RemoteException {
            record("SystemInterface.getPanelResolution");
            return null;
        }
        public String screenShotWithDirectory(String a0) throws RemoteException {
            record("SystemInterface.screenShotWithDirectory", a0);
            return null;
        }
        public Bitmap screenShot() throws RemoteException {
            record("SystemInterface.screenShot");
            return null;
        }
        public boolean getWOLStatus() throws RemoteException {
            record("SystemInterface.getWOLStatus");
            return false;
        }
        public boolean setWOLStatus(boolean a0) throws RemoteException {
            record("SystemInterface.setWOLStatus", a0);
            return false;
        }
        public boolean getDebugEnable() throws RemoteException {
            record("SystemInterface.getDebugEnable");
            return false;
        }
        public boolean setDebugEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setDebugEnable", a0);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean a0) throws RemoteException {
            record("SystemInterface.setForbidInstallAppsStatus", a0);
            return false;
        }
        public boolean getForbidInstallAppsStatus() throws RemoteException {
            record("SystemInterface.getForbidInstallAppsStatus");
            return false;
        }
        public float getCPUUsage() throws RemoteException {
            record("SystemInterface.getCPUUsage");
            return 0;
        }
        public float getMemoryUsage() throws RemoteException {
            record("SystemInterface.getMemoryUsage");
            return 0;
        }
        public float getFreeStorageCapacity() throws RemoteException {
            record("SystemInterface.getFreeStorageCapacity");
            return 0;
        }
        public float getEmmcSize() throws RemoteException {
            record("SystemInterface.getEmmcSize");
            return 0;
        }
        public boolean setAdbEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setAdbEnable", a0);
            return false;
        }
        public boolean getAdbEnable() throws RemoteException {
            record("SystemInterface.getAdbEnable");
            return false;
        }
        public boolean setWakeOnProximity(boolean a0) throws RemoteException {
            record("SystemInterface.setWakeOnProximity", a0);
            return false;
        }
        public boolean getWakeOnProximity() throws RemoteException {
            record("SystemInterface.getWakeOnProximity");
            return false;
        }
        public int getDeviceTemperature() throws RemoteException {
            record("SystemInterface.getDeviceTemperature");
            return 0;
        }
        public boolean setEnvironmentTemperature(int a0) throws RemoteException {
            record("SystemInterface.setEnvironmentTemperature", a0);
            return false;
        }
        public int getEnvironmentTemperature() throws RemoteException {
            record("SystemInterface.getEnvironmentTemperature");
            return 0;
        }
        public boolean setEnvironmentTemperatureWarnning(int a0) throws RemoteException {
            record("SystemInterface.setEnvironmentTemperatureWarnning", a0);
            return false;
        }
        public int getEnvironmentTemperatureWarnning() throws RemoteException {
            record("SystemInterface.getEnvironmentTemperatureWarnning");
            return 0;
        }
        public String getCurrentBuildTime() throws RemoteException {
            record("SystemInterface.getCurrentBuildTime");
            return null;
        }
        public String getCurrentBuildVersion() throws RemoteException {
            record("SystemInterface.getCurrentBuildVersion");
            return null;
        }
        public String getCurrentModelName() throws RemoteException {
            record("SystemInterface.getCurrentModelName");
            return null;
        }
        public String getCurrentUserCode() throws RemoteException {
            record("SystemInterface.getCurrentUserCode");
            return null;
        }
        public int getSleepTime() throws RemoteException {
            record("SystemInterface.getSleepTime");
            return 0;
        }
        public boolean setSleepTime(int a0) throws RemoteException {
            record("SystemInterface.setSleepTime", a0);
            return false;
        }
        public boolean getShutdownEnable() throws RemoteException {
            record("SystemInterface.getShutdownEnable");
            return false;
        }
        public boolean setShutdownEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setShutdownEnable", a0);
            return false;
        }
        public int getShutdownTime() throws RemoteException {
            record("SystemInterface.getShutdownTime");
            return 0;
        }
        public boolean setShutdownTime(int a0) throws RemoteException {
            record("SystemInterface.setShutdownTime", a0);
            return false;
        }
        public boolean restoreUserSettings() throws RemoteException {
            record("SystemInterface.restoreUserSettings");
            return false;
        }
        public boolean restoreSystemSettings() throws RemoteException {
            record("SystemInterface.restoreSystemSettings");
            return false;
        }
        public boolean setSerialNum(String a0) throws RemoteException {
            record("SystemInterface.setSerialNum", a0);
            return false;
        }
        public String getSerialNum() throws RemoteException {
            record("SystemInterface.getSerialNum");
            return null;
        }
        public String getCustomPersistentData() throws RemoteException {
            record("SystemInterface.getCustomPersistentData");
            return null;
        }
        public boolean setCustomPersistentData(String a0) throws RemoteException {
            record("SystemInterface.setCustomPersistentData", a0);
            return false;
        }
        public boolean setNonThroughTouchRegion(int a0, boolean a1, int a2, int a3, int a4, int a5) throws RemoteException {
            record("SystemInterface.setNonThroughTouchRegion", a0, a1, a2, a3, a4, a5);
            return false;
        }
        public boolean removeNonThroughTouchRegion(int a0, boolean a1, int a2, int a3, int a4, int a5) throws RemoteException {
            record("SystemInterface.removeNonThroughTouchRegion", a0, a1, a2, a3, a4, a5);
            return false;
        }
        public boolean removeAllNonThroughTouchRegion() throws RemoteException {
            record("SystemInterface.removeAllNonThroughTouchRegion");
            return false;
        }
        public boolean setChipRuntime(int a0) throws RemoteException {
            record("SystemInterface.setChipRuntime", a0);
            return false;
        }
        public int getChipRuntime() throws RemoteException {
            record("SystemInterface.getChipRuntime");
            return 0;
        }
        public boolean setSystemRuntime(int a0) throws RemoteException {
            record("SystemInterface.setSystemRuntime", a0);
            return false;
        }
        public int getSystemRuntime() throws RemoteException {
            record("SystemInterface.getSystemRuntime");
            return 0;
        }
        public boolean getFattEnable() throws RemoteException {
            record("SystemInterface.getFattEnable");
            return false;
        }
        public void processUSBMountChange(String a0) throws RemoteException {
            record("SystemInterface.processUSBMountChange", a0);
        }
        public boolean setEnvironment(String a0, String a1) throws RemoteException {
            record("SystemInterface.setEnvironment", a0, a1);
            return false;
        }
        public String getEnvironment(String a0) throws RemoteException {
            record("SystemInterface.getEnvironment", a0);
            return null;
        }
        public void setBlackBoardTime(int a0) throws RemoteException {
            record("SystemInterface.setBlackBoardTime", a0);
        }
        public int getBlackBoardTime() throws RemoteException {
            record("SystemInterface.getBlackBoardTime");
            return 0;
        }
        public boolean getRs232Enable() throws RemoteException {
            record("SystemInterface.getRs232Enable");
            return false;
        }
        public boolean setRs232Enable(boolean a0) throws RemoteException {
            record("SystemInterface.setRs232Enable", a0);
            return false;
        }
        public boolean setAndoridScreenOffset(int a0, int a1) throws RemoteException {
            record("SystemInterface.setAndoridScreenOffset", a0, a1);
            return false;
        }
        public boolean setSourceScreenOffset(int a0, int a1) throws RemoteException {
            record("SystemInterface.setSourceScreenOffset", a0, a1);
            return false;
        }
        public boolean getWOSStatus() throws RemoteException {
            record("SystemInterface.getWOSStatus");
            return false;
        }
        public boolean setWOSStatus(boolean a0) throws RemoteException {
            record("SystemInterface.setWOSStatus", a0);
            return false;
        }
        public void setWOSSleep(boolean a0) throws RemoteException {
            record("SystemInterface.setWOSSleep", a0);
        }
        public boolean getWOSSleep() throws RemoteException {
            record("SystemInterface.getWOSSleep");
            return false;
        }
        public String getFixedOTAServerList() throws RemoteException {
            record("SystemInterface.getFixedOTAServerList");
            return null;
        }
        public String getCustomOTAServerAddress() throws RemoteException {
            record("SystemInterface.getCustomOTAServerAddress");
            return null;
        }
        public boolean setUsbEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setUsbEnable", a0);
            return false;
        }
        public boolean getUsbEnable() throws RemoteException {
            record("SystemInterface.getUsbEnable");
            return false;
        }
        public boolean setTwoFingerGestureEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setTwoFingerGestureEnable", a0);
            return false;
        }
        public boolean getTwoFingerGestureEnable() throws RemoteException {
            record("SystemInterface.getTwoFingerGestureEnable");
            return false;
        }
        public boolean setChildLockEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setChildLockEnable", a0);
            return false;
        }
        public boolean getChildLockEnable() throws RemoteException {
            record("SystemInterface.getChildLockEnable");
            return false;
        }
        public boolean setChildLockParam(int a0) throws RemoteException {
            record("SystemInterface.setChildLockParam", a0);
            return false;
        }
        public int getChildLockParam() throws RemoteException {
            record("SystemInterface.getChildLockParam");
            return 0;
        }
        public boolean setTouchInductionEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setTouchInductionEnable", a0);
            return false;
        }
        public boolean getTouchInductionEnable() throws RemoteException {
            record("SystemInterface.getTouchInductionEnable");
            return false;
        }
        public boolean setScreenCastActivationCode(int a0, String a1) throws RemoteException {
            record("SystemInterface.setScreenCastActivationCode", a0, a1);
            return false;
        }
        public String getScreenCastActivationCode(int a0) throws RemoteException {
            record("SystemInterface.getScreenCastActivationCode", a0);
            return null;
        }
        public boolean setScreenRecorderSoundMode(int a0) throws RemoteException {
            record("SystemInterface.setScreenRecorderSoundMode", a0);
            return false;
        }
        public boolean startScreenRecorder(int a0, int a1, int a2, String a3) throws RemoteException {
            record("SystemInterface.startScreenRecorder", a0, a1, a2, a3);
            return false;
        }
        public boolean pauseScreenRecorder(boolean a0) throws RemoteException {
            record("SystemInterface.pauseScreenRecorder", a0);
            return false;
        }
        public boolean stopScreenRecorder() throws RemoteException {
            record("SystemInterface.stopScreenRecorder");
            return false;
        }
        public String getDigitalMicList() throws RemoteException {
            record("SystemInterface.getDigitalMicList");
            return null;
        }
        public String getDefaultDigitalMic() throws RemoteException {
            record("SystemInterface.getDefaultDigitalMic");
            return null;
        }
        public boolean setDefaultDigitalMic(String a0) throws RemoteException {
            record("SystemInterface.setDefaultDigitalMic", a0);
            return false;
        }
        public boolean setCecEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setCecEnable", a0);
            return false;
        }
        public boolean getCecEnable() throws RemoteException {
            record("SystemInterface.getCecEnable");
            return false;
        }
        public boolean setCecAutoPowerOffEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setCecAutoPowerOffEnable", a0);
            return false;
        }
        public boolean getCecAutoPowerOffEnable() throws RemoteException {
            record("SystemInterface.getCecAutoPowerOffEnable");
            return false;
        }
        public boolean setCecAutoWakeUpEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setCecAutoWakeUpEnable", a0);
            return false;
        }
        public boolean getCecAutoWakeUpEnable() throws RemoteException {
            record("SystemInterface.getCecAutoWakeUpEnable");
            return false;
        }
        public boolean setSettingsDatabase(int a0, int a1, String a2, String a3) throws RemoteException {
            record("SystemInterface.setSettingsDatabase", a0, a1, a2, a3);
            return false;
        }
        public String getSettingsDatabase(int a0, String a1) throws RemoteException {
            record("SystemInterface.getSettingsDatabase", a0, a1);
            return null;
        }
        public boolean setPalmType(int a0) throws RemoteException {
            record("SystemInterface.setPalmType", a0);
            return false;
        }
        public List<String> getNotProcessTouchPackageNameWhitelist() throws RemoteException {
            record("SystemInterface.getNotProcessTouchPackageNameWhitelist");
            return null;
        }
        public List<String> getNotProcessTouchClassNameWhitelist() throws RemoteException {
            record("SystemInterface.getNotProcessTouchClassNameWhitelist");
            return null;
        }
        public int getHumidity() throws RemoteException {
            record("SystemInterface.getHumidity");
            return 0;
        }
        public int getLightSensorValue() throws RemoteException {
            record("SystemInterface.getLightSensorValue");
            return 0;
        }
        public int getTemperatureSensorValue() throws RemoteException {
            record("SystemInterface.getTemperatureSensorValue");
            return 0;
        }
        public int getSensorPM1P0Value() throws RemoteException {
            record("SystemInterface.getSensorPM1P0Value");
            return 0;
        }
        public int getSensorPM2P5Value() throws RemoteException {
            record("SystemInterface.getSensorPM2P5Value");
            return 0;
        }
        public int getSensorPM10Value() throws RemoteException {
            record("SystemInterface.getSensorPM10Value");
            return 0;
        }
        public int getSensorTVOCValue() throws RemoteException {
            record("SystemInterface.getSensorTVOCValue");
            return 0;
        }
        public int getSensorCO2Value() throws RemoteException {
            record("SystemInterface.getSensorCO2Value");
            return 0;
        }
        public float getSensorDistanceEValue() throws RemoteException {
            record("SystemInterface.getSensorDistanceEValue");
            return 0;
        }
        public float getSensorDistance2EValue() throws RemoteException {
            record("SystemInterface.getSensorDistance2EValue");
            return 0;
        }
        public float getSensorDistance3EValue() throws RemoteException {
            record("SystemInterface.getSensorDistance3EValue");
            return 0;
        }
        public int getAutoWakeUpSwStatus() throws RemoteException {
            record("SystemInterface.getAutoWakeUpSwStatus");
            return 0;
        }
        public boolean setAutoWakeUpSwStatus(int a0) throws RemoteException {
            record("SystemInterface.setAutoWakeUpSwStatus", a0);
            return false;
        }
        public boolean setAirIonizerEnable(boolean a0) throws RemoteException {
            record("SystemInterface.setAirIonizerEnable", a0);
            return false;
        }
        public boolean getAirIonizerEnable() throws RemoteException {
            record("SystemInterface.getAirIonizerEnable");
            return false;
        }
        public boolean setAirIonizerMode(int a0) throws RemoteException {
            record("SystemInterface.setAirIonizerMode", a0);
            return false;
        }
        public int getAirIonizerMode() throws RemoteException {
            record("SystemInterface.getAirIonizerMode");
            return 0;
        }
        public String getCodecVer(int a0) throws RemoteException {
            record("SystemInterface.getCodecVer", a0);
            return null;
        }
        public String getProjectIDVersion() throws RemoteException {
            record("SystemInterface.getProjectIDVersion");
            return null;
        }
        public boolean getSourceTouchState(int a0) throws RemoteException {
            record("SystemInterface.getSourceTouchState", a0);
            return false;
        }
        public boolean setSourceTouchState(int a0, boolean a1) throws RemoteException {
            record("SystemInterface.setSourceTouchState", a0, a1);
            return false;
        }
        public void mountUsb(String a0) throws RemoteException {
            record("SystemInterface.mountUsb", a0);
        }
        public int getScreenBlankStatus() throws RemoteException {
            record("SystemInterface.getScreenBlankStatus");
            return 0;
        }
        public boolean setPanelId(String a0) throws RemoteException {
            record("SystemInterface.setPanelId", a0);
            return false;
        }
        public String getPanelId() throws RemoteException {
            record("SystemInterface.getPanelId");
            return null;
        }
        public boolean setModelType(String a0) throws RemoteException {
            record("SystemInterface.setModelType", a0);
            return false;
        }
        public String getModelType() throws RemoteException {
            record("SystemInterface.getModelType");
            return null;
        }
        public boolean rotate(int a0) throws RemoteException {
            record("SystemInterface.rotate", a0);
            return false;
        }
        public String getAndroidModel() throws RemoteException {
            record("SystemInterface.getAndroidModel");
            return null;
        }
        public String getAndroidDisplayId() throws RemoteException {
            record("SystemInterface.getAndroidDisplayId");
            return null;
        }
        public void setTime(Object a0) throws RemoteException {
            record("SystemInterface.setTime", a0);
        }
        public String getDeviceID() throws RemoteException {
            record("SystemInterface.getDeviceID");
            return null;
        }
        public boolean setDeviceID(String a0) throws RemoteException {
            record("SystemInterface.setDeviceID", a0);
            return false;
        }
        public String getChipID() throws RemoteException {
            record("SystemInterface.getChipID");
            return null;
        }
    }

    public WifiManagerInterface getWifiManagerInterface() {
        return new WifiManagerInterface();
    }

    public static class WifiManagerInterface {
        public boolean getWifiEnabled() throws RemoteException {
            record("WifiManagerInterface.getWifiEnabled");
            return false;
        }
        public boolean setWifiEnabled(boolean a0) throws RemoteException {
            record("WifiManagerInterface.setWifiEnabled", a0);
            return false;
        }
        public boolean isWifiConnected() throws RemoteException {
            record("WifiManagerInterface.isWifiConnected");
            return false;
        }
        public int getDisableReason(String a0, int a1) throws RemoteException {
            record("WifiManagerInterface.getDisableReason", a0, a1);
            return 0;
        }
        public boolean connectOpenNetwork(String a0) throws RemoteException {
            record("WifiManagerInterface.connectOpenNetwork", a0);
            return false;
        }
        public boolean connectNetwork(int a0) throws RemoteException {
            record("WifiManagerInterface.connectNetwork", a0);
            return false;
        }
        public boolean connectNetworkByConfig(WifiConfig a0) throws RemoteException {
            record("WifiManagerInterface.connectNetworkByConfig", a0);
            return false;
        }
        public boolean disconnectWifi(int a0) throws RemoteException {
            record("WifiManagerInterface.disconnectWifi", a0);
            return false;
        }
        public boolean removeNetwork(int a0) throws RemoteException {
            record("WifiManagerInterface.removeNetwork", a0);
            return false;
        }
        public int getCapability(String a0) throws RemoteException {
            record("WifiManagerInterface.getCapability", a0);
            return 0;
        }
        public String securityToString(String a0) throws RemoteException {
            record("WifiManagerInterface.securityToString", a0);
            return null;
        }
        public WifiConfig getWifiConfig(String a0, int a1) throws RemoteException {
            record("WifiManagerInterface.getWifiConfig", a0, a1);
            return null;
        }
        public String loadCertificates(boolean a0) throws RemoteException {
            record("WifiManagerInterface.loadCertificates", a0);
            return null;
        }
        public String getWifiPasswd() throws RemoteException {
            record("WifiManagerInterface.getWifiPasswd");
            return null;
        }
        public boolean setWifiDHCP() throws RemoteException {
            record("WifiManagerInterface.setWifiDHCP");
            return false;
        }
        public boolean setWifiStatic(String a0, String a1, String a2, String a3, String a4) throws RemoteException {
            record("WifiManagerInterface.setWifiStatic", a0, a1, a2, a3, a4);
            return false;
        }
        public String getWifiMode() throws RemoteException {
            record("WifiManagerInterface.getWifiMode");
            return null;
        }
        public String getWifiMacAddr() throws RemoteException {
            record("WifiManagerInterface.getWifiMacAddr");
            return null;
        }
        public String getWifiIPAddress() throws RemoteException {
            record("WifiManagerInterface.getWifiIPAddress");
            return null;
        }
        public String getWifiMask() throws RemoteException {
            record("WifiManagerInterface.getWifiMask");
            return null;
        }
        public String getWifiGateWay() throws RemoteException {
            record("WifiManagerInterface.getWifiGateWay");
            return null;
        }
        public String getWifiDNS1() throws RemoteException {
            record("WifiManagerInterface.getWifiDNS1");
            return null;
        }
        public String getWifiDNS2() throws RemoteException {
            record("WifiManagerInterface.getWifiDNS2");
            return null;
        }
        public boolean isWifiApSupport() throws RemoteException {
            record("WifiManagerInterface.isWifiApSupport");
            return false;
        }
        public boolean setWifiApEnable(boolean a0) throws RemoteException {
            record("WifiManagerInterface.setWifiApEnable", a0);
            return false;
        }
        public boolean setWifiApEnableByConfig(String a0, String a1, int a2, int a3) throws RemoteException {
            record("WifiManagerInterface.setWifiApEnableByConfig", a0, a1, a2, a3);
            return false;
        }
        public boolean getWifiApEnable() throws RemoteException {
            record("WifiManagerInterface.getWifiApEnable");
            return false;
        }
        public String getWifiApSSID() throws RemoteException {
            record("WifiManagerInterface.getWifiApSSID");
            return null;
        }
        public String getWifiApPasswd() throws RemoteException {
            record("WifiManagerInterface.getWifiApPasswd");
            return null;
        }
        public int getWifiApAllowedKeyManagement() throws RemoteException {
            record("WifiManagerInterface.getWifiApAllowedKeyManagement");
            return 0;
        }
        public int getWifiApChannel() throws RemoteException {
            record("WifiManagerInterface.getWifiApChannel");
            return 0;
        }
        public int getWifiApSupportChannel() throws RemoteException {
            record("WifiManagerInterface.getWifiApSupportChannel");
            return 0;
        }
        public String getWifiApMacAddress() throws RemoteException {
            record("WifiManagerInterface.getWifiApMacAddress");
            return null;
        }
        public boolean setWifiApBlackList(String a0, boolean a1) throws RemoteException {
            record("WifiManagerInterface.setWifiApBlackList", a0, a1);
            return false;
        }
        public int getAvailableNetworkType() throws RemoteException {
            record("WifiManagerInterface.getAvailableNetworkType");
            return 0;
        }
        public boolean setWifiApShareEnable(boolean a0) throws RemoteException {
            record("WifiManagerInterface.setWifiApShareEnable", a0);
            return false;
        }
        public boolean getWifiApShareEnable() throws RemoteException {
            record("WifiManagerInterface.getWifiApShareEnable");
            return false;
        }
        public boolean clearWifiApSharingEnable() throws RemoteException {
            record("WifiManagerInterface.clearWifiApSharingEnable");
            return false;
        }
        public String getWifiApIpaddress() throws RemoteException {
            record("WifiManagerInterface.getWifiApIpaddress");
            return null;
        }
    }
}
