/*
 * Routes picture and display settings to one of three backends, chosen on every call from the
 * middleware version code held by UserAPI. Version 3 goes to the UNFPicture singleton for the few
 * calls it supports, version 4 goes to the picture interface of XbhAidlApi, and every other code
 * goes to the ADV picture helper of the ADV API manager. Each method reads the version afresh and
 * caches no setting. Most methods return a fixed fallback (false, -1, 0 or null) when the chosen
 * backend is missing, has no route for the call, or throws RemoteException. For the ADV backend,
 * listener registration keeps a local list and registers one bridge listener with the helper; the
 * bridge fans backlight events out to the list and is unregistered only once the list is empty.
 */
package com.talrarex.sdk4_adv.picture;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.sdk_interface.sdk_listener.ISDK_IPictureListener;
import com.talrarex.unf4.Picture.UNFPicture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IPictureListener;

/**
 * Holds no backend handle of its own: every call reaches UserAPI, XbhAidlApi and UNFPicture
 * through their getInstance() singletons. The only per-instance state is the listener list and the
 * bridge below, so separate PictureHelper instances keep separate listener lists and bridges.
 */
public class PictureHelper {
    private static final String TAG = "XBH-SDK-PictureHelper";

    /**
     * Listeners registered while the ADV backend is in use. registerPictureListener keeps entries
     * unique, unRegisterPictureListener and the bridge callbacks remove them, and the version-4
     * path hands listeners straight to the service without ever touching this list.
     */
    private List<IPictureListener> mPictureListenerList = new ArrayList<>();
    /**
     * The single listener given to the ADV picture helper. It is the same final object on every
     * register and unregister call, so the helper receives one stable identity to add and later
     * remove. Each of its two callbacks forwards its argument to the listed listeners in insertion
     * order.
     */
    private final ISDK_IPictureListener mISDK_IPictureListener = new ISDK_IPictureListener() {
        @Override
        public void onBacklightChanged(int level) {
            // An explicit Iterator is used so a dead listener can be dropped with it.remove() in
            // the middle of the loop; removing through the list itself here would make the next
            // it.next() throw ConcurrentModificationException. Example: with [A, B, C] and B's
            // process gone, A and C receive the level, B's call throws DeadObjectException, and
            // the list ends as [A, C].
            for (Iterator<IPictureListener> it = mPictureListenerList.iterator(); it.hasNext(); ) {
                IPictureListener listener = it.next();
                try {
                    listener.onBacklightChanged(level);
                } catch (RemoteException e) {
                    // A RemoteException from one listener is logged and delivery continues to the
                    // remaining listeners. A listener whose process has died is removed.
                    e.printStackTrace();
                    // Any other RemoteException leaves the listener in the list, so it is tried
                    // again on the next backlight event.
                    if (e instanceof DeadObjectException)
                        it.remove();
                }
            }
        }

        @Override
        public void onBacklightOnOff(boolean onOff) {
            // Same loop shape as onBacklightChanged, carrying the on/off flag instead of a level.
            // A change to the removal rule has to be made in both callbacks to keep them
            // consistent.
            for (Iterator<IPictureListener> it = mPictureListenerList.iterator(); it.hasNext(); ) {
                IPictureListener listener = it.next();
                try {
                    listener.onBacklightOnOff(onOff);
                } catch (RemoteException e) {
                    // Same rule as the level callback: a RemoteException is logged, delivery
                    // continues, and a dead listener is removed.
                    e.printStackTrace();
                    if (e instanceof DeadObjectException)
                        it.remove();
                }
            }
        }
    };

