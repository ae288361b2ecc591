/*
 * Routes device requests (power, boot media, OTA, screen capture, touch, sensors, CEC, USB,
 * identifiers, logging) to a backend chosen per call from UserAPI. Many methods first return the
 * UNF result when isSupprotMW3() is true, then switch on getMWVersionCode(): MW_VER_4 calls the
 * AIDL system interface, any other code except MW_VER_3 goes to the ADV system helper when it
 * exists, and the rest, including a caught RemoteException, returns a fixed fallback. Two listener
 * lists are kept: one fed by a forwarding ISDK_ISystemListener, one by a UNF notify listener under
 * the shared sLock. Log settings are validated as JSON, then sent by intent.
 */
package com.talrarex.sdk4_adv.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonReader;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.sdk4_adv.database.DatabaseHelper;
import com.talrarex.sdk_interface.sdk_listener.ISDK_ISystemListener;
import com.talrarex.unf4.Network.UNFNetwork;
import com.talrarex.unf4.PlatformLogUtil;
import com.talrarex.unf4.System.UNFSystem;
import com.talrarex.unf4.System.UNFSystemNotifyListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISystemListener;

/**
 * Each instance owns its two listener lists and its two callback objects, while sLock and
 * mDatabaseHelper are static and so shared by every instance. The routing methods keep no state
 * between calls: every call asks UserAPI afresh which backend to use, so a change in the reported
 * version code takes effect on the next call.
 */
public class SystemHelper {

