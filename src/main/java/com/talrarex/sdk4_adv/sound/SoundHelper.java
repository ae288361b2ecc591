/*
 * Routes sound settings and queries to one of three backends, chosen on each call from the
 * middleware version code that UserAPI reports. Version 3 goes to the UNFAudio singleton, version
 * 4 to the sound interface of XbhAidlApi, and any other value to the ADV sound helper reached
 * through the ADV API manager. Setters pass back the backend's boolean and getters its value.
 * false or -1 stand for an unsupported feature, a missing ADV manager or helper, or a
 * RemoteException from the AIDL call. On the ADV path, one shared internal callback is registered
 * with the ADV helper and fans each event out to a locally stored listener list. The volume step
 * methods build on this class's own mute and volume methods when the version is not 3.
 */
package com.talrarex.sdk4_adv.sound;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.sdk_interface.sdk_listener.ISDK_ISoundListener;
import com.talrarex.unf4.Audio.UNFAudio;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISoundListener;

/**
 * Dispatches sound calls by middleware version: 3 uses UNFAudio, 4 the AIDL sound interface,
 * any other version the ADV API manager.
 */
public class SoundHelper {
    /**
     * The tag is the fixed prefix plus the simple class name, so log lines read
     * XBH-SDK-SoundHelper.
     */
    private static final String TAG = "XBH-SDK-" + SoundHelper.class.getSimpleName();
    /**
     * Holds listeners only for the ADV path, where the version is neither 3 nor 4. Version 4
     * registrations go straight to the AIDL service and never land here. This is a plain ArrayList
     * with no locking, and the internal callback at the bottom both reads and prunes it.
     */
    private List<ISoundListener> mISoundListenerList = new ArrayList<>();

