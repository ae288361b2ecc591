/*
 * Routes each device-hardware call (I2C, GPIO, USB and panel power, ADC, NFC, watchdogs,
 * hardware-event listeners) to one of three backends. The backend is chosen by UserAPI's
 * middleware version code, which is read again on every call. Version 3 goes to the UNFDevice
 * instance, version 4 to the device interface of XbhAidlApi, and any other code to the ADV device
 * helper held by UserAPI's ADV API manager. Nothing is cached between calls, so the backend
 * follows the version code at the moment of each call. On the binder and ADV paths, a
 * RemoteException or a missing manager or helper becomes a fixed fallback value (false, -1, 0 or
 * null) instead of an exception. Several operations exist on only some backends and return that
 * fallback value on the others.
 */
package com.talrarex.sdk4_adv.device;

import android.os.RemoteException;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.unf4.Device.UNFDevice;
import com.talrarex.unf4.Device.UNFDeviceNotifyListener;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Has no instance state; every method reaches its backend through getInstance accessors, so any
 * number of DeviceHelper objects behave the same.
 */
public class DeviceHelper {
    private static final String TAG = "XBH-SDK-DeviceHelper";
    /**
     * Only version 3 can answer; every other version code reports false without asking a backend.
     * The enum's ordinal is the id handed to UNFDevice, so reordering or inserting
     * EnumDeviceHardwareInterface constants changes which interface is queried.
     */
    public boolean isSupport(EnumDeviceHardwareInterface enumDeviceHardwareInterface) {
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_3){
            return false;
        }
        return UNFDevice.getInstance().UNFIsSupport(enumDeviceHardwareInterface.ordinal());
    }

    /**
     * Forwards the bus number and both arrays unchanged to the selected backend, which fixes their
     * meaning. Returns false when the binder throws or when the ADV manager or its device helper
     * is absent.
     */
    public boolean setI2CData(int i, int[] iArr, int[] iArr2) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetI2CData(i, iArr, iArr2);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setI2CData(i, iArr, iArr2);
                    // This break sits inside the try but still leaves the whole switch, so a
                    // successful binder call goes straight to the final return; the same pattern
                    // is used in every version 4 branch below.
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                // Any version code other than 3 or 4 lands here. The manager and its device helper
                // are both checked, so a missing one yields false instead of a
                // NullPointerException. getAdvApiManager is called again for each step rather than
                // being held in a local.
                if(UserAPI.getInstance().getAdvApiManager() == null
                    || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setI2CData(i, iArr, iArr2);
                break;
        }
        return  result;
    }

    /**
     * Uses the same dispatch as setI2CData, but every failure path returns null. Callers must
     * check the array for null before reading it.
     */
    public int[] getI2CData(int i, int[] iArr, int i2) {
        int[] result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFGetI2CData(i, iArr, i2);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().getI2CData(i, iArr, i2);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  null;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getI2CData(i, iArr, i2);
                break;
        }
        return  result;
    }

    /**
     * true drives the pin high and false drives it low. setGpioDirection reuses this method for
     * output on version 4 and on the default backend, so changes here also change that method.
     */
    public boolean setGpioData(int gpio, boolean high) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetGpioData(gpio, high);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setGpioData(gpio, high);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setGpioData(gpio, high);
                break;
        }
        return  result;
    }

    /**
     * Returns false both for a low pin and for a failed call, so a false result does not show that
     * the read succeeded.
     */
    public boolean getGpioData(int gpio) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFGetGpioData(gpio);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().getGpioData(gpio);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getGpioData(gpio);
                break;
        }
        return  result;
    }

    /**
     * Version 3 passes all three arguments to UNFDevice. Version 4 and the default backend instead
     * split on direction: input goes to a dedicated call, and output becomes a write through
     * setGpioData, which reads the version code again and so reaches the same backend. Example on
     * version 4: direction 1 with level 1 ends in setGpioData(gpio, true). Direction 5 matches
     * neither branch and returns false.
     */
    public boolean setGpioDirection(int gpio, int direction, int level) {
        boolean result = false;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFsetGpioDirection(gpio, direction, level);
                break;
            case UserAPI.MW_VER_4:
                // Direction 0 switches the pin to input; direction 1 drives it as output with the given level.
                try {
                    if (direction != 0) {
                        if (direction == 1) {
                            // Only level == 1 drives the pin high; any other level, including 2 or
                            // -1, drives it low.
                            result = setGpioData(gpio, level == 1);
                            break;
                        }
                    } else {
                        // setGpioInput takes only the pin, so level is dropped on this path.
                        result = XbhAidlApi.getInstance().getDeviceInterface().setGpioInput(gpio);
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Reached when direction is neither 0 nor 1, or when setGpioInput throws. A
                // RemoteException inside setGpioData is already caught there and comes back as
                // false through the break above.
                return false;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                // Unlike version 4, any non-zero direction here counts as output, so direction = 2 writes
                // a level instead of failing.
                if(direction == 0){
                    // Only direction 0 reaches the ADV helper's own setGpioDirection; level is
                    // forwarded with it unchanged.
                    return UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setGpioDirection(gpio, direction, level);
                }else {
                    return setGpioData(gpio, level == 1);
                }
        }
        // Only the version 3 path arrives here; the version 4 and default branches always return
        // directly.
        return  result;
    }

    /**
     * Version 4 makes no backend call and always answers false, which looks the same as a low
     * reading on the other versions.
     */
    public boolean getGpioInputData(int gpio) {
        boolean result ;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFGetGpioInputData(gpio);
                break;
            case UserAPI.MW_VER_4:
                result = false;
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getGpioInputData(gpio);
                break;
        }
        return  result;
    }

    /**
     * Only the ADV helper offers this. Versions 3 and 4 return false without calling anything, and
     * the string and both ints are forwarded unchanged.
     */
    public boolean setGpioCommonCtrl(String str, int i, int i2) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
            case UserAPI.MW_VER_4:
                result = false;
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setGpioCommonCtrl(str, i, i2);
                break;
        }
        return  result;
    }

    /**
     * -1 is returned for versions 3 and 4 and also when the ADV manager or helper is missing.
     */
    public int getGpioCommonCtrl(String str) {
        int result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
            case UserAPI.MW_VER_4:
                result = -1;
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  -1;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getGpioCommonCtrl(str);
                break;
        }
        return   result;
    }

    /**
     * Translates the port enum into the numeric id that all three backends receive: OTG becomes 0,
     * ON_BOARD 1, EXT 2, and any other constant -1. A null enumDeviceUSB throws
     * NullPointerException at this switch, before any backend is chosen.
     */
    public boolean setUsbPower(EnumDeviceUSB enumDeviceUSB, int i, int i2) {
        boolean result = false;
        int usbPortId;
        switch (enumDeviceUSB) {
            case OTG:
                usbPortId = 0;
                break;
            case EXT:
                usbPortId = 2;
                break;
            case ON_BOARD:
                usbPortId = 1;
                break;
            default:
                // -1 is forwarded like a real port id; this method does not reject it.
                usbPortId = -1;
                break;
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetUsbPower(usbPortId, i, i2);
                break;
            case UserAPI.MW_VER_4:
                try {
                    // The binder returns an int status, and only exactly 1 counts as success. For
                    // example, 0, -1 or 2 all become false.
                    result = XbhAidlApi.getInstance().getDeviceInterface().setUsbPower(usbPortId, i, i2) == 1;
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setUsbPower(usbPortId, i, i2);
                break;
        }
        return  result;
    }


    /**
     * Version 3 has no panel-power query and always reports false. This is the same value as a
     * binder failure or a missing ADV helper.
     */
    public boolean getPanelPower() {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = false;
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().getPanelPower();
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getPanelPower();
                break;
        }
        return  result;
    }

    /**
     * Version 3 returns false without acting, so a false result does not always mean the backend
     * refused the change.
     */
    public boolean setPanelPower(boolean enable) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = false;
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setPanelPower(enable);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setPanelPower(enable);
                break;
        }
        return  result;
    }

    /**
     * i is forwarded unchanged to version 4 and to the ADV helper; version 3 always answers false.
     */
    public boolean getSupportEnable(int i) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = false;
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(i);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getSupportEnable(i);
                break;
        }
        return  result;
    }

    /**
     * mode is passed through unchanged; version 3 returns false without calling a backend.
     */
    public boolean setLcdTestMode(int mode) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = false;
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setLcdTestMode(mode);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setLcdTestMode(mode);
                break;
        }
        return  result;
    }

    /**
     * -1 covers version 3, a binder failure and a missing ADV helper alike.
     */
    public int getAdcData(int i) {
        int result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = -1;
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().getAdcData(i);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  -1;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getAdcData(i);
                break;
        }
        return  result;
    }

    /**
     * Every fallback here is 0, unlike the -1 used by getAdcData, so callers must check against 0
     * for this method.
     */
    public int getNfcSupport() {
        int result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = 0;
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().getNfcSupport();
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return 0;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  0;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getNfcSupport();
                break;
        }
        return  result;
    }

    /**
     * Only version 3 acts. Every other version code, including 4 and the ADV path, leaves result
     * at its initial false.
     */
    public boolean set12VOutPower(boolean enable) {
        boolean result = false;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSet12VOutPower(enable);
                break;
        }
        return  result ;
    }

    /**
     * Version 4 falls through into default, so both it and the ADV path return false without
     * calling anything.
     */
    public boolean set4gModulePower(boolean enable) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSet4gModulePower(enable);
                break;
            case UserAPI.MW_VER_4:
            default:
                result = false;
                break;
        }
        return  result ;
    }

    /**
     * Same shape as set4gModulePower: only version 3 reaches UNFDevice.
     */
    public boolean set4gModuleReset(boolean enable) {
        boolean result ;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSet4gModuleReset(enable);
                break;
            case UserAPI.MW_VER_4:
            default:
                result = false;
                break;
        }
        return  result;
    }

    /**
     * Version 3 sends the enum ordinal plus both ints and turns the boolean reply into 1 or 0. Any
     * other version returns 0, which matches a version 3 failure.
     */
    public int setDeviceControl(EnumDeviceCtrl enumDevice, int i, int i2) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFSetDeviceControl(enumDevice.ordinal(), i, i2) ? 1 : 0;
            case UserAPI.MW_VER_4:
            default:
                return 0;
        }
    }

    /**
     * String overload: it uses the same ordinal-based id and the same 1 or 0 mapping as the int
     * overload.
     */
    public int setDeviceControl(EnumDeviceCtrl enumDevice, String str, int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFSetDeviceControl(enumDevice.ordinal(), str, i) ? 1 : 0;
            case UserAPI.MW_VER_4:
            default:
                return 0;
        }
    }

    /**
     * Version 3 only; every other version code returns an empty string without calling a backend.
     */
    public String getDeviceControl(EnumDeviceCtrl enumDevice, int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetDeviceControl(enumDevice.ordinal(), i);
            case UserAPI.MW_VER_4:
            default:
                return "";
        }
    }

    /**
     * String-keyed overload with the same version 3 only dispatch as the int-keyed one.
     */
    public String getDeviceControl(EnumDeviceCtrl enumDevice, String str) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetDeviceControl(enumDevice.ordinal(), str);
            case UserAPI.MW_VER_4:
            default:
                return "";
        }
    }

    /**
     * The version 4 backend names this setSoftWdg; watchdogIndex selects the watchdog on every path.
     */
    public boolean setSoftWatchDogEnable(int watchdogIndex, boolean enable) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetSoftWatchDogEnable(watchdogIndex, enable);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result =  XbhAidlApi.getInstance().getDeviceInterface().setSoftWdg(watchdogIndex, enable);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setSoftWatchDogEnable(watchdogIndex, enable);
                break;
        }
        return  result;
    }

    /**
     * i is forwarded unchanged; on version 4 this call is named feedSoftWdg.
     */
    public boolean softWatchDogFeed(int i) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSoftWatchDogFeed(i);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result =  XbhAidlApi.getInstance().getDeviceInterface().feedSoftWdg(i);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().softWatchDogFeed(i);
                break;
        }
        return  result;
    }

    /**
     * On version 4 this maps to setSoftWdgTimeOut, with both ints in the same order.
     */
    public boolean setSoftWatchDogTime(int i, int i2) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetSoftWatchDogTime(i, i2);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setSoftWdgTimeOut(i, i2);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setSoftWatchDogTime(i, i2);
                break;
        }
        return   result;
    }

    /**
     * The hardware watchdog calls take no index. On version 4 they map to setHardWdg, feedHardWdg,
     * setHardWdgManualMode and the HardWdgTimeOut pair.
     */
    public boolean setHwWatchDogEnable(boolean enable) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetHwWatchDogEnable(enable);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setHardWdg(enable);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setHwWatchDogEnable(enable);
                break;
        }
        return  result;
    }

    /**
     * Returns false on a binder failure or a missing ADV helper, the same value as a refused feed.
     */
    public boolean hwWatchDogFeed() {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFHwWatchDogFeed();
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().feedHardWdg();
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().hwWatchDogFeed();
                break;
        }
        return  result;
    }

    /**
     * enable is forwarded unchanged; the failure paths return false.
     */
    public boolean setHwWatchDogManualMode(boolean enable) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetHwWatchDogManualMode(enable);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setHardWdgManualMode(enable);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setHwWatchDogManualMode(enable);
                break;
        }
        return  result;
    }

    /**
     * timeOut is passed through unchanged to every backend.
     */
    public boolean setHwWatchDogTimeOut(int timeOut) {
        boolean result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFSetHwWatchDogTimeOut(timeOut);
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().setHardWdgTimeOut(timeOut);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setHwWatchDogTimeOut(timeOut);
                break;
        }
        return  result;
    }

    /**
     * Returns 0 on a binder failure or a missing ADV helper, so a stored timeout of 0 looks the
     * same as a failure.
     */
    public int getHwWatchDogTimeOut() {
        int result;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                result = UNFDevice.getInstance().UNFGetHwWatchDogTimeOut();
                break;
            case UserAPI.MW_VER_4:
                try {
                    result = XbhAidlApi.getInstance().getDeviceInterface().getHardWdgTimeOut();
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return 0;
                }
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  0;
                }
                result = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getHwWatchDogTimeOut();
                break;
        }
        return  result;
    }

    /**
     * Only version 3 registers the listener with UNFDevice. On any other version the call does
     * nothing and reports nothing, so OnHwControlEvent is never invoked there.
     */
    public void registerNotifyListener(IDeviceNotifyListener iDeviceNotifyListener) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                UNFDevice.getInstance().UNFRegisterUNFDeviceListener(iDeviceNotifyListener);
                return;
            case UserAPI.MW_VER_4:
            default:
                return;
        }
    }

    /**
     * Mirrors registration: only version 3 removes anything.
     */
    public void unregisterNotifyListener(IDeviceNotifyListener iDeviceNotifyListener) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                UNFDevice.getInstance().UNFUnregisterUNFDeviceListener(iDeviceNotifyListener);
                return;
            case UserAPI.MW_VER_4:
            default:
                return;
        }
    }

    /**
     * This and the following soft and idle watchdog methods exist only on version 3. Any other
     * version code returns false or -1 without calling a backend.
     */
    public boolean getSoftWdg(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetSoftWdg(i);
            case UserAPI.MW_VER_4:
            default:
                return false;
        }
    }

    /**
     * -1 is the fallback value for every version except 3.
     */
    public int getSoftWdgTimeOut(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetSoftWdgTimeOut(i);
            case UserAPI.MW_VER_4:
            default:
                return -1;
        }
    }

    /**
     * Returns -1 on every version except 3.
     */
    public int getSoftWdgTime(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetSoftWdgTime(i);
            case UserAPI.MW_VER_4:
            default:
                return -1;
        }
    }

    /**
     * Returns false on every version except 3, the same as a version 3 false.
     */
    public boolean getSoftIdleWdg() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetSoftIdleWdg();
            case UserAPI.MW_VER_4:
            default:
                return false;
        }
    }

    /**
     * Returns -1 on every version except 3.
     */
    public int getSoftIdleWdgCount() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetSoftIdleWdgCount();
            case UserAPI.MW_VER_4:
            default:
                return -1;
        }
    }

    /**
     * Returns -1 on every version except 3.
     */
    public int getSoftIdleWdgTime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFGetSoftIdleWdgTime();
            case UserAPI.MW_VER_4:
            default:
                return -1;
        }
    }

    /**
     * Version 3 returns UNFDevice's int result directly; every other version returns -1.
     */
    public int setSoftIdleWdg(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFSetSoftIdleWdg(i);
            case UserAPI.MW_VER_4:
            default:
                return -1;
        }
    }

    /**
     * Version 3 returns UNFDevice's int result directly; every other version returns -1.
     */
    public int SetSoftWdgResetKey(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFDevice.getInstance().UNFSetSoftWdgResetKey(i);
            case UserAPI.MW_VER_4:
            default:
                return -1;
        }
    }

    /**
     * Subclasses implement OnHwControlEvent. Because this class implements
     * UNFDeviceNotifyListener, UNFDevice can call it, and each UNFOnHwControlEvent is relayed with
     * both ints unchanged.
     */
    abstract public static class IDeviceNotifyListener implements UNFDeviceNotifyListener {
        public abstract void OnHwControlEvent(int i, int i2);

        public IDeviceNotifyListener() {
        }

        @Override
        public void UNFOnHwControlEvent(int i, int i2) {
            OnHwControlEvent(i, i2);
        }

    }
}