    // Middleware version 3 goes through UNFPicture, 4 through the AIDL service,
    // any other version through the ADV API manager.
    public boolean registerPictureListener(IPictureListener listener) {
        // The version code is read once into a local so that every branch test in this call
        // compares the same value. Codes other than MW_VER_3 and MW_VER_4, including unexpected
        // ones, all fall into the ADV branch; the other methods below follow the same pattern.
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 3 has no listener route here, so the listener is neither stored nor registered
        // anywhere and the call reports false.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            // On version 4 the caller's own listener goes to the service, and the service's answer
            // is returned. A RemoteException is logged and control falls through to the final
            // false.
            try {
                return XbhAidlApi.getInstance().getPicInterface().registerPictureListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            // The contains check keeps each listener at most once. Registering the same object
            // twice therefore still delivers each event to it once, and a single unregister call
            // removes it.
            if (!mPictureListenerList.contains(listener)) {
                mPictureListenerList.add(listener);
            }
            // The bridge is registered with the ADV helper on every call, not only the first. If
            // the manager or the helper is null, the listener stays in the list but false is
            // returned; because events reach the whole list through the bridge, that listener
            // starts receiving them once any later call gets the bridge registered.
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null) {
                return UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().
                        registerPictureListener(mISDK_IPictureListener);
            }
        }