    /**
     * Version 3 has no listener support and returns false before touching anything. Version 4
     * returns the AIDL service's answer. Only the ADV path uses the local list and the shared
     * callback.
     */
    public boolean registerSoundListener(ISoundListener listener) {
        // The version code is read again on every call to every method here, so a change in the
        // reported version takes effect on the very next call.
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            // The caller's own listener object is handed to the AIDL interface, so version 4
            // events reach it directly and not through the local list or the internal callback.
            try {
                // Only RemoteException is caught. Any other exception from the interface lookup or
                // the call itself propagates to the caller.
                return XbhAidlApi.getInstance().getSoundInterface().registerSoundListener(listener);
            } catch (RemoteException e) {
                // The stack trace is printed and false returned. There is no retry, so one failed
                // binder call means one failed registration.
                e.printStackTrace();
                return false;
            }
        }
        // The duplicate check uses equals, so registering the same listener twice still gives one
        // delivery per event on the ADV path.
        if (!mISoundListenerList.contains(listener)) mISoundListenerList.add(listener);
        // The one internal callback is registered with the ADV helper on each call that reaches
        // here, not only for the first listener, so the result depends on how the ADV helper
        // treats a repeat registration. If the manager or its helper is null, false is returned
        // but the listener stays in the list from the step above. Example: registering A and then
        // B leaves [A, B] and registers the callback twice.
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().registerSoundListener(mISDK_ISoundListener);
        return false;
    }

    /**
     * Mirrors registerSoundListener: false for version 3, and a direct call with the caller's
     * listener for version 4.
     */
    public boolean unRegisterSoundListener(ISoundListener listener) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                // The same listener object given at registration must be passed here, since
                // version 4 registrations are kept only on the AIDL side.
                return XbhAidlApi.getInstance().getSoundInterface().unRegisterSoundListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        // A listener that was never added is skipped, but the call still goes on to the emptiness
        // check below.
        if (mISoundListenerList.contains(listener)) mISoundListenerList.remove(listener);
        // The shared callback is unregistered from the ADV helper only once no listener remains.
        // Example: with [A, B], removing A leaves [B] and returns false even though A was taken
        // out. Removing B then empties the list and returns the helper's result.
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null && mISoundListenerList.isEmpty())
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().unRegisterSoundListener(mISDK_ISoundListener);
        return false;
    }

    /**
     * Bass is passed unchanged to whichever backend the version selects. Any range check belongs
     * to that backend, not to this method.
     */
    public boolean setBass(int bass) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetBass(bass);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                // The remaining AIDL branches below share this shape: catch RemoteException, print
                // it, and return false or -1.
                return XbhAidlApi.getInstance().getSoundInterface().setBass(bass);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        // This is the fallback for every version other than 3 and 4. It returns false when the ADV
        // manager or its sound helper is unavailable.
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setBass(bass);
        return false;
    }

    /**
     * -1 is the failure value for the AIDL and ADV paths. The version 3 result from UNFGetBass is
     * passed back as is.
     */
    public int getBass() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetBass();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getBass();
            } catch (RemoteException e) {
                e.printStackTrace();
                // -1 is the shared failure value of the int getters in this class. Callers should
                // treat it as "no reading", not as a setting.
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getBass();
        return -1;
    }

    /**
     * Same three-way dispatch as setBass, applied to treble, with no conversion of the value on
     * any path.
     */
    public boolean setTreble(int treble) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetTreble(treble);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setTreble(treble);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setTreble(treble);
        return false;
    }

    /**
     * -1 means a RemoteException or a missing ADV helper on the non-version-3 paths.
     */
    public int getTreble() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetTreble();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getTreble();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getTreble();
        return -1;
    }

    /**
     * Balance is forwarded as given to each backend. Its range and sign meaning are defined by the
     * backend, not here.
     */
    public boolean setBalance(int balance) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetBalance(balance);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setBalance(balance);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setBalance(balance);
        return false;
    }

    /**
     * Returns balance from the selected backend, or -1 on failure outside version 3.
     */
    public int getBalance() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetBalance();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getBalance();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getBalance();
        return -1;
    }

    /**
     * The sound mode is an int code passed through unmapped, so each backend must understand the
     * same codes the caller uses.
     */
    public boolean setSoundMode(int soundMode) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetSoundMode(soundMode);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setSoundMode(soundMode);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setSoundMode(soundMode);
        return false;
    }

    /**
     * Returns the backend's mode code, or -1 on failure outside version 3.
     */
    public int getSoundMode() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetSoundMode();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getSoundMode();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getSoundMode();
        return -1;
    }

    /**
     * save is forwarded on all three paths, including UNFSetVolume on version 3. The step methods
     * always pass true.
     */
    public boolean setVolume(int value, boolean save) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetVolume(value, save);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setVolume(value, save);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Logs the ADV manager and its sound helper, or null for the helper when there is no
        // manager, to show why this path might return false. Building the message calls
        // getAdvApiManager up to three more times.
        Log.d(TAG, "wkcsetVolume: " + UserAPI.getInstance().getAdvApiManager() + "  " + (UserAPI.getInstance().getAdvApiManager() != null ? UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() : null));
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setVolume(value, save);
        return false;
    }

    /**
     * setVolumeUp and setVolumeDown read this on non-version-3 paths, so its -1 failure value also
     * stops those steps from sending anything.
     */
    public int getVolume() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetVolume();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getVolume();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getVolume();
        return -1;
    }

    /**
     * state is the requested mute state and show is forwarded unchanged. On version 3 this maps to
     * UNFSetMuteState.
     */
    public boolean setMuteEnable(boolean state, boolean show) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetMuteState(state, show);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setMuteEnable(state, show);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setMuteEnable(state, show);
        return false;
    }

    /**
     * false is both the unmuted reading and the failure value, so a failed query looks the same as
     * "not muted". setVolumeUp then skips its unmute step.
     */
    public boolean getMuteEnable() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetMuteState();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                // The version 4 branches from here on use the same catch-and-return pattern, only
                // indented differently.
                return XbhAidlApi.getInstance().getSoundInterface().getMuteEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getMuteEnable();
        return false;
    }

    /**
     * eqNO picks the band and value its level. Both pass through unchanged on every path.
     */
    public boolean setEQ(int eqNO, int value) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetEQ(eqNO, value);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setEQ(eqNO, value);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setEQ(eqNO, value);
        return false;
    }

    /**
     * Returns the level for band eqNO, or -1 when the non-version-3 query fails.
     */
    public int getEQ(int eqNO) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetEQ(eqNO);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getEQ(eqNO);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getEQ(eqNO);
        return -1;
    }

    /**
     * On version 3 the line-out mode maps to UNFSetLineOutState.
     */
    public boolean setLineOutMode(int mode) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetLineOutState(mode);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setLineOutMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setLineOutMode(mode);
        return false;
    }

    /**
     * On version 3 this reads UNFGetLineOutState. Otherwise it returns -1 on failure.
     */
    public int getLineOutMode() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetLineOutState();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getLineOutMode();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getLineOutMode();
        return -1;
    }

    /**
     * The output state is an int code passed through to each backend.
     */
    public boolean setAudioOutputState(int state) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetAudioOutputState(state);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setAudioOutputState(state);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setAudioOutputState(state);
        return false;
    }

    /**
     * Returns the backend's output state code, or -1 on failure outside version 3.
     */
    public int getAudioOutputState() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetAudioOutputState();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getAudioOutputState();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getAudioOutputState();
        return -1;
    }

    /**
     * On version 3 the mute mode maps to UNFSetSystemVolumeMode, a different call from the one the
     * mute state methods use.
     */
    public boolean setMuteMode(int mode) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetSystemVolumeMode(mode);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setMuteMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setMuteMode(mode);
        return false;
    }

    /**
     * Reads the version 3 value through UNFGetSystemVolumeMode. Otherwise it returns -1 on
     * failure.
     */
    public int getMuteMode() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetSystemVolumeMode();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().getMuteMode();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getMuteMode();
        return -1;
    }

    /**
     * On version 3 this maps to UNFSetAvcMode with the same boolean.
     */
    public boolean setAvcEnable(boolean enable) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetAvcMode(enable);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSoundInterface().setAvcEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setAvcEnable(enable);
        return false;
    }

    /**
     * false covers both "disabled" and a failed query outside version 3.
     */
    public boolean getAvcEnable() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetAvcMode();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getAvcEnable();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getAvcEnable();
        return false;
    }

    /**
     * On version 3 this maps to UNFSetSpdifMode.
     */
    public boolean setSpdifOutMode(int mode) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetSpdifMode(mode);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().setSpdifOutMode(mode);        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setSpdifOutMode(mode);
        return false;
    }

    /**
     * Returns the S/PDIF mode code, or -1 on failure outside version 3.
     */
    public int getSpdifOutMode() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetSpdifMode();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getSpdifOutMode();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getSpdifOutMode();
        return -1;
    }

    /**
     * Only version 3 queries the headset. Version 4 and the ADV path both return false without
     * asking any backend, so there a false says nothing about whether a headset is connected.
     */
    public boolean getHeadset() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetHeadset();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            return false;
        }
        return false;
    }

    /**
     * On version 3 this reads UNFGetEarphoneVol. Otherwise it returns -1 on failure.
     */
    public int getEarPhoneVolume() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFGetEarphoneVol();
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getEarPhoneVolume();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getEarPhoneVolume();
        return -1;
    }

    /**
     * On version 3 this maps to UNFSetEarphoneVol. The volume is not range-checked here.
     */
    public boolean setEarPhoneVolume(int volume) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetEarphoneVol(volume);
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().setEarPhoneVolume(volume);        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setEarPhoneVolume(volume);
        return false;
    }

    /**
     * There is no version 3 counterpart: it returns false without calling UNFAudio.
     */
    public boolean resetSoundSettings() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().resetSoundSettings();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().resetSoundSettings();
        return false;
    }

    /**
     * Unsupported on version 3, which returns false without calling any backend.
     */
    public boolean setMicMute(boolean state) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().setMicMute(state);        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setMicMute(state);
        return false;
    }

    /**
     * As with getMuteEnable, false covers both an unmuted mic and a failed query.
     */
    public boolean getMicMute() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getMicMute();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getMicMute();
        return false;
    }

    /**
     * AMP mode is unsupported on version 3, which returns false without calling any backend.
     */
    public boolean setSoundAMPMode(int mode) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().setSoundAMPMode(mode);        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setSoundAMPMode(mode);
        return false;
    }

    /**
     * Version 3 returns -1 at once, the same value that marks failure on the other paths.
     */
    public int getSoundAMPMode() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return -1;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getSoundAMPMode();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getSoundAMPMode();
        return -1;
    }

    /**
     * The subwoofer mute is unsupported on version 3.
     */
    public boolean setSubwooferMute(boolean state) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().setSubwooferMute(state);        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setSubwooferMute(state);
        return false;
    }

    /**
     * false covers unmuted, unsupported (version 3) and failed queries alike.
     */
    public boolean getSubwooferMute() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getSubwooferMute();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getSubwooferMute();
        return false;
    }

    /**
     * Surround is unsupported on version 3.
     */
    public boolean setSurroundEnable(boolean enable) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().setSurroundEnable(enable);        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setSurroundEnable(enable);
        return false;
    }

    /**
     * false is also returned on version 3 and on any failure.
     */
    public boolean getSurroundEnable() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getSurroundEnable();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getSurroundEnable();
        return false;
    }

    /**
     * The volume ceiling has no version 3 source, so -1 is returned there without calling
     * UNFAudio.
     */
    public int getCurrentVolumeMax() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return -1;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().getCurrentVolumeMax();        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().getCurrentVolumeMax();
        return -1;
    }

    /**
     * Sets the volume ceiling on the AIDL or ADV backend. Version 3 returns false.
     */
    public boolean setCurrentVolumeMax(int max) {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return false;
        else if (mwVersionCode == UserAPI.MW_VER_4) {
            try{
                    return XbhAidlApi.getInstance().getSoundInterface().setCurrentVolumeMax(max);        
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSoundHelper() != null)
            return UserAPI.getInstance().getAdvApiManager().getADVSoundHelper().setCurrentVolumeMax(max);
        return false;
    }

    /**
     * Version 3 hands the whole step to UNFSetVolumeUp. Every other version works through this
     * class's own getMuteEnable, setMuteEnable, getVolume and setVolume, and each of those reads
     * the version again and dispatches afresh.
     */
    public boolean setVolumeUp() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetVolumeUp();
        else {
            // Unmute first and wait briefly (up to 10 x 10 ms) for the mute state to clear
            if (getMuteEnable()) {
                // The result of the unmute request is not checked. The polling loop below is what
                // waits for the change to show.
                setMuteEnable(false, false);
                // The loop condition queries getMuteEnable again before each pass, so the loop
                // ends as soon as mute reads false. After the tenth sleep the break fires and the
                // volume step goes ahead even if mute still reads true.
                for (int i = 0; getMuteEnable(); i++) {
                    if (i >= 10) {
                        break;
                    }
                    try {
                        // An interrupted sleep is only printed and polling continues. Thread.sleep
                        // clears the interrupt flag when it throws, so the interrupt does not
                        // reach the caller.
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The volume is read after the unmute wait, so the step is based on the value at that
            // moment.
            final int currentValue = this.getVolume();
            Log.d(TAG, "wkcsetVolumeUp currentValue: " + currentValue);
            // Steps by exactly 1 and saves, e.g. 37 becomes 38. At 100 or above, nothing is sent
            // and false is returned. If getVolume failed and returned -1, nothing is sent and
            // false is returned.
            if (currentValue >= 0 && currentValue < 100)
                return this.setVolume(currentValue + 1, true);
            return false;
        }
    }

    /**
     * Lowers the volume by one and saves it: for example, 38 becomes 37 and 1 becomes 0. At 0, or
     * when getVolume returns -1, nothing is sent and false is returned. Unlike setVolumeUp, this
     * does not unmute first, so the mute state is left as it is.
     */
    public boolean setVolumeDown() {
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // Version 3 hands the step to UNFSetVolumeDown, which applies its own limits.
        if (mwVersionCode == UserAPI.MW_VER_3)
            return UNFAudio.getInstance().UNFSetVolumeDown();
        else {
            final int currentValue = this.getVolume();
            if (currentValue > 0)
                return this.setVolume(currentValue - 1, true);
            return false;
        }
    }

    /**
     * This single callback is created with the instance and reused for every register and
     * unregister call, so the ADV helper sees one object no matter how many listeners are stored.
     * Each event goes to the listeners in the order they were registered.
     */
    private ISDK_ISoundListener mISDK_ISoundListener = new ISDK_ISoundListener() {
        @Override
        public void onVolumeChanged(int value) {
            // Callbacks walk a copy of the list, so registering or unregistering from inside a
            // callback, or from another thread during delivery, does not break the loop.
            for (ISoundListener listener : new ArrayList<>(mISoundListenerList)) {
                try {
                    // A listener that throws something other than RemoteException ends the loop,
                    // and the exception leaves the callback, so later listeners miss that event.
                    listener.onVolumeChanged(value);
                } catch (RemoteException e) {
                    // A listener whose call fails is logged, and dropped once its process is
                    // dead. Later listeners still receive the event.
                    Log.w(TAG, "onVolumeChanged: listener call failed", e);
                    // Removing the last listener this way does not unregister the callback from
                    // the ADV helper. That happens only in unRegisterSoundListener once the list
                    // is empty.
                    if (e instanceof DeadObjectException) mISoundListenerList.remove(listener);
                }
            }
        }

        // Same fan-out, copy-then-iterate and failure handling as onVolumeChanged, carrying the
        // new mute state.
        @Override
        public void onMuteStateChanged(boolean isMute) {
            for (ISoundListener listener : new ArrayList<>(mISoundListenerList)) {
                try {
                    listener.onMuteStateChanged(isMute);
                } catch (RemoteException e) {
                    Log.w(TAG, "onMuteStateChanged: listener call failed", e);
                    if (e instanceof DeadObjectException) mISoundListenerList.remove(listener);
                }
            }
        }

        // Same pattern again, for line-out detection events.
        @Override
        public void onLineOutDetected(boolean isLineOutput) {
            for (ISoundListener listener : new ArrayList<>(mISoundListenerList)) {
                try {
                    listener.onLineOutDetected(isLineOutput);
                } catch (RemoteException e) {
                    Log.w(TAG, "onLineOutDetected: listener call failed", e);
                    if (e instanceof DeadObjectException) mISoundListenerList.remove(listener);
                }
            }
        }
    };
}
