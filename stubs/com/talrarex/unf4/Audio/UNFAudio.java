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

        public boolean UNFSetBass(int a0) {
            record("UNFSetBass", a0);
            return false;
        }
        public int UNFGetBass() {
            record("UNFGetBass");
            return 0;
        }
        public boolean UNFSetTreble(int a0) {
            record("UNFSetTreble", a0);
            return false;
        }
        public int UNFGetTreble() {
            record("UNFGetTreble");
            return 0;
        }
        public boolean UNFSetBalance(int a0) {
            record("UNFSetBalance", a0);
            return false;
        }
        public int UNFGetBalance() {
            record("UNFGetBalance");
            return 0;
        }
        public boolean UNFSetSoundMode(int a0) {
            record("UNFSetSoundMode", a0);
            return false;
        }
        public int UNFGetSoundMode() {
            record("UNFGetSoundMode");
            return 0;
        }
        public boolean UNFSetVolume(int a0, boolean a1) {
            record("UNFSetVolume", a0, a1);
            return false;
        }
        public int UNFGetVolume() {
            record("UNFGetVolume");
            return 0;
        }
        public boolean UNFSetMuteState(boolean a0, boolean a1) {
            record("UNFSetMuteState", a0, a1);
            return false;
        }
        public boolean UNFGetMuteState() {
            record("UNFGetMuteState");
            return false;
        }
        public boolean UNFSetEQ(int a0, int a1) {
            record("UNFSetEQ", a0, a1);
            return false;
        }
        public int UNFGetEQ(int a0) {
            record("UNFGetEQ", a0);
            return 0;
        }
        public boolean UNFSetLineOutState(int a0) {
            record("UNFSetLineOutState", a0);
            return false;
        }
        public int UNFGetLineOutState() {
            record("UNFGetLineOutState");
            return 0;
        }
        public boolean UNFSetAudioOutputState(int a0) {
            record("UNFSetAudioOutputState", a0);
            return false;
        }
        public int UNFGetAudioOutputState() {
            record("UNFGetAudioOutputState");
            return 0;
        }
        public boolean UNFSetSystemVolumeMode(int a0) {
            record("UNFSetSystemVolumeMode", a0);
            return false;
        }
        public int UNFGetSystemVolumeMode() {
            record("UNFGetSystemVolumeMode");
            return 0;
        }
        public boolean UNFSetAvcMode(boolean a0) {
            record("UNFSetAvcMode", a0);
            return false;
        }
        public boolean UNFGetAvcMode() {
            record("UNFGetAvcMode");
            return false;
        }
        public boolean UNFSetSpdifMode(int a0) {
            record("UNFSetSpdifMode", a0);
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
        public boolean UNFSetEarphoneVol(int a0) {
            record("UNFSetEarphoneVol", a0);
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