        // Reached on version 4 after a logged RemoteException, and in the ADV branch when the
        // manager or helper is missing.
        return false;
    }

    public boolean unRegisterPictureListener(IPictureListener listener) {
        // The same three-way split as registration, so a listener should be unregistered under the
        // version code it was registered under.
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 3 never stored or registered anything, so there is nothing to undo and false is
        // returned.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                // Version 4 passes the caller's listener to the service, which must match the
                // object given at registration.
                return XbhAidlApi.getInstance().getPicInterface().unRegisterPictureListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            // List.remove(Object) drops the first equal entry, and because registration keeps
            // entries unique, that is the only one. A listener that was never added leaves the
            // list unchanged. This removal happens even when the ADV manager is missing.
            if (mPictureListenerList.contains(listener))
                mPictureListenerList.remove(listener);
            // The bridge is unregistered from the ADV helper only when the list has become empty,
            // so the remaining listeners keep getting events. Example: with [A, B], unregistering
            // A leaves [B] and returns false without calling the helper; unregistering B then
            // empties the list, and the helper's result is returned.
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null &&
                    mPictureListenerList.isEmpty()) {
                return UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().
                        unRegisterPictureListener(mISDK_IPictureListener);
            }
        }

        // In the ADV branch, false here also covers a successful local removal while other
        // listeners remain, as well as a missing manager or helper.
        return false;
    }

    public boolean setBacklightEnable(boolean enable){
        // ret starts false so that a logged RemoteException on version 4, or a missing ADV manager
        // or helper, reports failure.
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if(mwVersionCode == UserAPI.MW_VER_3){
            // Version 3 returns the UNFPicture result directly rather than storing it in ret.
            return UNFPicture.getInstance().UNFEnableBacklight(enable);
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setBacklightEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            // Both the manager and its picture helper are null-checked before use. The manager
            // getter is called again for each step instead of being held in a local, and every ADV
            // branch below repeats this guard.
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null){
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setBacklightEnable(enable);
            }
        }
        return ret;
    }

    public boolean getBacklightEnable(){
        // A false result is ambiguous: it can mean the backlight is off, or that no backend
        // answered because of a RemoteException or a missing ADV helper.
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if(mwVersionCode == UserAPI.MW_VER_3){
            // Version 3 reads the state from UNFPicture and returns it directly.
            return UNFPicture.getInstance().UNFIsBacklightEnable();
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getBacklightEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null){
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getBacklightEnable();
            }
        }
        return ret;
    }


    //扩展背光 begin
    public boolean setExtBacklightEnable(boolean enable)
    {
        // The extended backlight calls exist only for version 3. On version 4 and on the ADV
        // backend they return false or 0 without touching any backend. The initial true is
        // overwritten on the only path that reads bRet.
        boolean bRet = true;
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_3)
            return false;
        // The flag is passed to UNFPicture unchanged, and its result is returned as is.
        bRet = UNFPicture.getInstance().UNFEnableExtBacklight(enable);
        return bRet;
    }

    public boolean getExtBacklightEnable()
    {
        boolean bRet = true;
        // Any version other than 3 reports false, the same result as a disabled extended
        // backlight.
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_3)
            return false;
        bRet = UNFPicture.getInstance().UNFIsExtBacklightEnable();
        return bRet;
    }

    public boolean setExtBacklight(int backlight)
    {
        boolean bRet = true;
        // No range check is made on backlight here; the value reaches UNFPicture unchanged, and on
        // other versions the call returns false without sending it anywhere.
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_3)
            return false;
        bRet = UNFPicture.getInstance().UNFSetExtBacklight(backlight);
        return bRet;
    }

    public int getExtBacklight()
    {
        // Returns 0 on every version other than 3. A 0 result therefore does not by itself show
        // that version 3 is active, or that the extended backlight is actually at 0.
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_3)
            return 0;
        return UNFPicture.getInstance().UNFGetExtBacklight();
    }
    //扩展背光 end

    public int getBacklightMode() {
        // -1 is the fallback when no backend answers. Version 3 fills ret from UNFPicture instead
        // of returning early, so all three paths share the final return.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            ret = UNFPicture.getInstance().UNFGetBacklightMode();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getBacklightMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getBacklightMode();
        }
        return ret;
    }

    public boolean setBacklightMode(int mode) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 3 can read the backlight mode through getBacklightMode but has no setter route
        // here, so setting the mode on version 3 reports false and changes nothing.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            bRet = false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setBacklightMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setBacklightMode(mode);
            else
                bRet = false;
        }
        return bRet;
    }

    public boolean setBacklight(int level){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 4 is tested before version 3 here, unlike the neighbouring methods. The tests
        // are exclusive equalities, so the order makes no difference to which backend is used.
        if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setBacklight(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (mwVersionCode == UserAPI.MW_VER_3) {
            // On version 3 the level goes to UNFSetBacklight, and its result is returned directly.
            return UNFPicture.getInstance().UNFSetBacklight(level);
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setBacklight(level);
            else
                bRet = false;
        }
        return bRet;
    }

    public boolean setBacklight_nosave(int level){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Unlike setBacklight, version 3 has no route for this call and gets false. On the other
        // versions the level is passed unchanged, for example 60 reaches the service or the helper
        // as 60.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            bRet = false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setBacklight_nosave(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setBacklight_nosave(level);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getBacklight() {
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 3 reads the level from UNFPicture, so getBacklight has a version-3 path even
        // though setBacklight_nosave does not.
        if (mwVersionCode == UserAPI.MW_VER_3)
            ret = UNFPicture.getInstance().UNFGetBacklight();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getBacklight();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getBacklight();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setContrast(int contrast){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Contrast has no version-3 route: the setter returns false there, and getContrast returns
        // -1, without calling UNFPicture.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                // Example: setContrast(50) on version 4 returns the service's answer. If the
                // binder call throws, the exception is logged, nothing is retried, and false comes
                // back.
                bRet = XbhAidlApi.getInstance().getPicInterface().setContrast(contrast);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setContrast(contrast);
            else
                bRet = false;
        }
       return bRet;
    }

    public int getContrast(){
        // -1 marks that no backend answered: version 3, a logged RemoteException, or a missing ADV
        // manager or helper.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getContrast();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getContrast();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setBrightness(int brightness){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Brightness follows the same routing as contrast, and this setter is separate from
        // setGraphicBrightness further down, which makes its own backend call.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setBrightness(brightness);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setBrightness(brightness);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getBrightness(){
        // Returns -1 on version 3 and on every failure path; any other value is whatever the
        // backend reported.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getBrightness();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getBrightness();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setSharpness(int level){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The level is forwarded unchanged; any range rules are left to the backend.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setSharpness(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setSharpness(level);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getSharpness(){
        // Same -1 fallback as the other picture getters, so a caller should check for -1 before
        // using the sharpness value.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getSharpness();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getSharpness();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setHue(int level){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Hue has no version-3 path; on version 3 the argument is dropped and false is returned.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setHue(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setHue(level);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getHue(){
        // The getter mirrors setHue's routing, so a hue set on one backend is read back from the
        // same backend only while the version code stays the same.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getHue();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getHue();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setSaturation(int level){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The saturation level passes through unchanged to the service or the ADV helper; version
        // 3 gets false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setSaturation(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setSaturation(level);
            else
                bRet = false;
        }
       return bRet;
    }

    public int getSaturation(){
        // On version 4 a RemoteException leaves ret at its initial -1, which is then returned.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getSaturation();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getSaturation();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setColorTempMode(int mode){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The colour temperature mode is an int code handed to the backend as is; nothing here
        // validates or maps it.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setColorTempMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setColorTempMode(mode);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getColorTempMode(){
        // Returns the backend's mode code, or -1 when there is no answer.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getColorTempMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getColorTempMode();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setAspectMode(int mode){
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The aspect mode code is forwarded without translation; version 3 has no route and
        // returns false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setAspectMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setAspectMode(mode);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getAspectMode(){
        // -1 on version 3 and on every failure path, otherwise the backend's code.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getAspectMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getAspectMode();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setPictureMode(int mode) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Picture mode setting has no version-3 route; the other two paths return the backend's
        // success flag.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPictureMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPictureMode(mode);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPictureMode() {
        // The mode is read from the same backend that setPictureMode would write to, as selected
        // by the current version code.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPictureMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPictureMode();
            else
                ret = -1;
        }
        return ret;
    }

    public int getNR() {
        // The getter comes before its setter here. Like the others, it returns -1 when version 3
        // is active or no backend answers.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getNR();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getNR();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setNR(int value) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The value is forwarded unchanged; version 3 gets false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setNR(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setNR(value);
            else
                bRet = false;
        }
        return bRet;
    }

    public boolean setPCMode(int mode) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The PC mode code reaches the chosen backend unchanged. Version 3 returns false without
        // calling anything.
        if(mwVersionCode == UserAPI.MW_VER_3) {
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPCMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCMode(mode);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPCMode() {
        // -1 when no backend answers, otherwise the backend's PC mode code.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPCMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCMode();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean enableDisplayOffset(boolean enable) {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 3 has no display offset route and returns false.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().enableDisplayOffset(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            // This ADV branch has no else, so ret keeps its initial false when the manager or
            // helper is missing, which is the same result the neighbours set explicitly.
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().enableDisplayOffset(enable);
        }
        return ret;
    }

    public boolean setEyeComfortEnable(boolean enable) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            // On version 3 bRet is still false when returned, the same failure result the other
            // setters give there.
            return bRet;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setEyeComfortEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setEyeComfortEnable(enable);
            else
                bRet = false;
        }
        return bRet;
    }

    public boolean getEyeComfortEnable() {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // A false result can mean the feature is off or that nothing answered; version 3 always
        // takes this early return.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return bRet;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().getEyeComfortEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getEyeComfortEnable();
            else
                bRet = false;
        }
        return bRet;
    }

    public boolean setGraphicBrightness(int level) {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Graphic brightness is a separate setting from setBrightness and uses its own backend
        // call; version 3 returns false.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setGraphicBrightness(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setGraphicBrightness(level);
            else
                ret = false;
        }
        return ret;
    }

    public int getGraphicBrightness() {
        // -1 on version 3 and on every failure path.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getGraphicBrightness();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getGraphicBrightness();
            else
                ret = -1;
        }
        return ret;
    }


    public boolean setGraphicContrast(int contrast) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Graphic contrast follows the same routing as the other graphic settings; version 3 gets
        // false.
        if(mwVersionCode == UserAPI.MW_VER_3) {
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setGraphicContrast(contrast);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setGraphicContrast(contrast);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getGraphicContrast() {
        // Returns the backend's graphic contrast, or -1 when there is no answer.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getGraphicContrast();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getGraphicContrast();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setGraphicSaturation(int level) {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The level passes through unchanged; failures come back as false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setGraphicSaturation(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setGraphicSaturation(level);
            else
                ret = false;
        }
        return ret;
    }

    public int getGraphicSaturation() {
        // The -1 fallback matches the other graphic getters.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getGraphicSaturation();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getGraphicSaturation();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setGraphicColorTempMode(int mode) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The mode code is forwarded as is; version 3 has no route and returns false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setGraphicColorTempMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setGraphicColorTempMode(mode);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getGraphicColorTempMode() {
        // Returns -1 when version 3 is active, the binder call throws, or the ADV helper is
        // missing.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getGraphicColorTempMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getGraphicColorTempMode();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setGamma(int gamma) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The gamma value is handed to the backend unchanged; no range check is made here.
        if(mwVersionCode == UserAPI.MW_VER_3) {
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setGamma(gamma);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setGamma(gamma);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getGamma() {
        // -1 marks no answer, as with the other picture getters.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return -1;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getGamma();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getGamma();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setColorTempPara(int colorTemp, int[] rgbValue) {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // colorTemp and rgbValue go unchanged to the chosen backend. Neither the array's length
        // nor a null array is checked here, so those rules belong to the backend.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setColorTempPara(colorTemp, rgbValue);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setColorTempPara(colorTemp, rgbValue);
            else
                ret = false;
        }
        return ret;
    }

    public int[] getColorTempPara(int colorTemp) {
        // null, not an empty array, marks failure: version 3, a logged RemoteException, or a
        // missing ADV manager or helper. Callers must null-check before indexing the result.
        int[] ret = null;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getColorTempPara(colorTemp);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getColorTempPara(colorTemp);
            else
                ret = null;
        }
        return ret;
    }

    public boolean getEnergyStarEnable() {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // On version 3 the still-false ret is returned without asking any backend.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getEnergyStarEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getEnergyStarEnable();
            else
                ret = false;
        }
        return ret;
    }

    public boolean setEnergyStarEnable(boolean en) {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The flag is forwarded unchanged; version 3 and every failure path return false.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setEnergyStarEnable(en);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setEnergyStarEnable(en);
            else
                ret = false;
        }
        return ret;
    }

    public boolean setDCREnable(boolean en) {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // DCR has no version-3 route; the flag goes unchanged to the service or the ADV helper.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret =  XbhAidlApi.getInstance().getPicInterface().setDCREnable(en);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setDCREnable(en);
            else
                ret = false;
        }
        return ret;
    }

    public boolean getDCREnable() {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // A false result covers both "disabled" and "no answer", so it cannot confirm the
        // backend's state.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getDCREnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getDCREnable();
            else
                ret = false;
        }
        return ret;
    }

    public boolean setColorRange(int colorRange) {
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The colour range code is passed through as is; version 3 returns false.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setColorRange(colorRange);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setColorRange(colorRange);
            else
                ret = false;
        }
        return ret;
    }

    public int getColorRange() {
        // -1 is returned on version 3 and when no backend answers.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getColorRange();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getColorRange();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean resetPictureSettings(){
        // This class keeps no cached picture values, so the reset is a single backend call with
        // nothing local to clear. Version 3 returns false.
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        }else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().resetPictureSettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().resetPictureSettings();
            else
                bRet = false;
        }
        return bRet;
    }

    public boolean setPCBlueGain(int gain) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Each PC gain channel is a separate backend call with its own result, so a caller setting
        // red, green and blue has to check all three results.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPCBlueGain(gain);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCBlueGain(gain);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPCBlueGain() {
        // Returns -1 on version 3 or when no backend answers, otherwise the backend's blue gain.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPCBlueGain();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCBlueGain();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setPCRedGain(int gain) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Red gain is forwarded unchanged; version 3 gets false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet =  XbhAidlApi.getInstance().getPicInterface().setPCRedGain(gain);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCRedGain(gain);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPCRedGain() {
        // The -1 fallback matches the other PC gain getters.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret =  XbhAidlApi.getInstance().getPicInterface().getPCRedGain();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCRedGain();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setPCGreenGain(int gain) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Green gain is forwarded unchanged; failures come back as false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPCGreenGain(gain);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCGreenGain(gain);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPCGreenGain() {
        // -1 on version 3 and on every failure path.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPCGreenGain();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCGreenGain();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setPCColorTunerEnable(boolean en) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Only the enable flag is sent here; the per-channel offsets are set by the separate tuner
        // offset calls below.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPCColorTunerEnable(en);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCColorTunerEnable(en);
            else
                bRet = false;
        }
        return bRet;
    }

    public boolean getPCColorTunerEnable() {
        // Reports false both when the tuner is off and when no backend answered.
        boolean ret = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPCColorTunerEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCColorTunerEnable();
            else
                ret = false;
        }
        return ret;
    }

    public boolean setPCRedTunerOffset(int offset) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The red offset reaches the backend unchanged; version 3 returns false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPCRedTunerOffset(offset);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCRedTunerOffset(offset);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPCRedTunerOffset() {
        // A -1 result should be read as "no answer" rather than as an offset value.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPCRedTunerOffset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCRedTunerOffset();
            else
                ret = -1;
        }
       return ret;
    }

    public boolean setPCGreenTunerOffset(int offset) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The green offset is forwarded as is, and its result comes back unchanged.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPCGreenTunerOffset(offset);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCGreenTunerOffset(offset);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPCGreenTunerOffset() {
        // -1 on version 3 and on every failure path.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPCGreenTunerOffset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCGreenTunerOffset();
            else
                ret = -1;
        }
        return ret;
    }

    public boolean setPCBlueTunerOffset(int offset) {
        boolean bRet = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The blue offset goes through unchanged; version 3 gets false.
        if(mwVersionCode == UserAPI.MW_VER_3){
            return false;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                bRet = XbhAidlApi.getInstance().getPicInterface().setPCBlueTunerOffset(offset);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                bRet = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPCBlueTunerOffset(offset);
            else
                bRet = false;
        }
        return bRet;
    }

    public int getPCBlueTunerOffset() {
        // The same -1 fallback as the red and green offset getters.
        int ret = -1;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPCBlueTunerOffset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPCBlueTunerOffset();
            else
                ret = -1;
        }
        return ret;
    }

    public void setPixelShiftInterval(int seconds) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // The method returns nothing, so a version-3 call, a logged RemoteException or a missing
        // ADV helper all go unnoticed by the caller; only getPixelShiftInterval can show whether
        // the value was taken.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                XbhAidlApi.getInstance().getPicInterface().setPixelShiftInterval(seconds);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setPixelShiftInterval(seconds);
        }
    }

    public int getPixelShiftInterval() {
        // The fallback here is 0, not -1, so a result of 0 can mean an interval of 0 seconds or no
        // answer.
        int ret = 0;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            return ret;
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getPixelShiftInterval();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getPixelShiftInterval();
            else
                ret = 0;
        }
        return ret;
    }

    public int setNavBar(boolean show) {
        int ret = 0;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 3 has a route for the navigation bar through UNFPicture. The int result from
        // each backend is passed back unchanged, and 0 is used only as this method's fallback.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            ret = UNFPicture.getInstance().UNFSetNavBar(show);
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setNavBar(show);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setNavBar(show);
            else
                ret = 0;
        }
        return ret;
    }

    public int getNavBar() {
        // Version 3 reads the bar state from UNFPicture; the other versions return the backend's
        // int, or 0 when nothing answers.
        int ret = 0;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            ret = UNFPicture.getInstance().UNFGetNavBar();
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getNavBar();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getNavBar();
            else
                ret = 0;
        }
        return ret;
    }

    public int setStatusBar(boolean show) {
        int ret = 0;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Mirrors setNavBar: version 3 uses UNFPicture, and the fallback result is 0.
        if (mwVersionCode == UserAPI.MW_VER_3) {
            ret = UNFPicture.getInstance().UNFSetStatusBar(show);
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().setStatusBar(show);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().setStatusBar(show);
            else
                ret = 0;
        }
        return ret;
    }

    public int getStatusBar() {
        // Returns the backend's status bar value on every version, with 0 as the fallback after a
        // logged RemoteException or a missing ADV helper.
        int ret = 0;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3) {
            ret = UNFPicture.getInstance().UNFGetStatusBar();
        } else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                ret = XbhAidlApi.getInstance().getPicInterface().getStatusBar();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else{
            if (UserAPI.getInstance().getAdvApiManager() != null &&
                    UserAPI.getInstance().getAdvApiManager().getADVPictureHelper() != null)
                ret = UserAPI.getInstance().getAdvApiManager().getADVPictureHelper().getStatusBar();
            else
                ret = 0;
        }
        return ret;
    }
}
