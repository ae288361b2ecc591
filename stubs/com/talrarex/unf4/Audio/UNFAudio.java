// Stand-in for the older (3.x) middleware's UNFAudio client (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.Audio;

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
 * Stands in for the middleware's audio client. getInstance hands out one shared object, and each
 * setter and getter only appends its name and arguments to the static CALLS list. It then returns
 * a fixed false or 0, so no sound setting on the device is read or changed, and a caller always
 * sees a failed set and a zero level.
 */
public class UNFAudio {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    private static final UNFAudio sInstance = new UNFAudio();

    public static UNFAudio getInstance() {
        return sInstance;
    }

        public boolean UNFSetBass(int bass) {
            record("UNFSetBass", bass);
            return false;
        }
        public int UNFGetBass() {
            record("UNFGetBass");
            return 0;
        }
        public boolean UNFSetTreble(int treble) {
            record("UNFSetTreble", treble);
            return false;
        }
        public int UNFGetTreble() {
            record("UNFGetTreble");
            return 0;
        }
        public boolean UNFSetBalance(int balance) {
            record("UNFSetBalance", balance);
            return false;
        }
        public int UNFGetBalance() {
            record("UNFGetBalance");
            return 0;
        }
        public boolean UNFSetSoundMode(int soundMode) {
            record("UNFSetSoundMode", soundMode);
            return false;
        }
        public int UNFGetSoundMode() {
            record("UNFGetSoundMode");
            return 0;
        }
        public boolean UNFSetVolume(int value, boolean save) {
            record("UNFSetVolume", value, save);
            return false;
        }
        public int UNFGetVolume() {
            record("UNFGetVolume");
            return 0;
        }
        public boolean UNFSetMuteState(boolean state, boolean show) {
            record("UNFSetMuteState", state, show);
            return false;
        }
        public boolean UNFGetMuteState() {
            record("UNFGetMuteState");
            return false;
        }
        public boolean UNFSetEQ(int eqNO, int value) {
            record("UNFSetEQ", eqNO, value);
            return false;
        }
        public int UNFGetEQ(int eqNO) {
            record("UNFGetEQ", eqNO);
            return 0;
        }
        public boolean UNFSetLineOutState(int mode) {
            record("UNFSetLineOutState", mode);
            return false;
        }
        public int UNFGetLineOutState() {
            record("UNFGetLineOutState");
            return 0;
        }
        public boolean UNFSetAudioOutputState(int state) {
            record("UNFSetAudioOutputState", state);
            return false;
        }
        public int UNFGetAudioOutputState() {
            record("UNFGetAudioOutputState");
            return 0;
        }
        public boolean UNFSetSystemVolumeMode(int mode) {
            record("UNFSetSystemVolumeMode", mode);
            return false;
        }
        public int UNFGetSystemVolumeMode() {
            record("UNFGetSystemVolumeMode");
            return 0;
        }
        public boolean UNFSetAvcMode(boolean enable) {
            record("UNFSetAvcMode", enable);
            return false;
        }
        public boolean UNFGetAvcMode() {
            record("UNFGetAvcMode");
            return false;
        }
        public boolean UNFSetSpdifMode(int mode) {
            record("UNFSetSpdifMode", mode);
            return false;
        }
        public int UNFGetSpdifMode() {
            record("UNFGetSpdifMode");
            return 0;
        }
        public boolean UNFGetHeadset() {
            record("UNFGetHeadset");
            return false;
        }
        public int UNFGetEarphoneVol() {
            record("UNFGetEarphoneVol");
            return 0;
        }
        public boolean UNFSetEarphoneVol(int volume) {
            record("UNFSetEarphoneVol", volume);
            return false;
        }
        public boolean UNFSetVolumeUp() {
            record("UNFSetVolumeUp");
            return false;
        }
        public boolean UNFSetVolumeDown() {
            record("UNFSetVolumeDown");
            return false;
        }
}
