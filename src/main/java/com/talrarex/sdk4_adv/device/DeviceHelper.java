package com.talrarex.sdk4_adv.device;

import android.os.RemoteException;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.unf4.Device.UNFDevice;
import com.talrarex.unf4.Device.UNFDeviceNotifyListener;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Every public method picks a backend from getMWVersionCode() on each call. Version 3 uses
 * UNFDevice, version 4 uses the AIDL device interface, and any other value goes to the ADV device
 * helper. When a backend is absent or a remote call fails, the method returns the same neutral
 * value it returns when the feature is unsupported (false, null, -1, 0 or ""), so callers cannot
 * tell these cases apart.
 */
public class DeviceHelper {
    private static final String TAG = "XBH-SDK-DeviceHelper";
    /**
     * Only version 3 can report support; every other version answers false without asking a
     * backend. The enum's ordinal is what gets sent, so reordering EnumDeviceHardwareInterface
     * changes which interface is queried.
     */
    public boolean isSupport(EnumDeviceHardwareInterface enumDeviceHardwareInterface) {
        if(UserAPI.getInstance().getMWVersionCode() != 3){
            return false;
        }
        return UNFDevice.getInstance().UNFIsSupport(enumDeviceHardwareInterface.ordinal());
    }

    /**
     * Returns false on a RemoteException and when the ADV manager or its device helper is null.
     * Both arrays pass through unchanged to whichever backend is active.
     */
    public boolean setI2CData(int i, int[] iArr, int[] iArr2) {
        boolean _setI2CData;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setI2CData = UNFDevice.getInstance().UNFSetI2CData(i, iArr, iArr2);
                break;
            case 4:
                try {
                    _setI2CData = XbhAidlApi.getInstance().getDeviceInterface().setI2CData(i, iArr, iArr2);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                // The manager is fetched again for each check and for the call, so both levels are
                // tested for null before dereferencing.
                if(UserAPI.getInstance().getAdvApiManager() == null
                    || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                _setI2CData = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setI2CData(i, iArr, iArr2);
                break;
        }
        return  _setI2CData;
    }

    /**
     * Callers must handle null. It comes back on a RemoteException or a missing ADV helper, and
     * the backends may also return it.
     */
    public int[] getI2CData(int i, int[] iArr, int i2) {
        int[] _getI2CData;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _getI2CData = UNFDevice.getInstance().UNFGetI2CData(i, iArr, i2);
                break;
            case 4:
                try {
                    _getI2CData = XbhAidlApi.getInstance().getDeviceInterface().getI2CData(i, iArr, i2);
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
                _getI2CData = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getI2CData(i, iArr, i2);
                break;
        }
        return  _getI2CData;
    }

    /**
     * Same dispatch as setI2CData. setGpioDirection reuses this for its output case, so changes
     * here also affect direction changes.
     */
    public boolean setGpioData(int i, boolean z) {
        boolean _setGpioData;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setGpioData = UNFDevice.getInstance().UNFSetGpioData(i, z);
                break;
            case 4:
                try {
                    _setGpioData = XbhAidlApi.getInstance().getDeviceInterface().setGpioData(i, z);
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
                _setGpioData = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setGpioData(i, z);
                break;
        }
        return  _setGpioData;
    }

    public boolean getGpioData(int i) {
        boolean _getGpioData;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _getGpioData = UNFDevice.getInstance().UNFGetGpioData(i);
                break;
            case 4:
                try {
                    _getGpioData = XbhAidlApi.getInstance().getDeviceInterface().getGpioData(i);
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
                _getGpioData = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getGpioData(i);
                break;
        }
        return  _getGpioData;
    }

    /**
     * Only version 3 hands the direction code straight through. The other paths turn an output
     * request into a plain level write through setGpioData, which dispatches on the version again.
     */
    public boolean setGpioDirection(int i, int i2, int i3) {
        boolean z = false;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                z = UNFDevice.getInstance().UNFsetGpioDirection(i, i2, i3);
                break;
            case 4:
                // Direction 0 switches the pin to input; direction 1 drives it as output with level i3.
                try {
                    // Direction codes other than 0 and 1 drop through to the false return below
                    // without calling anything.
                    if (i2 != 0) {
                        if (i2 == 1) {
                            // Only i3 == 1 drives the pin high; any other level, including 2 or
                            // -1, drives it low.
                            z = setGpioData(i, i3 == 1);
                            break;
                        }
                    } else {
                        z = XbhAidlApi.getInstance().getDeviceInterface().setGpioInput(i);
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Reached for an unknown direction and after a RemoteException from setGpioInput.
                // A RemoteException inside setGpioData is handled there and does not reach this
                // point.
                return false;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                // Unlike version 4, any non-zero direction here counts as output, so i2 = 2 writes
                // a level instead of failing.
                if(i2 == 0){
                    return UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setGpioDirection(i, i2, i3);
                }else {
                    return setGpioData(i, i3 == 1);
                }
        }
        return  z;
    }

    /**
     * Version 4 has no input read and always returns false, which looks the same as a low pin.
     */
    public boolean getGpioInputData(int i) {
        boolean UNFGetGpioInputData ;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                UNFGetGpioInputData = UNFDevice.getInstance().UNFGetGpioInputData(i);
                break;
            case 4:
                UNFGetGpioInputData = false;
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                UNFGetGpioInputData = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getGpioInputData(i);
                break;
        }
        return  UNFGetGpioInputData;
    }

    /**
     * Only the ADV helper path does anything. Versions 3 and 4 always return false, and str is
     * ignored there.
     */
    public boolean setGpioCommonCtrl(String str, int i, int i2) {
        boolean UNFSetGpioCommonCtrl;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
            case 4:
                UNFSetGpioCommonCtrl = false;
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  false;
                }
                UNFSetGpioCommonCtrl = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setGpioCommonCtrl(str, i, i2);
                break;
        }
        return  UNFSetGpioCommonCtrl;
    }

    /**
     * -1 means unsupported (versions 3 and 4) or a missing ADV helper. Real readings must
     * therefore not use -1.
     */
    public int getGpioCommonCtrl(String str) {
        int _GetGpioCommonCtrl;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
            case 4:
                _GetGpioCommonCtrl = -1;
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper() == null){
                    return  -1;
                }
                _GetGpioCommonCtrl = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getGpioCommonCtrl(str);
                break;
        }
        return   _GetGpioCommonCtrl;
    }

    /**
     * The USB port is translated into the numeric id the backends expect: OTG 0, ON_BOARD 1, EXT
     * 2. A null enumDeviceUSB throws NullPointerException at the switch, before any backend is
     * called.
     */
    public boolean setUsbPower(EnumDeviceUSB enumDeviceUSB, int i, int i2) {
        boolean UNFSetUsbPower = false;
        int i3;
        switch (enumDeviceUSB) {
            case OTG:
                i3 = 0;
                break;
            case EXT:
                i3 = 2;
                break;
            case ON_BOARD:
                i3 = 1;
                break;
            default:
                // Any other constant is still forwarded as -1 rather than rejected, so the backend
                // decides what -1 means.
                i3 = -1;
                break;
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                UNFSetUsbPower = UNFDevice.getInstance().UNFSetUsbPower(i3, i, i2);
                break;
            case 4:
                try {
                    // The AIDL call returns an int, and only exactly 1 counts as success. A return
                    // of 0, 2 or -1 all become false.
                    UNFSetUsbPower = XbhAidlApi.getInstance().getDeviceInterface().setUsbPower(i3, i, i2) == 1;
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
                UNFSetUsbPower = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setUsbPower(i3, i, i2);
                break;
        }
        return  UNFSetUsbPower;
    }


    /**
     * Version 3 has no panel power query and always reports false, as if the panel were off.
     */
    public boolean getPanelPower() {
        boolean _getPanelPower;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _getPanelPower = false;
                break;
            case 4:
                try {
                    _getPanelPower = XbhAidlApi.getInstance().getDeviceInterface().getPanelPower();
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
                _getPanelPower = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getPanelPower();
                break;
        }
        return  _getPanelPower;
    }

    /**
     * On version 3 this never changes the panel and returns false.
     */
    public boolean setPanelPower(boolean z) {
        boolean _setPanelPower;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setPanelPower = false;
                break;
            case 4:
                try {
                    _setPanelPower = XbhAidlApi.getInstance().getDeviceInterface().setPanelPower(z);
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
                _setPanelPower = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setPanelPower(z);
                break;
        }
        return  _setPanelPower;
    }

    /**
     * Version 3 always reports false for every index i.
     */
    public boolean getSupportEnable(int i) {
        boolean _getSupportEnable;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _getSupportEnable = false;
                break;
            case 4:
                try {
                    _getSupportEnable = XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(i);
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
                _getSupportEnable = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getSupportEnable(i);
                break;
        }
        return  _getSupportEnable;
    }

    /**
     * Version 3 ignores the requested mode and returns false.
     */
    public boolean setLcdTestMode(int i) {
        boolean _setLcdTestMode;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setLcdTestMode = false;
                break;
            case 4:
                try {
                    _setLcdTestMode = XbhAidlApi.getInstance().getDeviceInterface().setLcdTestMode(i);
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
                _setLcdTestMode = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setLcdTestMode(i);
                break;
        }
        return  _setLcdTestMode;
    }

    /**
     * -1 stands for unsupported, missing helper or remote failure, so a genuine ADC reading of -1
     * cannot be told apart.
     */
    public int getAdcData(int i) {
        int _getAdcData;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _getAdcData = -1;
                break;
            case 4:
                try {
                    _getAdcData = XbhAidlApi.getInstance().getDeviceInterface().getAdcData(i);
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
                _getAdcData = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getAdcData(i);
                break;
        }
        return  _getAdcData;
    }

    /**
     * 0 is returned for version 3, a remote failure and a missing ADV helper alike.
     */
    public int getNfcSupport() {
        int _getNfcSupport;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _getNfcSupport = 0;
                break;
            case 4:
                try {
                    _getNfcSupport = XbhAidlApi.getInstance().getDeviceInterface().getNfcSupport();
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
                _getNfcSupport = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getNfcSupport();
                break;
        }
        return  _getNfcSupport;
    }

    /**
     * Only version 3 can switch the 12V output. Every other version returns false through the
     * initial value, with no default branch.
     */
    public boolean set12VOutPower(boolean z) {
        boolean UNFSet12VOutPower = false;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                UNFSet12VOutPower = UNFDevice.getInstance().UNFSet12VOutPower(z);
                break;
        }
        return  UNFSet12VOutPower ;
    }

    /**
     * Version 4 falls through to default on purpose, so only version 3 reaches the hardware.
     */
    public boolean set4gModulePower(boolean z) {
        boolean UNFSet4gModulePower;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                UNFSet4gModulePower = UNFDevice.getInstance().UNFSet4gModulePower(z);
                break;
            case 4:
            default:
                UNFSet4gModulePower = false;
                break;
        }
        return  UNFSet4gModulePower ;
    }

    /**
     * Same rule as set4gModulePower: only version 3 acts, everything else returns false.
     */
    public boolean set4gModuleReset(boolean z) {
        boolean UNFSet4gModuleReset ;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                UNFSet4gModuleReset = UNFDevice.getInstance().UNFSet4gModuleReset(z);
                break;
            case 4:
            default:
                UNFSet4gModuleReset = false;
                break;
        }
        return  UNFSet4gModuleReset;
    }

    /**
     * Only version 3 is served. The backend's boolean is turned into 1 for success and 0
     * otherwise, and 0 also means unsupported. The enum ordinal is sent, so EnumDeviceCtrl order
     * is part of the contract.
     */
    public int setDeviceControl(EnumDeviceCtrl enumDevice, int i, int i2) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFSetDeviceControl(enumDevice.ordinal(), i, i2) ? 1 : 0;
            case 4:
            default:
                return 0;
        }
    }

    /**
     * String-valued variant of the control setter, with the same 1/0 result and ordinal rule.
     */
    public int setDeviceControl(EnumDeviceCtrl enumDevice, String str, int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFSetDeviceControl(enumDevice.ordinal(), str, i) ? 1 : 0;
            case 4:
            default:
                return 0;
        }
    }

    /**
     * Versions other than 3 return an empty string, never null. On version 3 the value comes
     * straight from UNFDevice.
     */
    public String getDeviceControl(EnumDeviceCtrl enumDevice, int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetDeviceControl(enumDevice.ordinal(), i);
            case 4:
            default:
                return "";
        }
    }

    /**
     * Same rule as the int-keyed getter: an empty string for every version but 3.
     */
    public String getDeviceControl(EnumDeviceCtrl enumDevice, String str) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetDeviceControl(enumDevice.ordinal(), str);
            case 4:
            default:
                return "";
        }
    }

    /**
     * The version 4 backend names this setSoftWdg; the index i selects the watchdog on every path.
     */
    public boolean setSoftWatchDogEnable(int i, boolean z) {
        boolean _setSoftWatchDogEnable;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setSoftWatchDogEnable = UNFDevice.getInstance().UNFSetSoftWatchDogEnable(i, z);
                break;
            case 4:
                try {
                    _setSoftWatchDogEnable =  XbhAidlApi.getInstance().getDeviceInterface().setSoftWdg(i, z);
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
                _setSoftWatchDogEnable = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setSoftWatchDogEnable(i, z);
                break;
        }
        return  _setSoftWatchDogEnable;
    }

    /**
     * Feeding has to reach the same backend that enabled the watchdog. A version code that changed
     * between calls would send the feed elsewhere.
     */
    public boolean softWatchDogFeed(int i) {
        boolean _softWatchDogFeed;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _softWatchDogFeed = UNFDevice.getInstance().UNFSoftWatchDogFeed(i);
                break;
            case 4:
                try {
                    _softWatchDogFeed =  XbhAidlApi.getInstance().getDeviceInterface().feedSoftWdg(i);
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
                _softWatchDogFeed = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().softWatchDogFeed(i);
                break;
        }
        return  _softWatchDogFeed;
    }

    /**
     * The version 4 call is setSoftWdgTimeOut. The second argument is handed over unchanged, with
     * no unit conversion here.
     */
    public boolean setSoftWatchDogTime(int i, int i2) {
        boolean _setSoftWatchDogTime;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setSoftWatchDogTime = UNFDevice.getInstance().UNFSetSoftWatchDogTime(i, i2);
                break;
            case 4:
                try {
                    _setSoftWatchDogTime = XbhAidlApi.getInstance().getDeviceInterface().setSoftWdgTimeOut(i, i2);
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
                _setSoftWatchDogTime = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setSoftWatchDogTime(i, i2);
                break;
        }
        return   _setSoftWatchDogTime;
    }

    /**
     * Returns false on a RemoteException or a missing ADV helper, so the hardware watchdog state
     * is then unknown rather than confirmed off.
     */
    public boolean setHwWatchDogEnable(boolean z) {
        boolean _setHwWatchDogEnable;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setHwWatchDogEnable = UNFDevice.getInstance().UNFSetHwWatchDogEnable(z);
                break;
            case 4:
                try {
                    _setHwWatchDogEnable = XbhAidlApi.getInstance().getDeviceInterface().setHardWdg(z);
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
                _setHwWatchDogEnable = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setHwWatchDogEnable(z);
                break;
        }
        return  _setHwWatchDogEnable;
    }

    /**
     * A false result means the feed may not have happened. With the watchdog enabled, a caller
     * that ignores it risks a timeout.
     */
    public boolean hwWatchDogFeed() {
        boolean _hwWatchDogFeed;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _hwWatchDogFeed = UNFDevice.getInstance().UNFHwWatchDogFeed();
                break;
            case 4:
                try {
                    _hwWatchDogFeed = XbhAidlApi.getInstance().getDeviceInterface().feedHardWdg();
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
                _hwWatchDogFeed = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().hwWatchDogFeed();
                break;
        }
        return  _hwWatchDogFeed;
    }

    public boolean setHwWatchDogManualMode(boolean z) {
        boolean _setHwWatchDogManualMode;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setHwWatchDogManualMode = UNFDevice.getInstance().UNFSetHwWatchDogManualMode(z);
                break;
            case 4:
                try {
                    _setHwWatchDogManualMode = XbhAidlApi.getInstance().getDeviceInterface().setHardWdgManualMode(z);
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
                _setHwWatchDogManualMode = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setHwWatchDogManualMode(z);
                break;
        }
        return  _setHwWatchDogManualMode;
    }

    /**
     * The timeout value passes unchanged to whichever backend is active.
     */
    public boolean setHwWatchDogTimeOut(int i) {
        boolean _setHwWatchDogTimeOut;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _setHwWatchDogTimeOut = UNFDevice.getInstance().UNFSetHwWatchDogTimeOut(i);
                break;
            case 4:
                try {
                    _setHwWatchDogTimeOut = XbhAidlApi.getInstance().getDeviceInterface().setHardWdgTimeOut(i);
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
                _setHwWatchDogTimeOut = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().setHwWatchDogTimeOut(i);
                break;
        }
        return  _setHwWatchDogTimeOut;
    }

    /**
     * Failures and a missing helper yield 0, not -1, unlike the soft-watchdog getters below.
     */
    public int getHwWatchDogTimeOut() {
        int _getHwWatchDogTimeOut;
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                _getHwWatchDogTimeOut = UNFDevice.getInstance().UNFGetHwWatchDogTimeOut();
                break;
            case 4:
                try {
                    _getHwWatchDogTimeOut = XbhAidlApi.getInstance().getDeviceInterface().getHardWdgTimeOut();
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
                _getHwWatchDogTimeOut = UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().getHwWatchDogTimeOut();
                break;
        }
        return  _getHwWatchDogTimeOut;
    }

    /**
     * Only version 3 delivers hardware events. On other versions the listener is silently dropped
     * and will never be called.
     */
    public void registerNotifyListener(IDeviceNotifyListener iDeviceNotifyListener) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                UNFDevice.getInstance().UNFRegisterUNFDeviceListener(iDeviceNotifyListener);
                return;
            case 4:
            default:
                return;
        }
    }

    /**
     * Has an effect only on version 3. This means a version change between register and unregister
     * leaves the listener registered.
     */
    public void unregisterNotifyListener(IDeviceNotifyListener iDeviceNotifyListener) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                UNFDevice.getInstance().UNFUnregisterUNFDeviceListener(iDeviceNotifyListener);
                return;
            case 4:
            default:
                return;
        }
    }

    /**
     * This and the following soft-watchdog getters and setters exist only for version 3. Other
     * versions return false or -1 without calling any backend.
     */
    public boolean getSoftWdg(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetSoftWdg(i);
            case 4:
            default:
                return false;
        }
    }

    public int getSoftWdgTimeOut(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetSoftWdgTimeOut(i);
            case 4:
            default:
                return -1;
        }
    }

    public int getSoftWdgTime(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetSoftWdgTime(i);
            case 4:
            default:
                return -1;
        }
    }

    public boolean getSoftIdleWdg() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetSoftIdleWdg();
            case 4:
            default:
                return false;
        }
    }

    public int getSoftIdleWdgCount() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetSoftIdleWdgCount();
            case 4:
            default:
                return -1;
        }
    }

    public int getSoftIdleWdgTime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFGetSoftIdleWdgTime();
            case 4:
            default:
                return -1;
        }
    }

    public int setSoftIdleWdg(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFSetSoftIdleWdg(i);
            case 4:
            default:
                return -1;
        }
    }

    /**
     * Returns the UNFDevice result on version 3 and -1 otherwise. The name keeps its capital S.
     */
    public int SetSoftWdgResetKey(int i) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case 3:
                return UNFDevice.getInstance().UNFSetSoftWdgResetKey(i);
            case 4:
            default:
                return -1;
        }
    }

    /**
     * Adapter that lets SDK users receive UNFDevice hardware events without implementing the UNF
     * interface directly. Subclasses only implement OnHwControlEvent.
     */
    abstract public static class IDeviceNotifyListener implements UNFDeviceNotifyListener {
        public abstract void OnHwControlEvent(int i, int i2);

        public IDeviceNotifyListener() {
        }

        /**
         * Forwards both event arguments unchanged and in the same order.
         */
        @Override
        public void UNFOnHwControlEvent(int i, int i2) {
            OnHwControlEvent(i, i2);
        }

    }
}
