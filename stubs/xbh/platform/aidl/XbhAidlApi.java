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

/**
 * No method in this stub throws RemoteException or reaches any service; each call only adds an
 * entry to CALLS. The board's client makes its calls through the binder to the middleware service,
 * and those calls can fail with RemoteException. A caller's catch branch for that exception
 * therefore never runs here.
 */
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

    /**
     * In this stub isInit always answers true without asking anything, so code that checks
     * readiness goes on at once. The real client reports whether its connection to the service is
     * up.
     */
    public boolean isInit() throws RemoteException {
        record("isInit");
        return true;
    }

    /**
     * Each getter builds a fresh, stateless AirSensorInterface, and no setter in this stub keeps
     * its argument. A later getter therefore never returns what was set, whereas on a board it
     * reads the device's current state.
     */
    public AirSensorInterface getAirSensorInterface() {
        return new AirSensorInterface();
    }

    public static class AirSensorInterface {
        /**
         * The listener is only recorded, not kept, so no sensor callback ever reaches it in this
         * stub, and the result is a fixed false. The real client hands the listener to the service
         * so the board can call it back.
         */
        public boolean registerAirSensorListener(IAirSensorListener listener) throws RemoteException {
            record("AirSensorInterface.registerAirSensorListener", listener);
            return false;
        }
        public boolean unRegisterAirSensorListener(IAirSensorListener listener) throws RemoteException {
            record("AirSensorInterface.unRegisterAirSensorListener", listener);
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
        public boolean setAirSensorEnable(boolean enabled) throws RemoteException {
            record("AirSensorInterface.setAirSensorEnable", enabled);
            return false;
        }
        /**
         * Sensor readings here are a fixed 0 and are not taken from the board's air sensor. Any
         * display or threshold logic fed by them sees zero on every call.
         */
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
        /**
         * Nothing is installed, uninstalled, killed or cleared in this stub; the package name or
         * path is only recorded. The real client asks the middleware to carry out the action on
         * the device.
         */
        public void silentInstallApp(String apkPath) throws RemoteException {
            record("AppCommInterface.silentInstallApp", apkPath);
        }
        public void silentUninstallApp(String packageName) throws RemoteException {
            record("AppCommInterface.silentUninstallApp", packageName);
        }
        public void killRunningApp(String packageName) throws RemoteException {
            record("AppCommInterface.killRunningApp", packageName);
        }
        public void clearApplicationCacheData(String packageName) throws RemoteException {
            record("AppCommInterface.clearApplicationCacheData", packageName);
        }
        public boolean clearApplicationUserData(String packageName) throws RemoteException {
            record("AppCommInterface.clearApplicationUserData", packageName);
            return false;
        }
        public String getAppTaskThumbnail(int taskId, boolean isReducedResolution) throws RemoteException {
            record("AppCommInterface.getAppTaskThumbnail", taskId, isReducedResolution);
            return null;
        }
        public boolean removeAppTask(int taskId) throws RemoteException {
            record("AppCommInterface.removeAppTask", taskId);
            return false;
        }
        public boolean updateTaskSnapshot() throws RemoteException {
            record("AppCommInterface.updateTaskSnapshot");
            return false;
        }
        public boolean startAppByPackageName(String packageName) throws RemoteException {
            record("AppCommInterface.startAppByPackageName", packageName);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean status) throws RemoteException {
            record("AppCommInterface.setForbidInstallAppsStatus", status);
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
        public void setPowerProtect(String packageName) throws RemoteException {
            record("AppCommInterface.setPowerProtect", packageName);
        }
        public String getAppProtectPackageName() throws RemoteException {
            record("AppCommInterface.getAppProtectPackageName");
            return null;
        }
        public void setAppProtect(String packageName, int seconds) throws RemoteException {
            record("AppCommInterface.setAppProtect", packageName, seconds);
        }
        public String getAppProtectTime() throws RemoteException {
            record("AppCommInterface.getAppProtectTime");
            return null;
        }
        public boolean silentInstallAppStart(String uri, boolean start) throws RemoteException {
            record("AppCommInterface.silentInstallAppStart", uri, start);
            return false;
        }
    }

    public BurningInfoInterface getBurningInfoInterface() {
        return new BurningInfoInterface();
    }

    public static class BurningInfoInterface {
        public boolean burningMacAddr(String macaddr) throws RemoteException {
            record("BurningInfoInterface.burningMacAddr", macaddr);
            return false;
        }
        public boolean burningserialnumber(String serialnumber) throws RemoteException {
            record("BurningInfoInterface.burningserialnumber", serialnumber);
            return false;
        }
        public boolean burnHdcpByName(String filename, int keytype) throws RemoteException {
            record("BurningInfoInterface.burnHdcpByName", filename, keytype);
            return false;
        }
    }

    public DatabaseInterface getDatabaseInterface() {
        return new DatabaseInterface();
    }

    public static class DatabaseInterface {
        public boolean setDataFromProviderByBool(String name, boolean value) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByBool", name, value);
            return false;
        }
        public boolean getDataFromProviderByBool(String name, boolean defaultVal) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByBool", name, defaultVal);
            return false;
        }
        public boolean setDataFromProviderByFloat(String name, float value) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByFloat", name, value);
            return false;
        }
        public float getDataFromProviderByFloat(String name, float defaultVal) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByFloat", name, defaultVal);
            return 0;
        }
        public boolean setDataFromProviderByInt(String name, int value) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByInt", name, value);
            return false;
        }
        public int getDataFromProviderByInt(String name, int defaultVal) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByInt", name, defaultVal);
            return 0;
        }
        public boolean setDataFromProviderByString(String name, String value) throws RemoteException {
            record("DatabaseInterface.setDataFromProviderByString", name, value);
            return false;
        }
        public String getDataFromProviderByString(String name, Object defaultVal) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByString", name, defaultVal);
            return null;
        }
        public String getDataFromProviderByString(String name, String defaultVal) throws RemoteException {
            record("DatabaseInterface.getDataFromProviderByString", name, defaultVal);
            return null;
        }
        public void registerConfigListener(String key, Object listener) throws RemoteException {
            record("DatabaseInterface.registerConfigListener", key, listener);
        }
        public void unRegisterConfigListener(String key, Object listener) throws RemoteException {
            record("DatabaseInterface.unRegisterConfigListener", key, listener);
        }
        public boolean setSystemProperties(String key, String value) throws RemoteException {
            record("DatabaseInterface.setSystemProperties", key, value);
            return false;
        }
        public String getSystemProperties(String key, Object defaultVal) throws RemoteException {
            record("DatabaseInterface.getSystemProperties", key, defaultVal);
            return null;
        }
        public String getSystemProperties(String key, String defaultVal) throws RemoteException {
            record("DatabaseInterface.getSystemProperties", key, defaultVal);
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
        public int set4gPower(Object on) throws RemoteException {
            record("DeviceInterface.set4gPower", on);
            return 0;
        }
        public int set4gRST(Object on) throws RemoteException {
            record("DeviceInterface.set4gRST", on);
            return 0;
        }
    }

    public EthernetInterface getEthernetInterface() {
        return new EthernetInterface();
    }

    public static class EthernetInterface {
        public boolean registerEthernetListener(IEthernetListener listener) throws RemoteException {
            record("EthernetInterface.registerEthernetListener", listener);
            return false;
        }
        public boolean unRegisterEthernetListener(IEthernetListener listener) throws RemoteException {
            record("EthernetInterface.unRegisterEthernetListener", listener);
            return false;
        }
        public boolean setEthernetEnable(boolean enable) throws RemoteException {
            record("EthernetInterface.setEthernetEnable", enable);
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
        public boolean setEthernetStatic(String ip, String netmask, String gateway, String dns1, String dns2) throws RemoteException {
            record("EthernetInterface.setEthernetStatic", ip, netmask, gateway, dns1, dns2);
            return false;
        }
        /**
         * In this stub getEthernetInfo gives null, and so do the address, mask, gateway and DNS
         * getters below. Callers that read fields from these results without a null check would
         * fail here, while the board's client returns the device's network settings.
         */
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
        public boolean setOpsNetState(boolean enable) throws RemoteException {
            record("EthernetInterface.setOpsNetState", enable);
            return false;
        }
        public boolean getOpsNetState() throws RemoteException {
            record("EthernetInterface.getOpsNetState");
            return false;
        }
        public boolean setDialUp(String name, String pwd) throws RemoteException {
            record("EthernetInterface.setDialUp", name, pwd);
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
        public boolean setGlobalProxy(String url, int port, List<String> stringList) throws RemoteException {
            record("EthernetInterface.setGlobalProxy", url, port, stringList);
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
        public boolean setNetworkSharingEnable(boolean enabled) throws RemoteException {
            record("EthernetInterface.setNetworkSharingEnable", enabled);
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
        public boolean registerPictureListener(IPictureListener listener) throws RemoteException {
            record("PicInterface.registerPictureListener", listener);
            return false;
        }
        public boolean unRegisterPictureListener(IPictureListener listener) throws RemoteException {
            record("PicInterface.unRegisterPictureListener", listener);
            return false;
        }
        public boolean setBacklightEnable(boolean enable) throws RemoteException {
            record("PicInterface.setBacklightEnable", enable);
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
        public boolean setBacklightMode(int mode) throws RemoteException {
            record("PicInterface.setBacklightMode", mode);
            return false;
        }
        public boolean setBacklight(int level) throws RemoteException {
            record("PicInterface.setBacklight", level);
            return false;
        }
        public boolean setBacklight_nosave(int level) throws RemoteException {
            record("PicInterface.setBacklight_nosave", level);
            return false;
        }
        public int getBacklight() throws RemoteException {
            record("PicInterface.getBacklight");
            return 0;
        }
        public boolean setContrast(int contrast) throws RemoteException {
            record("PicInterface.setContrast", contrast);
            return false;
        }
        public int getContrast() throws RemoteException {
            record("PicInterface.getContrast");
            return 0;
        }
        public boolean setBrightness(int brightness) throws RemoteException {
            record("PicInterface.setBrightness", brightness);
            return false;
        }
        public int getBrightness() throws RemoteException {
            record("PicInterface.getBrightness");
            return 0;
        }
        public boolean setSharpness(int level) throws RemoteException {
            record("PicInterface.setSharpness", level);
            return false;
        }
        public int getSharpness() throws RemoteException {
            record("PicInterface.getSharpness");
            return 0;
        }
        public boolean setHue(int level) throws RemoteException {
            record("PicInterface.setHue", level);
            return false;
        }
        public int getHue() throws RemoteException {
            record("PicInterface.getHue");
            return 0;
        }
        public boolean setSaturation(int level) throws RemoteException {
            record("PicInterface.setSaturation", level);
            return false;
        }
        public int getSaturation() throws RemoteException {
            record("PicInterface.getSaturation");
            return 0;
        }
        public boolean setColorTempMode(int mode) throws RemoteException {
            record("PicInterface.setColorTempMode", mode);
            return false;
        }
        public int getColorTempMode() throws RemoteException {
            record("PicInterface.getColorTempMode");
            return 0;
        }
        public boolean setAspectMode(int mode) throws RemoteException {
            record("PicInterface.setAspectMode", mode);
            return false;
        }
        public int getAspectMode() throws RemoteException {
            record("PicInterface.getAspectMode");
            return 0;
        }
        public boolean setPictureMode(int mode) throws RemoteException {
            record("PicInterface.setPictureMode", mode);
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
        public boolean setNR(int value) throws RemoteException {
            record("PicInterface.setNR", value);
            return false;
        }
        public boolean setPCMode(int mode) throws RemoteException {
            record("PicInterface.setPCMode", mode);
            return false;
        }
        public int getPCMode() throws RemoteException {
            record("PicInterface.getPCMode");
            return 0;
        }
        public boolean enableDisplayOffset(boolean enable) throws RemoteException {
            record("PicInterface.enableDisplayOffset", enable);
            return false;
        }
        public boolean setEyeComfortEnable(boolean enable) throws RemoteException {
            record("PicInterface.setEyeComfortEnable", enable);
            return false;
        }
        public boolean getEyeComfortEnable() throws RemoteException {
            record("PicInterface.getEyeComfortEnable");
            return false;
        }
        public boolean setGraphicBrightness(int level) throws RemoteException {
            record("PicInterface.setGraphicBrightness", level);
            return false;
        }
        public int getGraphicBrightness() throws RemoteException {
            record("PicInterface.getGraphicBrightness");
            return 0;
        }
        public boolean setGraphicContrast(int contrast) throws RemoteException {
            record("PicInterface.setGraphicContrast", contrast);
            return false;
        }
        public int getGraphicContrast() throws RemoteException {
            record("PicInterface.getGraphicContrast");
            return 0;
        }
        public boolean setGraphicSaturation(int level) throws RemoteException {
            record("PicInterface.setGraphicSaturation", level);
            return false;
        }
        public int getGraphicSaturation() throws RemoteException {
            record("PicInterface.getGraphicSaturation");
            return 0;
        }
        public boolean setGraphicColorTempMode(int mode) throws RemoteException {
            record("PicInterface.setGraphicColorTempMode", mode);
            return false;
        }
        public int getGraphicColorTempMode() throws RemoteException {
            record("PicInterface.getGraphicColorTempMode");
            return 0;
        }
        public boolean setGamma(int gamma) throws RemoteException {
            record("PicInterface.setGamma", gamma);
            return false;
        }
        public int getGamma() throws RemoteException {
            record("PicInterface.getGamma");
            return 0;
        }
        public boolean setColorTempPara(int colorTemp, int[] rgbValue) throws RemoteException {
            record("PicInterface.setColorTempPara", colorTemp, rgbValue);
            return false;
        }
        public int[] getColorTempPara(int colorTemp) throws RemoteException {
            record("PicInterface.getColorTempPara", colorTemp);
            return null;
        }
        public boolean getEnergyStarEnable() throws RemoteException {
            record("PicInterface.getEnergyStarEnable");
            return false;
        }
        public boolean setEnergyStarEnable(boolean en) throws RemoteException {
            record("PicInterface.setEnergyStarEnable", en);
            return false;
        }
        public boolean setDCREnable(boolean en) throws RemoteException {
            record("PicInterface.setDCREnable", en);
            return false;
        }
        public boolean getDCREnable() throws RemoteException {
            record("PicInterface.getDCREnable");
            return false;
        }
        public boolean setColorRange(int colorRange) throws RemoteException {
            record("PicInterface.setColorRange", colorRange);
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
        public boolean setPCBlueGain(int gain) throws RemoteException {
            record("PicInterface.setPCBlueGain", gain);
            return false;
        }
        public int getPCBlueGain() throws RemoteException {
            record("PicInterface.getPCBlueGain");
            return 0;
        }
        public boolean setPCRedGain(int gain) throws RemoteException {
            record("PicInterface.setPCRedGain", gain);
            return false;
        }
        public int getPCRedGain() throws RemoteException {
            record("PicInterface.getPCRedGain");
            return 0;
        }
        public boolean setPCGreenGain(int gain) throws RemoteException {
            record("PicInterface.setPCGreenGain", gain);
            return false;
        }
        public int getPCGreenGain() throws RemoteException {
            record("PicInterface.getPCGreenGain");
            return 0;
        }
        public boolean setPCColorTunerEnable(boolean en) throws RemoteException {
            record("PicInterface.setPCColorTunerEnable", en);
            return false;
        }
        public boolean getPCColorTunerEnable() throws RemoteException {
            record("PicInterface.getPCColorTunerEnable");
            return false;
        }
        public boolean setPCRedTunerOffset(int offset) throws RemoteException {
            record("PicInterface.setPCRedTunerOffset", offset);
            return false;
        }
        public int getPCRedTunerOffset() throws RemoteException {
            record("PicInterface.getPCRedTunerOffset");
            return 0;
        }
        public boolean setPCGreenTunerOffset(int offset) throws RemoteException {
            record("PicInterface.setPCGreenTunerOffset", offset);
            return false;
        }
        public int getPCGreenTunerOffset() throws RemoteException {
            record("PicInterface.getPCGreenTunerOffset");
            return 0;
        }
        public boolean setPCBlueTunerOffset(int offset) throws RemoteException {
            record("PicInterface.setPCBlueTunerOffset", offset);
            return false;
        }
        public int getPCBlueTunerOffset() throws RemoteException {
            record("PicInterface.getPCBlueTunerOffset");
            return 0;
        }
        public void setPixelShiftInterval(int seconds) throws RemoteException {
            record("PicInterface.setPixelShiftInterval", seconds);
        }
        public int getPixelShiftInterval() throws RemoteException {
            record("PicInterface.getPixelShiftInterval");
            return 0;
        }
        public int setNavBar(boolean show) throws RemoteException {
            record("PicInterface.setNavBar", show);
            return 0;
        }
        public int getNavBar() throws RemoteException {
            record("PicInterface.getNavBar");
            return 0;
        }
        public int setStatusBar(boolean show) throws RemoteException {
            record("PicInterface.setStatusBar", show);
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
        public boolean registerProximityListener(IProximitySensorListener listener) throws RemoteException {
            record("ProximitySensorInterface.registerProximityListener", listener);
            return false;
        }
        public boolean unRegisterProximityListener(IProximitySensorListener listener) throws RemoteException {
            record("ProximitySensorInterface.unRegisterProximityListener", listener);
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
        public boolean setProximitySensorEnable(boolean enable) throws RemoteException {
            record("ProximitySensorInterface.setProximitySensorEnable", enable);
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
        public boolean setRTCTime(int year, int month, int day, int hour, int minute, int second, int week) throws RemoteException {
            record("RtcTimerInterface.setRTCTime", year, month, day, hour, minute, second, week);
            return false;
        }
        public boolean setRtcAlarmTime(int year, int month, int day, int hour, int minute, int second, boolean isBoot) throws RemoteException {
            record("RtcTimerInterface.setRtcAlarmTime", year, month, day, hour, minute, second, isBoot);
            return false;
        }
        public boolean setRtcAlarmTimeBydelay(int delay) throws RemoteException {
            record("RtcTimerInterface.setRtcAlarmTimeBydelay", delay);
            return false;
        }
        public boolean setPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute) throws RemoteException {
            record("RtcTimerInterface.setPowerOnOffWithWeekly", week, hour, minute);
            return false;
        }
        public boolean setPowerOnOffWithDate(int[] date, int[] time) throws RemoteException {
            record("RtcTimerInterface.setPowerOnOffWithDate", date, time);
            return false;
        }
        public boolean addPowerOnOffWithWeekly(int[] week, int[] hour, int[] minute) throws RemoteException {
            record("RtcTimerInterface.addPowerOnOffWithWeekly", week, hour, minute);
            return false;
        }
        public boolean addPowerOnOffWithDate(int[] date, int[] time) throws RemoteException {
            record("RtcTimerInterface.addPowerOnOffWithDate", date, time);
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
        public boolean setPowerOffTime(int hour, int minute, int second, int beepCount, int delay, boolean isBoot) throws RemoteException {
            record("RtcTimerInterface.setPowerOffTime", hour, minute, second, beepCount, delay, isBoot);
            return false;
        }
        public String getPowerOffTime() throws RemoteException {
            record("RtcTimerInterface.getPowerOffTime");
            return null;
        }
        public boolean setPowerOnTime(int hour, int minute, int second, int beepCount, int eOnOffFlag, boolean isBoot) throws RemoteException {
            record("RtcTimerInterface.setPowerOnTime", hour, minute, second, beepCount, eOnOffFlag, isBoot);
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
        public boolean registerSoundListener(ISoundListener listener) throws RemoteException {
            record("SoundInterface.registerSoundListener", listener);
            return false;
        }
        public boolean unRegisterSoundListener(ISoundListener listener) throws RemoteException {
            record("SoundInterface.unRegisterSoundListener", listener);
            return false;
        }
        public boolean setBass(int bass) throws RemoteException {
            record("SoundInterface.setBass", bass);
            return false;
        }
        public int getBass() throws RemoteException {
            record("SoundInterface.getBass");
            return 0;
        }
        public boolean setTreble(int treble) throws RemoteException {
            record("SoundInterface.setTreble", treble);
            return false;
        }
        public int getTreble() throws RemoteException {
            record("SoundInterface.getTreble");
            return 0;
        }
        public boolean setBalance(int balance) throws RemoteException {
            record("SoundInterface.setBalance", balance);
            return false;
        }
        public int getBalance() throws RemoteException {
            record("SoundInterface.getBalance");
            return 0;
        }
        public boolean setSoundMode(int soundMode) throws RemoteException {
            record("SoundInterface.setSoundMode", soundMode);
            return false;
        }
        public int getSoundMode() throws RemoteException {
            record("SoundInterface.getSoundMode");
            return 0;
        }
        /**
         * setVolume stores nothing and answers false, and getVolume stays 0, so a set-then-read
         * round trip never matches in this stub. On a board the level is applied to the device's
         * audio output.
         */
        public boolean setVolume(int value, boolean save) throws RemoteException {
            record("SoundInterface.setVolume", value, save);
            return false;
        }
        public int getVolume() throws RemoteException {
            record("SoundInterface.getVolume");
            return 0;
        }
        public boolean setMuteEnable(boolean state, boolean show) throws RemoteException {
            record("SoundInterface.setMuteEnable", state, show);
            return false;
        }
        public boolean getMuteEnable() throws RemoteException {
            record("SoundInterface.getMuteEnable");
            return false;
        }
        public boolean setEQ(int eqNO, int value) throws RemoteException {
            record("SoundInterface.setEQ", eqNO, value);
            return false;
        }
        public int getEQ(int eqNO) throws RemoteException {
            record("SoundInterface.getEQ", eqNO);
            return 0;
        }
        public boolean setLineOutMode(int mode) throws RemoteException {
            record("SoundInterface.setLineOutMode", mode);
            return false;
        }
        public int getLineOutMode() throws RemoteException {
            record("SoundInterface.getLineOutMode");
            return 0;
        }
        public boolean setAudioOutputState(int state) throws RemoteException {
            record("SoundInterface.setAudioOutputState", state);
            return false;
        }
        public int getAudioOutputState() throws RemoteException {
            record("SoundInterface.getAudioOutputState");
            return 0;
        }
        public boolean setMuteMode(int mode) throws RemoteException {
            record("SoundInterface.setMuteMode", mode);
            return false;
        }
        public int getMuteMode() throws RemoteException {
            record("SoundInterface.getMuteMode");
            return 0;
        }
        public boolean setAvcEnable(boolean enable) throws RemoteException {
            record("SoundInterface.setAvcEnable", enable);
            return false;
        }
        public boolean getAvcEnable() throws RemoteException {
            record("SoundInterface.getAvcEnable");
            return false;
        }
        public boolean setSpdifOutMode(int mode) throws RemoteException {
            record("SoundInterface.setSpdifOutMode", mode);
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
        public boolean setEarPhoneVolume(int volume) throws RemoteException {
            record("SoundInterface.setEarPhoneVolume", volume);
            return false;
        }
        public boolean resetSoundSettings() throws RemoteException {
            record("SoundInterface.resetSoundSettings");
            return false;
        }
        public boolean setMicMute(boolean state) throws RemoteException {
            record("SoundInterface.setMicMute", state);
            return false;
        }
        public boolean getMicMute() throws RemoteException {
            record("SoundInterface.getMicMute");
            return false;
        }
        public boolean setSoundAMPMode(int mode) throws RemoteException {
            record("SoundInterface.setSoundAMPMode", mode);
            return false;
        }
        public int getSoundAMPMode() throws RemoteException {
            record("SoundInterface.getSoundAMPMode");
            return 0;
        }
        public boolean setSubwooferMute(boolean state) throws RemoteException {
            record("SoundInterface.setSubwooferMute", state);
            return false;
        }
        public boolean getSubwooferMute() throws RemoteException {
            record("SoundInterface.getSubwooferMute");
            return false;
        }
        public boolean setSurroundEnable(boolean enable) throws RemoteException {
            record("SoundInterface.setSurroundEnable", enable);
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
        public boolean setCurrentVolumeMax(int max) throws RemoteException {
            record("SoundInterface.setCurrentVolumeMax", max);
            return false;
        }
    }

    public SystemInterface getSystemInterface() {
        return new SystemInterface();
    }

    public static class SystemInterface {
        public boolean registerSystemListener(ISystemListener listener) throws RemoteException {
            record("SystemInterface.registerSystemListener", listener);
            return false;
        }
        public boolean unRegisterSystemListener(ISystemListener listener) throws RemoteException {
            record("SystemInterface.unRegisterSystemListener", listener);
            return false;
        }
        /**
         * No shell command runs in this stub, and the result is null rather than the command's
         * output. Code that parses the returned text must cope with null when it runs against this
         * class.
         */
        public String executeCommand(String command) throws RemoteException {
            record("SystemInterface.executeCommand", command);
            return null;
        }
        public String executeCommandWithoutSystem(String command) throws RemoteException {
            record("SystemInterface.executeCommandWithoutSystem", command);
            return null;
        }
        public boolean getBurnInModeState() throws RemoteException {
            record("SystemInterface.getBurnInModeState");
            return false;
        }
        public boolean setBurnInModeState(boolean on) throws RemoteException {
            record("SystemInterface.setBurnInModeState", on);
            return false;
        }
        public boolean updateSystem(String filePath, boolean bRemote, boolean isNowUpdate) throws RemoteException {
            record("SystemInterface.updateSystem", filePath, bRemote, isNowUpdate);
            return false;
        }
        public boolean setCustomOTAServerAddress(String url) throws RemoteException {
            record("SystemInterface.setCustomOTAServerAddress", url);
            return false;
        }
        /**
         * powerOff, reboot and their delayed forms only record the call and answer false here. The
         * device stays on, where the real client would have the middleware power it down or
         * restart it.
         */
        public boolean powerOff() throws RemoteException {
            record("SystemInterface.powerOff");
            return false;
        }
        public boolean powerOffByDelay(int second) throws RemoteException {
            record("SystemInterface.powerOffByDelay", second);
            return false;
        }
        public boolean setScreenBlank(boolean wake, boolean b1, boolean b2) throws RemoteException {
            record("SystemInterface.setScreenBlank", wake, b1, b2);
            return false;
        }
        public boolean reboot() throws RemoteException {
            record("SystemInterface.reboot");
            return false;
        }
        public boolean rebootByDelay(int second) throws RemoteException {
            record("SystemInterface.rebootByDelay", second);
            return false;
        }
        public int getPowerOnMode() throws RemoteException {
            record("SystemInterface.getPowerOnMode");
            return 0;
        }
        public boolean setPowerOnMode(int mode) throws RemoteException {
            record("SystemInterface.setPowerOnMode", mode);
            return false;
        }
        public int getStandbyMode() throws RemoteException {
            record("SystemInterface.getStandbyMode");
            return 0;
        }
        public boolean setStandbyMode(int mode) throws RemoteException {
            record("SystemInterface.setStandbyMode", mode);
            return false;
        }
        public int getPowerStatus() throws RemoteException {
            record("SystemInterface.getPowerStatus");
            return 0;
        }
        public boolean setBootLogo(String path) throws RemoteException {
            record("SystemInterface.setBootLogo", path);
            return false;
        }
        public boolean setBootAnimation(String filePath) throws RemoteException {
            record("SystemInterface.setBootAnimation", filePath);
            return false;
        }
        public boolean setSntpServerEnable(boolean flag) throws RemoteException {
            record("SystemInterface.setSntpServerEnable", flag);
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
        public boolean setMICEnable(boolean flag) throws RemoteException {
            record("SystemInterface.setMICEnable", flag);
            return false;
        }
        public String getPanelResolution() throws RemoteException {
            record("SystemInterface.getPanelResolution");
            return null;
        }
        public String screenShotWithDirectory(String filePath) throws RemoteException {
            record("SystemInterface.screenShotWithDirectory", filePath);
            return null;
        }
        /**
         * screenShot gives a null Bitmap here rather than a capture of the panel, and
         * screenShotWithDirectory above writes no file and gives null.
         */
        public Bitmap screenShot() throws RemoteException {
            record("SystemInterface.screenShot");
            return null;
        }
        public boolean getWOLStatus() throws RemoteException {
            record("SystemInterface.getWOLStatus");
            return false;
        }
        public boolean setWOLStatus(boolean on) throws RemoteException {
            record("SystemInterface.setWOLStatus", on);
            return false;
        }
        public boolean getDebugEnable() throws RemoteException {
            record("SystemInterface.getDebugEnable");
            return false;
        }
        public boolean setDebugEnable(boolean on) throws RemoteException {
            record("SystemInterface.setDebugEnable", on);
            return false;
        }
        public boolean setForbidInstallAppsStatus(boolean on) throws RemoteException {
            record("SystemInterface.setForbidInstallAppsStatus", on);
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
        public boolean setAdbEnable(boolean on) throws RemoteException {
            record("SystemInterface.setAdbEnable", on);
            return false;
        }
        public boolean getAdbEnable() throws RemoteException {
            record("SystemInterface.getAdbEnable");
            return false;
        }
        public boolean setWakeOnProximity(boolean on) throws RemoteException {
            record("SystemInterface.setWakeOnProximity", on);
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
        public boolean setEnvironmentTemperature(int temperature) throws RemoteException {
            record("SystemInterface.setEnvironmentTemperature", temperature);
            return false;
        }
        public int getEnvironmentTemperature() throws RemoteException {
            record("SystemInterface.getEnvironmentTemperature");
            return 0;
        }
        public boolean setEnvironmentTemperatureWarnning(int temperature) throws RemoteException {
            record("SystemInterface.setEnvironmentTemperatureWarnning", temperature);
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
        public boolean setSleepTime(int time) throws RemoteException {
            record("SystemInterface.setSleepTime", time);
            return false;
        }
        public boolean getShutdownEnable() throws RemoteException {
            record("SystemInterface.getShutdownEnable");
            return false;
        }
        public boolean setShutdownEnable(boolean on) throws RemoteException {
            record("SystemInterface.setShutdownEnable", on);
            return false;
        }
        public int getShutdownTime() throws RemoteException {
            record("SystemInterface.getShutdownTime");
            return 0;
        }
        public boolean setShutdownTime(int time) throws RemoteException {
            record("SystemInterface.setShutdownTime", time);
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
        public boolean setSerialNum(String serialNum) throws RemoteException {
            record("SystemInterface.setSerialNum", serialNum);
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
        public boolean setCustomPersistentData(String data) throws RemoteException {
            record("SystemInterface.setCustomPersistentData", data);
            return false;
        }
        public boolean setNonThroughTouchRegion(int degree, boolean is4k2k, int x0, int y0, int x1, int y1) throws RemoteException {
            record("SystemInterface.setNonThroughTouchRegion", degree, is4k2k, x0, y0, x1, y1);
            return false;
        }
        public boolean removeNonThroughTouchRegion(int degree, boolean is4k2k, int x0, int y0, int x1, int y1) throws RemoteException {
            record("SystemInterface.removeNonThroughTouchRegion", degree, is4k2k, x0, y0, x1, y1);
            return false;
        }
        public boolean removeAllNonThroughTouchRegion() throws RemoteException {
            record("SystemInterface.removeAllNonThroughTouchRegion");
            return false;
        }
        public boolean setChipRuntime(int runtime) throws RemoteException {
            record("SystemInterface.setChipRuntime", runtime);
            return false;
        }
        public int getChipRuntime() throws RemoteException {
            record("SystemInterface.getChipRuntime");
            return 0;
        }
        public boolean setSystemRuntime(int runtime) throws RemoteException {
            record("SystemInterface.setSystemRuntime", runtime);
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
        public void processUSBMountChange(String usbPath) throws RemoteException {
            record("SystemInterface.processUSBMountChange", usbPath);
        }
        public boolean setEnvironment(String name, String value) throws RemoteException {
            record("SystemInterface.setEnvironment", name, value);
            return false;
        }
        public String getEnvironment(String name) throws RemoteException {
            record("SystemInterface.getEnvironment", name);
            return null;
        }
        public void setBlackBoardTime(int time) throws RemoteException {
            record("SystemInterface.setBlackBoardTime", time);
        }
        public int getBlackBoardTime() throws RemoteException {
            record("SystemInterface.getBlackBoardTime");
            return 0;
        }
        public boolean getRs232Enable() throws RemoteException {
            record("SystemInterface.getRs232Enable");
            return false;
        }
        public boolean setRs232Enable(boolean enable) throws RemoteException {
            record("SystemInterface.setRs232Enable", enable);
            return false;
        }
        public boolean setAndoridScreenOffset(int direction, int offset) throws RemoteException {
            record("SystemInterface.setAndoridScreenOffset", direction, offset);
            return false;
        }
        public boolean setSourceScreenOffset(int direction, int offset) throws RemoteException {
            record("SystemInterface.setSourceScreenOffset", direction, offset);
            return false;
        }
        public boolean getWOSStatus() throws RemoteException {
            record("SystemInterface.getWOSStatus");
            return false;
        }
        public boolean setWOSStatus(boolean on) throws RemoteException {
            record("SystemInterface.setWOSStatus", on);
            return false;
        }
        public void setWOSSleep(boolean enable) throws RemoteException {
            record("SystemInterface.setWOSSleep", enable);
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
        public boolean setUsbEnable(boolean on) throws RemoteException {
            record("SystemInterface.setUsbEnable", on);
            return false;
        }
        public boolean getUsbEnable() throws RemoteException {
            record("SystemInterface.getUsbEnable");
            return false;
        }
        public boolean setTwoFingerGestureEnable(boolean enable) throws RemoteException {
            record("SystemInterface.setTwoFingerGestureEnable", enable);
            return false;
        }
        public boolean getTwoFingerGestureEnable() throws RemoteException {
            record("SystemInterface.getTwoFingerGestureEnable");
            return false;
        }
        public boolean setChildLockEnable(boolean enable) throws RemoteException {
            record("SystemInterface.setChildLockEnable", enable);
            return false;
        }
        public boolean getChildLockEnable() throws RemoteException {
            record("SystemInterface.getChildLockEnable");
            return false;
        }
        public boolean setChildLockParam(int param) throws RemoteException {
            record("SystemInterface.setChildLockParam", param);
            return false;
        }
        public int getChildLockParam() throws RemoteException {
            record("SystemInterface.getChildLockParam");
            return 0;
        }
        public boolean setTouchInductionEnable(boolean on) throws RemoteException {
            record("SystemInterface.setTouchInductionEnable", on);
            return false;
        }
        public boolean getTouchInductionEnable() throws RemoteException {
            record("SystemInterface.getTouchInductionEnable");
            return false;
        }
        public boolean setScreenCastActivationCode(int source, String code) throws RemoteException {
            record("SystemInterface.setScreenCastActivationCode", source, code);
            return false;
        }
        public String getScreenCastActivationCode(int source) throws RemoteException {
            record("SystemInterface.getScreenCastActivationCode", source);
            return null;
        }
        public boolean setScreenRecorderSoundMode(int mode) throws RemoteException {
            record("SystemInterface.setScreenRecorderSoundMode", mode);
            return false;
        }
        public boolean startScreenRecorder(int mode, int width, int height, String path) throws RemoteException {
            record("SystemInterface.startScreenRecorder", mode, width, height, path);
            return false;
        }
        public boolean pauseScreenRecorder(boolean on) throws RemoteException {
            record("SystemInterface.pauseScreenRecorder", on);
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
        public boolean setDefaultDigitalMic(String mic) throws RemoteException {
            record("SystemInterface.setDefaultDigitalMic", mic);
            return false;
        }
        public boolean setCecEnable(boolean enable) throws RemoteException {
            record("SystemInterface.setCecEnable", enable);
            return false;
        }
        public boolean getCecEnable() throws RemoteException {
            record("SystemInterface.getCecEnable");
            return false;
        }
        public boolean setCecAutoPowerOffEnable(boolean enable) throws RemoteException {
            record("SystemInterface.setCecAutoPowerOffEnable", enable);
            return false;
        }
        public boolean getCecAutoPowerOffEnable() throws RemoteException {
            record("SystemInterface.getCecAutoPowerOffEnable");
            return false;
        }
        public boolean setCecAutoWakeUpEnable(boolean enable) throws RemoteException {
            record("SystemInterface.setCecAutoWakeUpEnable", enable);
            return false;
        }
        public boolean getCecAutoWakeUpEnable() throws RemoteException {
            record("SystemInterface.getCecAutoWakeUpEnable");
            return false;
        }
        public boolean setSettingsDatabase(int name, int item, String keyName, String value) throws RemoteException {
            record("SystemInterface.setSettingsDatabase", name, item, keyName, value);
            return false;
        }
        public String getSettingsDatabase(int name, String keyName) throws RemoteException {
            record("SystemInterface.getSettingsDatabase", name, keyName);
            return null;
        }
        public boolean setPalmType(int types) throws RemoteException {
            record("SystemInterface.setPalmType", types);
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
        public boolean setAutoWakeUpSwStatus(int status) throws RemoteException {
            record("SystemInterface.setAutoWakeUpSwStatus", status);
            return false;
        }
        public boolean setAirIonizerEnable(boolean on) throws RemoteException {
            record("SystemInterface.setAirIonizerEnable", on);
            return false;
        }
        public boolean getAirIonizerEnable() throws RemoteException {
            record("SystemInterface.getAirIonizerEnable");
            return false;
        }
        public boolean setAirIonizerMode(int mode) throws RemoteException {
            record("SystemInterface.setAirIonizerMode", mode);
            return false;
        }
        public int getAirIonizerMode() throws RemoteException {
            record("SystemInterface.getAirIonizerMode");
            return 0;
        }
        public String getCodecVer(int index) throws RemoteException {
            record("SystemInterface.getCodecVer", index);
            return null;
        }
        public String getProjectIDVersion() throws RemoteException {
            record("SystemInterface.getProjectIDVersion");
            return null;
        }
        public boolean getSourceTouchState(int index) throws RemoteException {
            record("SystemInterface.getSourceTouchState", index);
            return false;
        }
        public boolean setSourceTouchState(int index, boolean on) throws RemoteException {
            record("SystemInterface.setSourceTouchState", index, on);
            return false;
        }
        public void mountUsb(String path) throws RemoteException {
            record("SystemInterface.mountUsb", path);
        }
        public int getScreenBlankStatus() throws RemoteException {
            record("SystemInterface.getScreenBlankStatus");
            return 0;
        }
        public boolean setPanelId(String id) throws RemoteException {
            record("SystemInterface.setPanelId", id);
            return false;
        }
        public String getPanelId() throws RemoteException {
            record("SystemInterface.getPanelId");
            return null;
        }
        public boolean setModelType(String type) throws RemoteException {
            record("SystemInterface.setModelType", type);
            return false;
        }
        public String getModelType() throws RemoteException {
            record("SystemInterface.getModelType");
            return null;
        }
        public boolean rotate(int angle) throws RemoteException {
            record("SystemInterface.rotate", angle);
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
        public void setTime(Object timeInMillis) throws RemoteException {
            record("SystemInterface.setTime", timeInMillis);
        }
        public String getDeviceID() throws RemoteException {
            record("SystemInterface.getDeviceID");
            return null;
        }
        public boolean setDeviceID(String deviceId) throws RemoteException {
            record("SystemInterface.setDeviceID", deviceId);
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
        /**
         * Every Wi-Fi query below answers false, 0 or null, and no connect, access-point or
         * static-address call changes any state in this stub. A screen built on these results
         * shows Wi-Fi as off and unconfigured, whatever the board's real state.
         */
        public boolean getWifiEnabled() throws RemoteException {
            record("WifiManagerInterface.getWifiEnabled");
            return false;
        }
        public boolean setWifiEnabled(boolean enabled) throws RemoteException {
            record("WifiManagerInterface.setWifiEnabled", enabled);
            return false;
        }
        public boolean isWifiConnected() throws RemoteException {
            record("WifiManagerInterface.isWifiConnected");
            return false;
        }
        public int getDisableReason(String key, int reason) throws RemoteException {
            record("WifiManagerInterface.getDisableReason", key, reason);
            return 0;
        }
        public boolean connectOpenNetwork(String ssid) throws RemoteException {
            record("WifiManagerInterface.connectOpenNetwork", ssid);
            return false;
        }
        public boolean connectNetwork(int netId) throws RemoteException {
            record("WifiManagerInterface.connectNetwork", netId);
            return false;
        }
        public boolean connectNetworkByConfig(WifiConfig config) throws RemoteException {
            record("WifiManagerInterface.connectNetworkByConfig", config);
            return false;
        }
        public boolean disconnectWifi(int netId) throws RemoteException {
            record("WifiManagerInterface.disconnectWifi", netId);
            return false;
        }
        public boolean removeNetwork(int id) throws RemoteException {
            record("WifiManagerInterface.removeNetwork", id);
            return false;
        }
        public int getCapability(String securities) throws RemoteException {
            record("WifiManagerInterface.getCapability", securities);
            return 0;
        }
        public String securityToString(String securities) throws RemoteException {
            record("WifiManagerInterface.securityToString", securities);
            return null;
        }
        public WifiConfig getWifiConfig(String securities, int capability) throws RemoteException {
            record("WifiManagerInterface.getWifiConfig", securities, capability);
            return null;
        }
        public String loadCertificates(boolean enabled) throws RemoteException {
            record("WifiManagerInterface.loadCertificates", enabled);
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
        public boolean setWifiStatic(String ipAddress, String netmask, String gateway, String dns1, String dns2) throws RemoteException {
            record("WifiManagerInterface.setWifiStatic", ipAddress, netmask, gateway, dns1, dns2);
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
        public boolean setWifiApEnable(boolean enable) throws RemoteException {
            record("WifiManagerInterface.setWifiApEnable", enable);
            return false;
        }
        public boolean setWifiApEnableByConfig(String ssid, String password, int keyManagement, int band) throws RemoteException {
            record("WifiManagerInterface.setWifiApEnableByConfig", ssid, password, keyManagement, band);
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
        public boolean setWifiApBlackList(String ipaddr, boolean add) throws RemoteException {
            record("WifiManagerInterface.setWifiApBlackList", ipaddr, add);
            return false;
        }
        public int getAvailableNetworkType() throws RemoteException {
            record("WifiManagerInterface.getAvailableNetworkType");
            return 0;
        }
        public boolean setWifiApShareEnable(boolean enable) throws RemoteException {
            record("WifiManagerInterface.setWifiApShareEnable", enable);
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
