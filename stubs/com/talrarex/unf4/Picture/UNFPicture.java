// Stand-in for the older (3.x) middleware's UNFPicture client (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.Picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.bean.*;
import xbh.platform.aidl.listener.*;
import com.talrarex.sdk_interface.sdk_listener.*;

public class UNFPicture {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    private static final UNFPicture sInstance = new UNFPicture();

    public static UNFPicture getInstance() {
        return sInstance;
    }

        public boolean UNFEnableBacklight(boolean a0) {
            record("UNFEnableBacklight", a0);
            return false;
        }
        public boolean UNFIsBacklightEnable() {
            record("UNFIsBacklightEnable");
            return false;
        }
        public boolean UNFEnableExtBacklight(boolean a0) {
            record("UNFEnableExtBacklight", a0);
            return false;
        }
        public boolean UNFIsExtBacklightEnable() {
            record("UNFIsExtBacklightEnable");
            return false;
        }
        public boolean UNFSetExtBacklight(int a0) {
            record("UNFSetExtBacklight", a0);
            return false;
        }
        public int UNFGetExtBacklight() {
            record("UNFGetExtBacklight");
            return 0;
        }
        public int UNFGetBacklightMode() {
            record("UNFGetBacklightMode");
            return 0;
        }
        public boolean UNFSetBacklight(int a0) {
            record("UNFSetBacklight", a0);
            return false;
        }
        public int UNFGetBacklight() {
            record("UNFGetBacklight");
            return 0;
        }
        public int UNFSetNavBar(boolean a0) {
            record("UNFSetNavBar", a0);
            return 0;
        }
        public int UNFGetNavBar() {
            record("UNFGetNavBar");
            return 0;
        }
        public int UNFSetStatusBar(boolean a0) {
            record("UNFSetStatusBar", a0);
            return 0;
        }
        public int UNFGetStatusBar() {
            record("UNFGetStatusBar");
            return 0;
        }
}