    /**
     * Static, yet assigned in the constructor, so each new SystemHelper replaces the instance that
     * all other SystemHelper objects see. The MW_VER_3 property reads in getAndroidModel and
     * getAndroidDisplayId call DatabaseHelper statically and do not go through this field.
     */
    private static DatabaseHelper mDatabaseHelper;
    /**
     * Callers registered through registerNotifyListener, kept in the order in which each was last
     * registered. Every change to it and every dispatch over it in this class happens while
     * holding sLock.
     */
    private List<SystemNotifyListener> mSystemNotifyListenerList = new ArrayList<SystemNotifyListener>();
    /**
     * One object per SystemHelper. registerNotifyListener registers it with UNFSystem for message
     * codes 24577 and 36864, and unregisterNotifyListener removes it once the notify list is
     * empty; it turns each UNF message into calls on every SystemNotifyListener in the list.
     */
    private UNFSystemNotifyListener mUNFSystemNotifyListener = new UNFSystemNotifyListener() {

        @Override
        public void notifyMessage(int nMsgCode, int arg1, int arg2, int arg3, List<String> args) {
            // Checked on every delivery rather than only at registration, so messages that arrive
            // while isSupprotMW3() reports false are dropped, and message codes other than the two
            // cases below are ignored as well.
            if (UserAPI.isSupprotMW3()) {
                switch (nMsgCode) {
                    // Code 24577 forwards only arg1 and arg2 to onKeyEventCallBack; arg3 and the
                    // string list are not passed on to the listeners.
                    case 24577:
                        // Listeners run in list order while this thread holds sLock, the lock
                        // that register and unregister change the list under.
                        synchronized (sLock) {
                            // The empty check skips taking the iterator when nobody is listening;
                            // with no listeners the message is simply discarded.
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener systemNotifyListener : mSystemNotifyListenerList) {
                                    systemNotifyListener.onKeyEventCallBack(arg1, arg2);
                                }
                            }
                        }
                        break;
                    // Code 36864 forwards arg1 and the string list to onLocalOtaCheckProgress;
                    // arg2 and arg3 are not passed on. Locking and ordering are the same as in the
                    // case above.
                    case 36864:
                        synchronized (sLock) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener systemNotifyListener : mSystemNotifyListenerList) {
                                    systemNotifyListener.onLocalOtaCheckProgress(arg1, args);
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * A single lock for the whole class, so a dispatch running in one SystemHelper also holds off
     * register and unregister calls on every other instance. Being static, it is set when the
     * class loads, before any instance field such as the notify listener above can run.
     */
    private static final Object sLock = new Object();

    /**
     * Creating any SystemHelper replaces the shared DatabaseHelper; the listener lists and
     * callback objects of earlier instances are not affected.
     */
    public SystemHelper() {
        mDatabaseHelper = new DatabaseHelper();
    }

    /**
     * Local subscribers for the non-AIDL path. It is filled only by the default branch of
     * registerSystemListener and emptied by unRegisterSystemListener or by dead-object removal in
     * the forwarder below; unlike the notify list, it is not guarded by sLock.
     */
    private final List<ISystemListener> mSystemListenerList = new ArrayList<>();
    /**
     * The one callback handed to the ADV system helper, however many local subscribers there are.
     * Each of its methods copies mSystemListenerList and relays the event to every entry, so the
     * ADV helper only ever sees this single object.
     */
    private final ISDK_ISystemListener mISDK_ISystemListener = new ISDK_ISystemListener() {
        @Override
        public void onTouchInductionChanged(boolean bEnable) {
            // Listeners are called in registration order, on a copy of the list. A listener whose
            // call fails is logged, and dropped once its process is dead; later listeners still
            // receive this event.
            for (ISystemListener systemListener : new ArrayList<>(mSystemListenerList)) {
                try {
                    systemListener.onTouchInductionChanged(bEnable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // Removing from the live list works here because the loop walks the copy;
                    // removing from the list being iterated would make the next step of the loop
                    // throw ConcurrentModificationException. remove() uses equals(), so the first
                    // equal entry is the one dropped.
                    if (e instanceof DeadObjectException) mSystemListenerList.remove(systemListener);
                }
            }
        }

        @Override
        public void onScreenOffsetStateChanged(int i) {
            // Same delivery rule as onTouchInductionChanged.
            for (ISystemListener systemListener : new ArrayList<>(mSystemListenerList)) {
                try {
                    systemListener.onScreenOffsetStateChanged(i);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (e instanceof DeadObjectException) mSystemListenerList.remove(systemListener);
                }
            }
        }

        @Override
        public void onLocalOtaCheckProgress(int i, int i1, List<String> list) {
            // Same delivery rule as onTouchInductionChanged; all three arguments, including the
            // string list, are handed on unchanged to every subscriber.
            for (ISystemListener systemListener : new ArrayList<>(mSystemListenerList)) {
                try {
                    systemListener.onLocalOtaCheckProgress(i, i1, list);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (e instanceof DeadObjectException) mSystemListenerList.remove(systemListener);
                }
            }
        }
    };

    /**
     * Returns whether the chosen backend accepted the listener. On MW_VER_4 the caller's listener
     * goes straight to the AIDL interface and the local list is not touched; on any code other
     * than MW_VER_3 and MW_VER_4 it joins the local list and the shared forwarder is registered
     * with the ADV helper. MW_VER_3 registers nothing and returns false.
     */
    public boolean registerSystemListener(ISystemListener listener) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    // The AIDL service holds and calls the caller's listener itself, so
                    // mISDK_ISystemListener never relays events on this path and a dead listener
                    // is not pruned here.
                    return XbhAidlApi.getInstance().getSystemInterface().registerSystemListener(listener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // contains() compares with equals(), so registering listener A twice leaves a
                // single copy of A in the list and A hears each event once.
                if (!mSystemListenerList.contains(listener)) {
                    mSystemListenerList.add(listener);
                }
                // The forwarder is registered again on every call, not only the first. The local
                // list is updated before this check, so a listener stays listed even when no ADV
                // manager or helper exists and the method returns false.
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().registerSystemListener(mISDK_ISystemListener);
                }
        }
        // Reached for MW_VER_3, after a RemoteException on MW_VER_4, or when the ADV manager or
        // its system helper is missing.
        return false;
    }

    /**
     * Mirrors registerSystemListener. On MW_VER_4 the listener is removed from the AIDL interface
     * directly; on other codes except MW_VER_3 it leaves the local list, and the forwarder is
     * unregistered from the ADV helper only when that list has become empty.
     */
    public boolean unRegisterSystemListener(ISystemListener listener) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().unRegisterSystemListener(listener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Example: with list [A, B], unregistering A leaves [B]; the emptiness check below
                // then fails, the forwarder stays registered for B and the method returns false
                // even though A was removed. Unregistering a listener that was never added changes
                // nothing.
                if (mSystemListenerList.contains(listener)) {
                    mSystemListenerList.remove(listener);
                }
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()
                        && mSystemListenerList.isEmpty()) {  // 只有局部列表为空才注销全局监听
                    // The value returned is the ADV helper's answer for removing the forwarder,
                    // reached only once the last local listener is gone.
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().unRegisterSystemListener(mISDK_ISystemListener);
                }
        }
        return false;
    }

    /**
     * Runs a command string through the first backend available and returns its output, or null
     * when no backend answers. The UNF route is taken whenever isSupprotMW3() is true, before the
     * version code is consulted at all.
     */
    public String executeCommand(String command) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFExecuteCommand(command);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().executeCommand(command);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().executeCommand(command);
                }
        }
        return null;
    }

    /**
     * Same routing as executeCommand except that there is no UNF route, so an MW_VER_3 code gets
     * null. The command string is passed unchanged to the AIDL or ADV method of the same name.
     */
    public String executeCommandWithoutSystem(String command) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().executeCommandWithoutSystem(command);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().executeCommandWithoutSystem(command);
                }
        }
        return null;
    }

    /**
     * Reports false both for a backend that cannot be reached and for a mode that is off, so
     * callers cannot tell the two apart from the result alone.
     */
    public boolean getBurnInModeState() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getBurnInModeState();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getBurnInModeState();
                }
        }
        return false;
    }

    /**
     * One-argument form. The ADV helper receives fixed extra arguments, mode 1 and a null picture,
     * while MW_VER_4 takes only the switch value; the result is the backend's success answer.
     */
    public boolean setBurnInModeState(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setBurnInModeState(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setBurnInModeState(on,1,null);
                }
        }
        return false;
    }

    /**
     * Three-argument form. MW_VER_4 receives only on, so mode and Pictureback take effect only
     * through the ADV helper on codes other than MW_VER_3 and MW_VER_4.
     */
    public boolean setBurnInModeState(boolean on,int mode,String Pictureback) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setBurnInModeState(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setBurnInModeState(on,mode,Pictureback);
                }
        }
        return false;
    }

    /**
     * The UNF route receives only filePath; bRemote and isNowUpdate are passed on only to the AIDL
     * and ADV calls. Returns false when no backend accepted the update or the AIDL call threw.
     */
    public boolean updateSystem(String filePath, boolean bRemote, boolean isNowUpdate) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFUpdateSystem(filePath);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().updateSystem(filePath, bRemote, isNowUpdate);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().updateSystem(filePath, bRemote, isNowUpdate);
                }
        }
        return false;
    }

    /**
     * No UNF route: the address string reaches the AIDL interface on MW_VER_4 or the ADV helper on
     * the other codes except MW_VER_3. getCustomOTAServerAddress reads it back through the same
     * routing.
     */
    public boolean setCustomOTAServerAddress(String url) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setCustomOTAServerAddress(url);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setCustomOTAServerAddress(url);
                }
        }
        return false;
    }

    /**
     * Returns whether the backend accepted the power-off request. The UNF call is used whenever
     * isSupprotMW3() is true, and the version switch is consulted only otherwise.
     */
    public boolean powerOff() {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFPowerOff();
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().powerOff();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().powerOff();
                }
        }
        return false;
    }

    /**
     * The delay in seconds is passed unchanged to each backend, including the int overload of
     * UNFPowerOff on the UNF route; no range check is made here.
     */
    public boolean powerOffByDelay(int second) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFPowerOff(second);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().powerOffByDelay(second);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().powerOffByDelay(second);
                }
        }
        return false;
    }

    /**
     * On the UNF route and the ADV route only b matters: true wakes, false sleeps, and success
     * means the call returned exactly 1. MW_VER_4 passes all three flags to the AIDL
     * setScreenBlank, so b1 and b2 have an effect only there.
     */
    public boolean setScreenBlank(boolean b, boolean b1, boolean b2) {
        if (UserAPI.isSupprotMW3()) {
            if (b) {
                // wakeup() and gotoSleep() run their own switch on getMWVersionCode(), so the
                // backend used here depends on the version code rather than on isSupprotMW3();
                // with code MW_VER_3, for example, they call UNFWakeUP or UNFGotoSleep.
                return wakeup() == 1 ? true : false;
            } else {
                return gotoSleep() == 1 ? true : false;
            }
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(b, b1, b2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    // The ADV helper's int result is compared with 1, so any other value, such as
                    // 0 or -1, is reported as false.
                    if (b) {
                        return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().wakeup() == 1 ? true : false;
                    } else {
                        return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().gotoSleep() == 1 ? true : false;
                    }
                }
        }
        return false;
    }

    /**
     * Same routing as powerOff: UNF first when isSupprotMW3() is true, then by version code; false
     * when no backend handled the reboot.
     */
    public boolean reboot() {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFReboot();
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().reboot();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().reboot();
                }
        }
        return false;
    }

    /**
     * Unlike reboot there is no UNF route, so a delayed reboot returns false with an MW_VER_3
     * code. The delay reaches the AIDL or ADV call unchanged.
     */
    public boolean rebootByDelay(int second) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().rebootByDelay(second);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().rebootByDelay(second);
                }
        }
        return false;
    }

    /**
     * -1 is the fallback when no backend answers; a result from UNF, AIDL or ADV passes through
     * unchanged, so a backend that reports -1 looks the same.
     */
    public int getPowerOnMode() {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFGetPowerOnMode();
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getPowerOnMode();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getPowerOnMode();
                }
        }
        return -1;
    }

    /**
     * The mode int is forwarded unchanged to whichever backend is chosen; this class applies no
     * range check to it.
     */
    public boolean setPowerOnMode(int mode) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFSetPowerOnMode(mode);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setPowerOnMode(mode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setPowerOnMode(mode);
                }
        }
        return false;
    }

    /**
     * No UNF route; -1 when the version code is MW_VER_3, the AIDL call throws, or no ADV helper
     * exists.
     */
    public int getStandbyMode() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getStandbyMode();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getStandbyMode();
                }
        }
        return -1;
    }

    /**
     * The mode int is forwarded unchanged to the AIDL or ADV backend; false when neither is
     * reached.
     */
    public boolean setStandbyMode(int mode) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setStandbyMode(mode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setStandbyMode(mode);
                }
        }
        return false;
    }

    /**
     * Returns -1 when no backend answers. getScreenBlankStatus does not call this method; on other
     * codes it reads the ADV helper's power status directly and remaps it.
     */
    public int getPowerStatus() {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFGetPowerStatus();
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getPowerStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getPowerStatus();
                }
        }
        return -1;
    }

    /**
     * The path string is passed unchanged to each backend; no file existence check is made in this
     * class.
     */
    public boolean setBootLogo(String path) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFSetBootLogo(path);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setBootLogo(path);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setBootLogo(path);
                }
        }
        return false;
    }

    /**
     * Same routing and path handling as setBootLogo, with UNF taking precedence when
     * isSupprotMW3() is true.
     */
    public boolean setBootAnimation(String filePath) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFSetBootAnimation(filePath);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setBootAnimation(filePath);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setBootAnimation(filePath);
                }
        }
        return false;
    }

    /**
     * Routes through UNF first when isSupprotMW3() is true, otherwise by version code; false means
     * either a failure or no reachable backend.
     */
    public boolean setSntpServerEnable(boolean flag) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFSetSntpServerEnable(flag);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSntpServerEnable(flag);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setSntpServerEnable(flag);
                }
        }
        return false;
    }

    /**
     * A false result can mean the SNTP switch is off or that no backend answered.
     */
    public boolean getSntpServerEnable() {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFGetSntpServerEnable();
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSntpServerEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSntpServerEnable();
                }
        }
        return false;
    }

    /**
     * No UNF route; false both when the microphone is disabled and when no backend answers.
     */
    public boolean getMICEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getMICEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getMICEnable();
                }
        }
        return false;
    }

    /**
     * The flag is forwarded unchanged to the AIDL or ADV backend; an MW_VER_3 code returns false
     * without calling anything.
     */
    public boolean setMICEnable(boolean flag) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setMICEnable(flag);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setMICEnable(flag);
                }
        }
        return false;
    }

    /**
     * Shortcut for screen 0, so it follows the routing of the overload below.
     */
    public String getPanelResolution() {
        return getPanelResolution(0);
    }

    /**
     * Only the ADV helper receives screenId; the UNF and AIDL calls take no screen argument, so on
     * those routes every screenId yields the same answer. Returns null when no backend answers.
     */
    public String getPanelResolution(int screenId) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFGetPanelResolution();
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getPanelResolution();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getPanelResolution(screenId);
                }
        }
        return null;
    }

    /**
     * Returns the backend's answer for a screenshot stored under filePath, or null when no backend
     * is reached or the AIDL call throws.
     */
    public String screenShotWithDirectory(String filePath) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFScreenShotWithDirectory(filePath);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().screenShotWithDirectory(filePath);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().screenShotWithDirectory(filePath);
                }
        }
        return null;
    }

    /**
     * Deletes screenshots at path through UNF when isSupprotMW3() is true, otherwise through the
     * ADV helper on codes other than MW_VER_3 and MW_VER_4.
     */
    public boolean cleanScreenShot(String path) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFCleanScreenShot(path);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                // MW_VER_4 has no cleanup call here, so it returns false without contacting the
                // AIDL interface.
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().cleanScreenShot(path);
                }
        }
        return false;
    }

    /**
     * Returns a Bitmap from the backend chosen by version code, or null. MW_VER_4 and the default
     * branch always return inside the switch, so only MW_VER_3 falls through to decoding the
     * string that UNFScreenShot produces.
     */
    public Bitmap screenShot() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().screenShot();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // Returning here keeps a failed AIDL call from falling through to the UNF
                    // decode that follows the switch.
                    return null;
                }
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().screenShot();
                }
                // Returned when the ADV manager or its system helper is missing, so codes other
                // than MW_VER_3 never reach the UNF decode.
                return null;
        }
        // Only MW_VER_3 gets here; no isSupprotMW3() check is made, and the UNF string is treated
        // as Base64 image data.
        return utilConvertStringToBitmap(UNFSystem.getInstance().UNFScreenShot());
    }

    /**
     * Decodes a Base64 string into a Bitmap, or returns null. A null or badly encoded string
     * throws inside the try and is caught, and BitmapFactory itself returns null when the decoded
     * bytes are not an image format it can read.
     */
    public static Bitmap utilConvertStringToBitmap(String bitmapStr) {
        try {
            // Base64.DEFAULT accepts line breaks in the input, so Base64 text wrapped over several
            // lines decodes the same as a single line.
            byte[] decodedString = Base64.decode(bitmapStr, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            return decodedByte;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wake-on-LAN state: UNF when isSupprotMW3() is true, otherwise by version code; false also
     * stands for no reachable backend.
     */
    public boolean getWOLStatus() {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFGetWOLStatus();
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getWOLStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getWOLStatus();
                }
        }
        return false;
    }

    /**
     * Forwards the flag unchanged and returns the backend's success answer, false when none is
     * reached.
     */
    public boolean setWOLStatus(boolean on) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFSetWOLStatus(on);
        }
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setWOLStatus(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setWOLStatus(on);
                }
        }
        return false;
    }

    /**
     * No UNF route; false when the version code is MW_VER_3, the AIDL call throws, or no ADV
     * helper exists.
     */
    public boolean getDebugEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getDebugEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getDebugEnable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag to the AIDL or ADV backend; an MW_VER_3 code returns false.
     */
    public boolean setDebugEnable(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setDebugEnable(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setDebugEnable(on);
                }
        }
        return false;
    }

    /**
     * Forwards the flag; the result is the backend's success answer, not the new state.
     */
    public boolean setForbidInstallAppsStatus(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setForbidInstallAppsStatus(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setForbidInstallAppsStatus(on);
                }
        }
        return false;
    }

    /**
     * Reads the install restriction back; false also covers the no-backend case, which looks the
     * same as not forbidden.
     */
    public boolean getForbidInstallAppsStatus() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getForbidInstallAppsStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getForbidInstallAppsStatus();
                }
        }
        return false;
    }

    /**
     * float result; the int fallback -1 is widened to -1.0f when no backend answers.
     */
    public float getCPUUsage() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCPUUsage();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCPUUsage();
                }
        }
        return -1;
    }

    /**
     * Same routing and -1.0f fallback as getCPUUsage.
     */
    public float getMemoryUsage() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getMemoryUsage();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getMemoryUsage();
                }
        }
        return -1;
    }

    /**
     * Same routing and -1.0f fallback as getCPUUsage; the unit is whatever the backend reports.
     */
    public float getFreeStorageCapacity() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getFreeStorageCapacity();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getFreeStorageCapacity();
                }
        }
        return -1;
    }

    /**
     * Same routing and -1.0f fallback as getCPUUsage.
     */
    public float getEmmcSize() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getEmmcSize();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getEmmcSize();
                }
        }
        return -1;
    }

    /**
     * Forwards the flag unchanged; an MW_VER_3 code and a failed AIDL call both give false.
     */
    public boolean setAdbEnable(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setAdbEnable(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setAdbEnable(on);
                }
        }
        return false;
    }

    /**
     * false covers both ADB being disabled and an unreachable backend.
     */
    public boolean getAdbEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getAdbEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getAdbEnable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag unchanged to the AIDL or ADV backend; false when neither is reached.
     */
    public boolean setWakeOnProximity(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setWakeOnProximity(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setWakeOnProximity(on);
                }
        }
        return false;
    }

    /**
     * false both when proximity wake is off and when no backend answers.
     */
    public boolean getWakeOnProximity() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getWakeOnProximity();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getWakeOnProximity();
                }
        }
        return false;
    }

    /**
     * -1 fallback; a backend that reports -1 as a reading cannot be told apart from no backend at
     * all.
     */
    public int getDeviceTemperature() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getDeviceTemperature();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getDeviceTemperature();
                }
        }
        return -1;
    }

    /**
     * The int parameter named on is forwarded unchanged as the value to store; false when no
     * backend is reached.
     */
    public boolean setEnvironmentTemperature(int on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperature(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setEnvironmentTemperature(on);
                }
        }
        return false;
    }

    /**
     * Reads back, through the same routing, what setEnvironmentTemperature stores; -1 when no
     * backend answers.
     */
    public int getEnvironmentTemperature() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperature();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getEnvironmentTemperature();
                }
        }
        return -1;
    }

    /**
     * The int threshold is forwarded unchanged; false when no backend is reached.
     */
    public boolean setEnvironmentTemperatureWarnning(int on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperatureWarnning(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setEnvironmentTemperatureWarnning(on);
                }
        }
        return false;
    }

    /**
     * -1 fallback when no backend answers, the same as getEnvironmentTemperature.
     */
    public int getEnvironmentTemperatureWarnning() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperatureWarnning();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getEnvironmentTemperatureWarnning();
                }
        }
        return -1;
    }

    /**
     * MW_VER_3 returns the UNF build time directly from its case, without the isSupprotMW3() check
     * used elsewhere; null when the AIDL call throws or no ADV helper exists.
     */
    public String getCurrentBuildTime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetCurrentBuildTime();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCurrentBuildTime();
                }
        }
        return null;
    }

    /**
     * Unlike getCurrentBuildTime, MW_VER_3 makes no UNF call here and returns null.
     */
    public String getCurrentBuildVersion() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildVersion();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCurrentBuildVersion();
                }
        }
        return null;
    }

    /**
     * MW_VER_3 reads UNF directly; MW_VER_4 and the other codes follow the usual routing, with
     * null on failure.
     */
    public String getCurrentModelName() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetCurrentModelName();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCurrentModelName();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCurrentModelName();
                }
        }
        return null;
    }

    /**
     * Same routing as getCurrentModelName, including the direct UNF call for MW_VER_3.
     */
    public String getCurrentUserCode() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetCurrentUserCode();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCurrentUserCode();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCurrentUserCode();
                }
        }
        return null;
    }

    /**
     * -1 when no backend answers; the unit of the value is the backend's.
     */
    public int getSleepTime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSleepTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSleepTime();
                }
        }
        return -1;
    }

    /**
     * The time int is forwarded unchanged; no range check is made here.
     */
    public boolean setSleepTime(int time) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSleepTime(time);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setSleepTime(time);
                }
        }
        return false;
    }

    /**
     * false both when shutdown is disabled and when no backend answers.
     */
    public boolean getShutdownEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getShutdownEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getShutdownEnable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag to the AIDL or ADV backend; an MW_VER_3 code returns false.
     */
    public boolean setShutdownEnable(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setShutdownEnable(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setShutdownEnable(on);
                }
        }
        return false;
    }

    /**
     * -1 fallback, the same as getSleepTime.
     */
    public int getShutdownTime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getShutdownTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getShutdownTime();
                }
        }
        return -1;
    }

    /**
     * Forwards the time unchanged to the AIDL or ADV backend; false when neither is reached.
     */
    public boolean setShutdownTime(int time) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setShutdownTime(time);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setShutdownTime(time);
                }
        }
        return false;
    }

    /**
     * Returns the backend's answer for resetting user settings; there is no UNF route.
     */
    public boolean restoreUserSettings() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().restoreUserSettings();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().restoreUserSettings();
                }
        }
        return false;
    }

    /**
     * Same routing as restoreUserSettings.
     */
    public boolean restoreSystemSettings() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().restoreSystemSettings();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().restoreSystemSettings();
                }
        }
        return false;
    }

    /**
     * MW_VER_3 writes the serial through UNFSetSerialNumber directly from its case; other codes
     * use the AIDL or ADV call of the same name.
     */
    public boolean setSerialNum(String serialNum) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFSetSerialNumber(serialNum);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSerialNum(serialNum);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setSerialNum(serialNum);
                }
        }
        return false;
    }

    /**
     * Counterpart of setSerialNum with the same routing; null when no backend answers.
     */
    public String getSerialNum() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetSerialNumber();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSerialNum();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSerialNum();
                }
        }
        return null;
    }

    /**
     * Returns the stored string, or null when no backend answers; MW_VER_3 has no store on this
     * path.
     */
    public String getCustomPersistentData() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCustomPersistentData();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCustomPersistentData();
                }
        }
        return null;
    }

    /**
     * The string is forwarded unchanged; getCustomPersistentData reads it back through the same
     * routing.
     */
    public boolean setCustomPersistentData(String data) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setCustomPersistentData(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setCustomPersistentData(data);
                }
        }
        return false;
    }

    /**
     * On MW_VER_4 the boolean property persist.sys.display.4k2k is read first, false if unset, and
     * passed with the rectangle to the AIDL call; the ADV helper gets only degree and the two
     * corners.
     */
    public boolean setNonThroughTouchRegion(int degree, int x0, int y0, int x1, int y1) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    // Both calls share one try, so a RemoteException while reading the property
                    // skips the region call and the method returns false.
                    boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
                    return XbhAidlApi.getInstance().getSystemInterface().setNonThroughTouchRegion(degree, is4k2k, x0, y0, x1, y1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setNonThroughTouchRegion(degree, x0, y0, x1, y1);
                }
        }
        return false;
    }

    /**
     * Mirrors setNonThroughTouchRegion, including the 4k2k property read and its shared try on
     * MW_VER_4.
     */
    public boolean removeNonThroughTouchRegion(int degree, int x0, int y0, int x1, int y1) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
                    return XbhAidlApi.getInstance().getSystemInterface().removeNonThroughTouchRegion(degree, is4k2k, x0, y0, x1, y1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().removeNonThroughTouchRegion(degree, x0, y0, x1, y1);
                }
        }
        return false;
    }

    /**
     * Clears every region without coordinates or the 4k2k flag; false when no backend is reached.
     */
    public boolean removeAllNonThroughTouchRegion() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().removeAllNonThroughTouchRegion();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().removeAllNonThroughTouchRegion();
                }
        }
        return false;
    }

    /**
     * The runtime int is forwarded unchanged to the AIDL or ADV backend.
     */
    public boolean setChipRuntime(int runtime) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setChipRuntime(runtime);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setChipRuntime(runtime);
                }
        }
        return false;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getChipRuntime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getChipRuntime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getChipRuntime();
                }
        }
        return -1;
    }

    /**
     * The runtime int is forwarded unchanged to the AIDL or ADV backend.
     */
    public boolean setSystemRuntime(int runtime) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSystemRuntime(runtime);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setSystemRuntime(runtime);
                }
        }
        return false;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getSystemRuntime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSystemRuntime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSystemRuntime();
                }
        }
        return -1;
    }

    /**
     * false both when the flag is off and when no backend answers.
     */
    public boolean getFattEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getFattEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getFattEnable();
                }
        }
        return false;
    }

    /**
     * void, so a skipped or failed call leaves no trace for the caller beyond a printed stack
     * trace.
     */
    public void processUSBMountChange(String usbPath) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getSystemInterface().processUSBMountChange(usbPath);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().processUSBMountChange(usbPath);
                }
        }
    }

    /**
     * Name and value strings go through unchanged; getEnvironment reads a value back by the same
     * name.
     */
    public boolean setEnvironment(String name, String str) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setEnvironment(name, str);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setEnvironment(name, str);
                }
        }
        return false;
    }

    /**
     * null when the version code is MW_VER_3, the AIDL call throws, or no ADV helper exists.
     */
    public String getEnvironment(String name) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getEnvironment(name);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getEnvironment(name);
                }
        }
        return null;
    }

    /**
     * void, like processUSBMountChange; a missing backend is silent.
     */
    public void setBlackBoardTime(int time) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getSystemInterface().setBlackBoardTime(time);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setBlackBoardTime(time);
                }
        }
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getBlackBoardTime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getBlackBoardTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getBlackBoardTime();
                }
        }
        return -1;
    }

    /**
     * false covers both RS-232 being disabled and no reachable backend.
     */
    public boolean getRs232Enable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getRs232Enable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getRs232Enable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag to the AIDL or ADV backend.
     */
    public boolean setRs232Enable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setRs232Enable(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setRs232Enable(enable);
                }
        }
        return false;
    }

    /**
     * direction and offset are forwarded unchanged; this class checks neither value.
     */
    public boolean setAndoridScreenOffset(int direction, int offset) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setAndoridScreenOffset(direction, offset);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setAndoridScreenOffset(direction, offset);
                }
        }
        return false;
    }

    /**
     * Same routing and argument handling as setAndoridScreenOffset.
     */
    public boolean setSourceScreenOffset(int direction, int offset) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(direction, offset);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setSourceScreenOffset(direction, offset);
                }
        }
        return false;
    }

    /**
     * false both when the status is off and when no backend answers.
     */
    public boolean getWOSStatus() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getWOSStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getWOSStatus();
                }
        }
        return false;
    }

    /**
     * Forwards the flag to the AIDL or ADV backend.
     */
    public boolean setWOSStatus(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setWOSStatus(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setWOSStatus(on);
                }
        }
        return false;
    }

    /**
     * void setter; failures are only printed.
     */
    public void setWOSSleep(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getSystemInterface().setWOSSleep(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setWOSSleep(enable);
                }
        }
    }

    /**
     * false both when disabled and when no backend answers.
     */
    public boolean getWOSSleep() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getWOSSleep();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getWOSSleep();
                }
        }
        return false;
    }

    /**
     * Returns the list as one string in the backend's format, or null.
     */
    public String getFixedOTAServerList() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getFixedOTAServerList();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getFixedOTAServerList();
                }
        }
        return null;
    }

    /**
     * Reads back what setCustomOTAServerAddress stores; null when no backend answers.
     */
    public String getCustomOTAServerAddress() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCustomOTAServerAddress();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCustomOTAServerAddress();
                }
        }
        return null;
    }

    /**
     * MW_VER_3 calls UNFSetUsbEnable directly from its case; setUdiskEnable routes the same way
     * with the same calls.
     */
    public boolean setUsbEnable(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFSetUsbEnable(on);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setUsbEnable(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setUsbEnable(on);
                }
        }
        return false;
    }

    /**
     * Same routing as setUsbEnable and the same calls as getUdiskEnable.
     */
    public boolean getUsbEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetUsbEnable();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getUsbEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getUsbEnable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag to the AIDL or ADV backend.
     */
    public boolean setTwoFingerGestureEnable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setTwoFingerGestureEnable(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setTwoFingerGestureEnable(enable);
                }
        }
        return false;
    }

    /**
     * false both when gestures are off and when no backend answers.
     */
    public boolean getTwoFingerGestureEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getTwoFingerGestureEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getTwoFingerGestureEnable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag; an MW_VER_3 code returns false.
     */
    public boolean setChildLockEnable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setChildLockEnable(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setChildLockEnable(enable);
                }
        }
        return false;
    }

    /**
     * false both when the lock is off and when no backend answers.
     */
    public boolean getChildLockEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getChildLockEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getChildLockEnable();
                }
        }
        return false;
    }

    /**
     * The parameter int is forwarded unchanged.
     */
    public boolean setChildLockParam(int param) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setChildLockParam(param);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setChildLockParam(param);
                }
        }
        return false;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getChildLockParam() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getChildLockParam();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getChildLockParam();
                }
        }
        return -1;
    }

    /**
     * Forwards the flag to the AIDL or ADV backend.
     */
    public boolean setTouchInductionEnable(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setTouchInductionEnable(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setTouchInductionEnable(on);
                }
        }
        return false;
    }

    /**
     * false both when induction is off and when no backend answers.
     */
    public boolean getTouchInductionEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getTouchInductionEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getTouchInductionEnable();
                }
        }
        return false;
    }

    /**
     * source and code are forwarded unchanged; getScreenCastActivationCode reads the code back per
     * source.
     */
    public boolean setScreenCastActivationCode(int source, String code) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setScreenCastActivationCode(source, code);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setScreenCastActivationCode(source, code);
                }
        }
        return false;
    }

    /**
     * null when no backend answers for that source.
     */
    public String getScreenCastActivationCode(int source) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getScreenCastActivationCode(source);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getScreenCastActivationCode(source);
                }
        }
        return null;
    }

    /**
     * The mode int is forwarded unchanged.
     */
    public boolean setScreenRecorderSoundMode(int mode) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setScreenRecorderSoundMode(mode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setScreenRecorderSoundMode(mode);
                }
        }
        return false;
    }

    /**
     * All four arguments are forwarded unchanged; the result is the backend's answer on whether
     * recording started.
     */
    public boolean startScreenRecorder(int mode, int width, int height, String path) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().startScreenRecorder(mode, width, height, path);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().startScreenRecorder(mode, width, height, path);
                }
        }
        return false;
    }

    /**
     * The flag is forwarded as is; this class does not track whether a recording is running.
     */
    public boolean pauseScreenRecorder(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().pauseScreenRecorder(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().pauseScreenRecorder(on);
                }
        }
        return false;
    }

    /**
     * Returns the backend's answer; false when no backend is reached.
     */
    public boolean stopScreenRecorder() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().stopScreenRecorder();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().stopScreenRecorder();
                }
        }
        return false;
    }

    /**
     * One string in the backend's format, or null when no backend answers.
     */
    public String getDigitalMicList() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getDigitalMicList();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getDigitalMicList();
                }
        }
        return null;
    }

    /**
     * null when no backend answers.
     */
    public String getDefaultDigitalMic() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getDefaultDigitalMic();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getDefaultDigitalMic();
                }
        }
        return null;
    }

    /**
     * The mic string is forwarded unchanged; getDefaultDigitalMic reads it back through the same
     * routing.
     */
    public boolean setDefaultDigitalMic(String mic) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setDefaultDigitalMic(mic);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setDefaultDigitalMic(mic);
                }
        }
        return false;
    }

    /**
     * Forwards the CEC switch to the AIDL or ADV backend; false on MW_VER_3.
     */
    public boolean setCecEnable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setCecEnable(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setCecEnable(enable);
                }
        }
        return false;
    }

    /**
     * false both when CEC is off and when no backend answers.
     */
    public boolean getCecEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCecEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCecEnable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag unchanged; false when no backend is reached.
     */
    public boolean setCecAutoPowerOffEnable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setCecAutoPowerOffEnable(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setCecAutoPowerOffEnable(enable);
                }
        }
        return false;
    }

    /**
     * false both when the option is off and when no backend answers.
     */
    public boolean getCecAutoPowerOffEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCecAutoPowerOffEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCecAutoPowerOffEnable();
                }
        }
        return false;
    }

    /**
     * Forwards the flag unchanged; false when no backend is reached.
     */
    public boolean setCecAutoWakeUpEnable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setCecAutoWakeUpEnable(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setCecAutoWakeUpEnable(enable);
                }
        }
        return false;
    }

    /**
     * false both when the option is off and when no backend answers.
     */
    public boolean getCecAutoWakeUpEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCecAutoWakeUpEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCecAutoWakeUpEnable();
                }
        }
        return false;
    }

    /**
     * All four arguments go through unchanged; getSettingsDatabase reads by name and key only,
     * with no item argument.
     */
    public boolean setSettingsDatabase(int name, int item, String keyName, String value) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSettingsDatabase(name, item, keyName, value);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setSettingsDatabase(name, item, keyName, value);
                }
        }
        return false;
    }

    /**
     * null when no backend answers or the version code is MW_VER_3.
     */
    public String getSettingsDatabase(int name, String keyName) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSettingsDatabase(name, keyName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSettingsDatabase(name, keyName);
                }
        }
        return null;
    }

    /**
     * The int is forwarded unchanged to the AIDL or ADV backend.
     */
    public boolean setPalmType(int types) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setPalmType(types);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setPalmType(types);
                }
        }
        return false;
    }

    /**
     * Returns the backend's list as received, or null when no backend answers; callers must check
     * for null before iterating.
     */
    public List<String> getNotProcessTouchPackageNameWhitelist() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchPackageNameWhitelist();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getNotProcessTouchPackageNameWhitelist();
                }
        }
        return null;
    }

    /**
     * Same routing and null fallback as the package-name whitelist.
     */
    public List<String> getNotProcessTouchClassNameWhitelist() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchClassNameWhitelist();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getNotProcessTouchClassNameWhitelist();
                }
        }
        return null;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getHumidity() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getHumidity();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getHumidity();
                }
        }
        return -1;
    }

    /**
     * -1 fallback when no backend answers; the unit is the backend's.
     */
    public int getLightSensorValue() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getLightSensorValue();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getLightSensorValue();
                }
        }
        return -1;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getTemperatureSensorValue() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getTemperatureSensorValue();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getTemperatureSensorValue();
                }
        }
        return -1;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getSensorPM1P0Value() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorPM1P0Value();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorPM1P0Value();
                }
        }
        return -1;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getSensorPM2P5Value() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorPM2P5Value();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorPM2P5Value();
                }
        }
        return -1;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getSensorPM10Value() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorPM10Value();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorPM10Value();
                }
        }
        return -1;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getSensorTVOCValue() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorTVOCValue();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorTVOCValue();
                }
        }
        return -1;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getSensorCO2Value() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorCO2Value();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorCO2Value();
                }
        }
        return -1;
    }

    /**
     * float result; the fallback -1 becomes -1.0f.
     */
    public float getSensorDistanceEValue() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorDistanceEValue();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorDistanceEValue();
                }
        }
        return -1;
    }

    /**
     * Same routing and -1.0f fallback as getSensorDistanceEValue.
     */
    public float getSensorDistance2EValue() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance2EValue();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorDistance2EValue();
                }
        }
        return -1;
    }

    /**
     * Same routing and -1.0f fallback as getSensorDistanceEValue.
     */
    public float getSensorDistance3EValue() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance3EValue();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSensorDistance3EValue();
                }
        }
        return -1;
    }

    /**
     * Same routing as the other getters; the fully qualified UserAPI names the same class imported
     * above, so these are the same calls. -1 when no backend answers.
     */
    public int getAutoWakeUpSwStatus() {
            switch (UserAPI.getInstance().getMWVersionCode()) {
                case UserAPI.MW_VER_3:
                    break;
                case UserAPI.MW_VER_4: {
                    try {
                        return XbhAidlApi.getInstance().getSystemInterface().getAutoWakeUpSwStatus();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
                default: {
                    if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                            && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                        return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getAutoWakeUpSwStatus();
                    }
                }
            }
        return -1;
    }

    /**
     * The status int is forwarded unchanged; false when no backend is reached.
     */
    public boolean setAutoWakeUpSwStatus(int status) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setAutoWakeUpSwStatus(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setAutoWakeUpSwStatus(status);
                }
            }
        }
        return false;
    }

    /**
     * Forwards the flag to the AIDL or ADV backend.
     */
    public boolean setAirIonizerEnable(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerEnable(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setAirIonizerEnable(on);
                }
        }
        return false;
    }

    /**
     * false both when the ionizer is off and when no backend answers.
     */
    public boolean getAirIonizerEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getAirIonizerEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getAirIonizerEnable();
                }
        }
        return false;
    }

    /**
     * The mode int is forwarded unchanged.
     */
    public boolean setAirIonizerMode(int mode) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerMode(mode);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setAirIonizerMode(mode);
                }
        }
        return false;
    }

    /**
     * -1 fallback when no backend answers.
     */
    public int getAirIonizerMode() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getAirIonizerMode();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getAirIonizerMode();
                }
        }
        return -1;
    }

    /**
     * index is forwarded unchanged; null when no backend answers.
     */
    public String getCodecVer(int index) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getCodecVer(index);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getCodecVer(index);
                }
        }
        return null;
    }

    /**
     * null when no backend answers.
     */
    public String getProjectIDVersion() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getProjectIDVersion();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getProjectIDVersion();
                }
        }
        return null;
    }

    /**
     * MW_VER_4 asks the AIDL interface with fixed index 1, while getTouchControl asks with index
     * 0; the ADV helper's call takes no index.
     */
    public boolean getSourceTouchState() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSourceTouchState(1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getSourceTouchState();
                }
        }
        return false;
    }

    /**
     * Uses the same fixed index 1 as getSourceTouchState on MW_VER_4.
     */
    public boolean setSourceTouchState(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSourceTouchState(1,on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setSourceTouchState(on);
                }
        }
        return false;
    }

    /**
     * On MW_VER_4 the AIDL result is not inspected, so true only means the call returned without a
     * RemoteException; the ADV helper's own answer is returned on other codes.
     */
    public boolean mountUsb(String path) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getSystemInterface().mountUsb(path);
                    return true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().mountUsb(path);
                }
        }
        return false;
    }

    /**
     * Returns an int in one of three forms depending on the backend: MW_VER_3 gives UNF's power
     * status, MW_VER_4 gives the AIDL screen-blank status, other codes get 1 or 2 derived from the
     * ADV power status, and 0 means no backend answered.
     */
    public int getScreenBlankStatus() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                // UNFGetPowerStatus is the same call getPowerStatus uses, so on this path both
                // methods report the same number.
                return UNFSystem.getInstance().UNFGetPowerStatus();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getScreenBlankStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    // Any nonzero ADV power status maps to 2 and zero maps to 1; for example
                    // status 3 or -1 gives 2, status 0 gives 1.
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getPowerStatus() != 0 ? 2 : 1;
                }
        }
        // 0 cannot come from the ADV mapping above, so it marks the no-backend case there.
        return 0;
    }

    /**
     * The id string is forwarded unchanged; false when no backend is reached.
     */
    public boolean setPanelId(String id) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setPanelId(id);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setPanelId(id);
                }
        }
        return false;
    }

    /**
     * null when no backend answers.
     */
    public String getPanelId() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getPanelId();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getPanelId();
                }
        }
        return null;
    }

    /**
     * The type string is forwarded unchanged; false when no backend is reached.
     */
    public boolean setModelType(String type) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setModelType(type);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setModelType(type);
                }
        }
        return false;
    }

    /**
     * null when no backend answers.
     */
    public String getModelType() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getModelType();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getModelType();
                }
        }
        return null;
    }

    /**
     * MW_VER_3 calls UNFRotate directly from its case; x is passed unchanged to every backend.
     */
    public boolean rotate(int x) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFRotate(x);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().rotate(x);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().rotate(x);
                }
        }
        return false;
    }

    /**
     * MW_VER_3 reads the ro.product.model system property with "" as default rather than calling a
     * backend.
     */
    public String getAndroidModel() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return DatabaseHelper.getStringSystemProperties("ro.product.model","");
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getAndroidModel();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getAndroidModel();
                }
        }
        return null;
    }

    /**
     * Same as getAndroidModel, reading ro.build.display.id on MW_VER_3.
     */
    public String getAndroidDisplayId() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return DatabaseHelper.getStringSystemProperties("ro.build.display.id","");
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getAndroidDisplayId();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getAndroidDisplayId();
                }
        }
        return null;
    }

    /**
     * Derived from the version code alone, with no backend call; MW_VER_4 and any unlisted code
     * both give "4.0.0". Java requires distinct case labels, so MW_VER_5 and MW_VER_N differ from
     * MW_VER_3 and MW_VER_4 and take the default branch in the other switches.
     */
    public String getAPIVersion() {
        String version = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                version = "3.0.0";
                break;
            case UserAPI.MW_VER_5:
                version = "5.0.0";
                break;
            case UserAPI.MW_VER_N:
                version = "6.0.0";
                break;
            case UserAPI.MW_VER_4:
            default:
                version = "4.0.0";
                break;
        }
        return version;
    }

    /**
     * Only MW_VER_3 returns Build.VERSION.RELEASE; every other code gets "".
     */
    public String getAndroidVersion() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return Build.VERSION.RELEASE;
            case UserAPI.MW_VER_4:
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Only MW_VER_3 asks UNF; every other code gets "".
     */
    public String getKernelVersion() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetKernelVersion();
            case UserAPI.MW_VER_4:
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Builds a local time in the default time zone and sends its epoch milliseconds to the
     * backend. month is zero-based as in Calendar, so 0 is January and 11 December; Calendar is
     * lenient by default, so month 12 rolls into month 0 of the next year. A RemoteException from
     * the AIDL call is caught and printed here.
     */
    public void setTime(int year, int month, int day, int hours, int minute, int second) throws RemoteException {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hours, minute, second);
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                UNFSystem.getInstance().UNFSetTime(calendar.getTimeInMillis());
                break;
            case UserAPI.MW_VER_4:
                try {
                    XbhAidlApi.getInstance().getSystemInterface().setTime(calendar.getTimeInMillis());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setTime(calendar.getTimeInMillis());
                }
        }
    }

    /**
     * Returns 1 on success and 0 otherwise. MW_VER_3 and MW_VER_4 turn a boolean into 1 or 0,
     * MW_VER_4 by calling setScreenBlank(false, true, true); other codes return the ADV helper's
     * int unchanged.
     */
    public int gotoSleep() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGotoSleep() ? 1:0;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(false,true,true) ? 1:0;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    // The ADV int is passed through, so setScreenBlank, which compares with 1,
                    // treats any other value as failure.
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().gotoSleep();
                }
        }
        return 0;
    }

    /**
     * Mirror of gotoSleep: MW_VER_4 calls setScreenBlank(true, true, true), and the ADV int is
     * returned unchanged.
     */
    public int wakeup() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFWakeUP() ? 1:0;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(true,true,true) ? 1:0;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().wakeup();
                }
        }
        return 0;
    }

    /**
     * description:电源命令
     * @params action  1 重启, 2 关机, 3 休眠, 4 唤醒
     */
    public void setAPMCommand(int action){
        // Runs the matching power call and drops its result, so the caller learns nothing about
        // failure; values other than 1 to 4, such as 0 or 5, do nothing.
        switch (action){
            case 1:
                reboot();
                break;
            case 2:
                powerOff();
                break;
            case 3:
                gotoSleep();
                break;
            case 4:
                wakeup();
                break;
        }
    }

    /**
     * description:获取触摸控制
     */
    public boolean getTouchControl() {
        // MW_VER_4 reads the AIDL source-touch state at index 0; MW_VER_3 calls UNF directly from
        // its case.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetTouchControl();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getSourceTouchState(0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getTouchControl();
                }
        }
        return false;
    }

    /**
     * description:触摸控制
     */
    public boolean setTouchControl(boolean b) {
        // MW_VER_4 sets the AIDL source-touch state at index 0, the index getTouchControl reads.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFSetTouchControl(b);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSourceTouchState(0,b);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setTouchControl(b);
                }
        }
        return false;
    }

    /**
     * description:获取面板编号
     */
    public int getPanelIndex() {
        // MW_VER_4 asks the AIDL device interface rather than the system interface; -1 when no
        // backend answers.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getDeviceInterface().getPanelIndex();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            case UserAPI.MW_VER_3:
                break;
            default: {
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getPanelIndex();
                }
            }
        }
        return -1;
    }

    /**
     * description:设置4G 模块供电
     * @params 参数1 标志
     * @return true/false
     */
    public boolean set4gModulePower(boolean b) {
        // The flag becomes 1 or 0 for the AIDL device interface, and success means it returned
        // exactly 1. Other codes use the ADV device helper, so the null check is on that helper,
        // not the system helper.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getDeviceInterface().set4gPower(b?1:0) == 1 ? true : false;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            case UserAPI.MW_VER_3:
                break;
            default: {
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().set4gModulePower(b);
                }
            }
        }
        return false;
    }

    /**
     * description:4G 模块重启
     */
    public boolean set4gModuleReset(boolean b) {
        // Same conversion and success rule as set4gModulePower: true is sent as 1, and only a
        // returned 1 counts as success.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getDeviceInterface().set4gRST(b?1:0) == 1 ? true : false;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            case UserAPI.MW_VER_3:
                break;
            default: {
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVDeviceHelper().set4gModuleReset(b);
                }
            }
        }
        return false;
    }

    /**
     * description:获取设备 ID
     */
    public String getDeviceId() {
        // MW_VER_3 reads UNF directly; MW_VER_4 calls the AIDL method spelled getDeviceID; null
        // when no backend answers.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetDeviceId();
            case UserAPI.MW_VER_4:{
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getDeviceID();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:{
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getDeviceId();
                }
                break;
            }
        }
        return null;
    }

    /**
     * description:设备 ID 写入
     */
    public boolean setDeviceId(String cmd) {
        // Counterpart of getDeviceId with the same routing; cmd is the id string written
        // unchanged.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFSetDeviceId(cmd);
            case UserAPI.MW_VER_4:{
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setDeviceID(cmd);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:{
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setDeviceId(cmd);
                }
                break;
            }
        }
        return false;
    }

    /**
     * description:获取芯片 ID
     */
    public String getChipID() {
        // No UNF route; null when the version code is MW_VER_3 or no backend answers.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getChipID();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            case UserAPI.MW_VER_3:
                break;
            default: {
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getChipID();
                }
                break;
            }
        }
        return null;
    }

    /**
     * description:更新设置界面设备信息
     */
    public boolean updateSettingsUiDeviceInfo(String cmd) {
        // Only MW_VER_3 does anything; every other code returns false without a call.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFSystem.getInstance().UNFUpdateSettingsUiDeviceInfo(cmd);
            }
            case UserAPI.MW_VER_4:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * description:添加低内存应用包名
     */
    public boolean addPackageToLowRam(String cmd) {
        // Only MW_VER_3 reaches UNF; every other code returns false.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFSystem.getInstance().UNFAddPackageToLowRam(cmd);
            }
            case UserAPI.MW_VER_4:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * description:删除低内存应用包名
     */
    public boolean deletePackageToLowRam(String cmd) {
        // Only MW_VER_3 reaches UNF; every other code returns false.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFSystem.getInstance().UNFDeletePackageToLowRam(cmd);
            }
            case UserAPI.MW_VER_4:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * description:获取低内存应用包名列表
     */
    public String getPackagesToLowRam(int cmd) {
        // Only MW_VER_3 reaches UNF; every other code returns "".
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFSystem.getInstance().UNFGetPackagesToLowRam(cmd);
            }
            case UserAPI.MW_VER_4:
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * description:获取MCU版本号
     */
    public String getInternalMcuVer() {
        // Only MW_VER_3 reaches UNF; every other code returns "".
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFSystem.getInstance().UNFGetInternalMcuVer();
            }
            case UserAPI.MW_VER_4:
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * description:写入物理 MAC 地址
     */
    public boolean setMacAddress(String cmd) {
        // Each version uses a different backend: UNF on MW_VER_3, the AIDL burning-info interface
        // on MW_VER_4, and the ADV burning helper on other codes.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFSystem.getInstance().UNFSetMacAddr(cmd);
            }
            case UserAPI.MW_VER_4:{
                try {
                    return XbhAidlApi.getInstance().getBurningInfoInterface().burningMacAddr(cmd);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVBurningHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVBurningHelper().BurningMacAddr(cmd);
                }
                break;
            }
        }
        return false;
    }

    /**
     * description:获取物理 mac 地址
     */
    public String getMacAddress() {
        // Reads the Ethernet MAC through UNF's network API, the AIDL Ethernet interface, or the
        // ADV Ethernet helper; "" when none answers.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFNetwork.getInstance().UNFGetEthernetMacAddr();
            }
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().getEthernetMacAddr();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                 break;
            default: {
                if (null != UserAPI.getInstance().getAdvApiManager()
                        && null != UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetMacAddr();
                }
                break;
            }
        }
        return "";
    }

    /**
     * Static, so it needs no instance; it uses isSupprotMW3() rather than the version code and
     * returns false when that check fails.
     */
    public static boolean updatePanelIndex(String cmd) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFUpdatePanelIndex(cmd);
        }
        return false;
    }

    /**
     * Static and UNF-only, like updatePanelIndex; both arguments are forwarded unchanged.
     */
    public static boolean setDeviceInfoToFactory(int cmdSet,String cmdInfo) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFSetDeviceInfoToFactory(cmdSet,cmdInfo);
        }
        return false;
    }

    /**
     * Static and UNF-only; "" when isSupprotMW3() is false.
     */
    public static String getDeviceInfoFromFactory(int cmdSet) {
        if (UserAPI.isSupprotMW3()) {
            return UNFSystem.getInstance().UNFGetDeviceInfoFromFactory(cmdSet);
        }
        return "";
    }

    /**
     * Tag for the Android log lines written by getLogConfiguartion and unregisterNotifyListener.
     */
    private static final String TAG = "XBH-SDK-SystemHelper";

    /**
     * Returns false if json does not parse into a LogConfiguration, otherwise starts the log
     * service with the string and returns true. A null json throws NullPointerException from
     * StringReader, which is not caught here, nor is any exception from startService.
     */
    public boolean setLogConfiguration(Context context, String json) {
        LogConfiguration config = null;
        try {
            // Parsing only validates the input; none of the parsed fields are used afterwards.
            config = LogConfiguration.fromJson(json);
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            // Malformed JSON, a top level that is not an object, or a value of the wrong type.
            return false;
        }
        if (null == config) {
            return false;
        }
        Intent intent = new Intent();
        // The intent names its component explicitly, so only that service class receives it.
        intent.setComponent(new ComponentName("com.talrarex.logservice", "com.talrarex.logservice.XbhLogService"));
        intent.setAction("ACTION_SET_LOG_CONFIG");
        // The original string is sent, not a re-encoded config, so keys the parser skipped still
        // reach the service.
        intent.putExtra("EXTRA_JSON_CONFIG", json);
        context.startService(intent);
        return true;
    }

    /**
     * Returns the config file's text as one string, or null when the file is missing or cannot be
     * read. This class never writes the file, so its contents are whatever the log service stored.
     */
    public String getLogConfiguartion() {
        String filePath = "/sdcard/.xbh_log_service_config.json";
        File file = new File(filePath);
        // A missing file is logged and reported as null rather than as an empty string.
        if (!file.exists()) {
            android.util.Log.e(TAG, "File not found: " + filePath);
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        String tmpString = null;
        android.util.Log.i(TAG, "readSysfs path:" + filePath);
        try {
            FileReader fileReader = new FileReader(filePath);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            try {
                // readLine drops line endings, so a file holding "{" and "\"switch\":true}" on two
                // lines comes back as {"switch":true}.
                while((tmpString = bufferedReader.readLine()) != null) {
                    if (tmpString != null) {
                        stringBuilder.append(tmpString);
                    }
                }
                fileReader.close();
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {

            e.printStackTrace();
            return null;
        }
        // An existing empty file yields "".
        return stringBuilder.toString();
    }

    /**
     * Plain holder for the log settings read from JSON; fields missing from the input keep their
     * defaults of false, 0 or null.
     */
    static class LogConfiguration {
        public boolean enable = false;
        /**
         * Holds the sizeKb value exactly as read; no unit conversion is applied.
         */
        public long storageMaxBytes;
        public String storagePath;
        public boolean radioEnable = false;
        public String logLevel;
        public String externalCommand;

        /**
         * Wraps the string in a JsonReader; a null string throws NullPointerException before any
         * parsing starts.
         */
        static LogConfiguration fromJson(String json) throws IOException {
            return parse(new JsonReader(new java.io.StringReader(json)));
        }

        /**
         * Reads from a file path; a missing file raises FileNotFoundException, which is an
         * IOException.
         */
        static LogConfiguration fromFile(String file) throws IOException {
            return parse(new JsonReader(new java.io.FileReader(file)));
        }

        /**
         * Reads one JSON object key by key, filling a new LogConfiguration. Example:
         * {"switch":true,"sizeKb":2048,"x":{"a":1}} gives enable true and storageMaxBytes 2048,
         * with "x" skipped whole.
         */
        static LogConfiguration parse(JsonReader reader) throws IOException {
            if (null == reader) {
                return null;
            }
            LogConfiguration config = new LogConfiguration();
            // beginObject throws IllegalStateException when the top level is not an object, such
            // as an array.
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Keys match exactly and case-sensitively; a repeated key overwrites the earlier
                // value.
                if (name.equals("switch")) {
                    config.enable = reader.nextBoolean();
                } else if (name.equals("sizeKb")) {
                    // nextLong accepts a whole number; a fraction such as 1.5 raises
                    // NumberFormatException, which setLogConfiguration catches.
                    config.storageMaxBytes = reader.nextLong();
                } else if (name.equals("path")) {
                    config.storagePath = reader.nextString();
                } else if (name.equals("netSwitch")) {
                    config.radioEnable = reader.nextBoolean();
                } else if (name.equals("level")) {
                    config.logLevel = reader.nextString();
                } else if (name.equals("command")) {
                    config.externalCommand = reader.nextString();
                } else {
                    // skipValue consumes a whole nested value, so unknown keys never break the
                    // loop.
                    reader.skipValue();
                }
            }
            // Only the first object is read; text after its closing brace is not examined.
            reader.endObject();
            return config;
        }
    }


    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////mw3 system notify api///////////////////////
    ////////////////////////////////////////////////////////////////////////

    public boolean registerNotifyListener(SystemNotifyListener listener) {
        // Adds the listener to the notify list and registers the shared UNF listener for both
        // message codes; returns true only when both registrations succeed. Returns false without
        // touching the list when isSupprotMW3() is false.
        if (UserAPI.isSupprotMW3()) {
            boolean bFlag = false;
            synchronized (sLock) {
                // Remove then add keeps one copy and moves it to the end: with [A, B], registering
                // A gives [B, A].
                mSystemNotifyListenerList.remove(listener);
                mSystemNotifyListenerList.add(listener);
            }
            // Runs on every call, outside sLock, so the same UNF listener is registered again each
            // time.
            bFlag = UNFSystem.getInstance().UNFRegisterNotifyListener(24577, mUNFSystemNotifyListener);
            // && short-circuits: if the first registration fails, the second is never attempted.
            bFlag = bFlag && UNFSystem.getInstance().UNFRegisterNotifyListener(36864, mUNFSystemNotifyListener);
            return bFlag;
        }
        return false;
    }

    /**
     * Removes the listener under sLock and unregisters the UNF listener once none remain; returns
     * true whenever isSupprotMW3() is true, even if the listener was not present.
     */
    public boolean unregisterNotifyListener(SystemNotifyListener listener) {
        if (UserAPI.isSupprotMW3()) {
            synchronized (sLock) {
                if (null == mSystemNotifyListenerList) {
                    PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: mSystemNotifyListenerList is null.");
                    return false;
                }
                mSystemNotifyListenerList.remove(listener);
                // With [A], unregistering B leaves [A] and keeps the UNF listener; unregistering A
                // empties the list and drops it.
                if (0 == mSystemNotifyListenerList.size()) {
                    UNFSystem.getInstance().UNFUnregisterNotifyListener(mUNFSystemNotifyListener);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same routing and calls as getUsbEnable, including the direct UNF call for MW_VER_3.
     */
    public boolean getUdiskEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFGetUsbEnable();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().getUsbEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().getUsbEnable();
                }
        }
        return false;
    }

    /**
     * Same routing and calls as setUsbEnable; false when no backend answers.
     */
    public boolean setUdiskEnable(boolean on) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSystem.getInstance().UNFSetUsbEnable(on);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setUsbEnable(on);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager()
                        && null != com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper()) {
                    return com.talrarex.sdk4_adv.client.UserAPI.getInstance().getAdvApiManager().getADVSystemHelper().setUsbEnable(on);
                }
        }
        return false;
    }
}
