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

/**
 * Stands in for the middleware's picture and backlight client. Each method only records its call
 * in CALLS and returns a fixed false or 0, so backlight, navigation bar and status bar state are
 * never read or changed.
 */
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

        public boolean UNFEnableBacklight(boolean enable) {
            record("UNFEnableBacklight", enable);
            return false;
        }
        public boolean UNFIsBacklightEnable() {
            record("UNFIsBacklightEnable");
            return false;
        }
        public boolean UNFEnableExtBacklight(boolean enable) {
            record("UNFEnableExtBacklight", enable);
            return false;
        }
        public boolean UNFIsExtBacklightEnable() {
            record("UNFIsExtBacklightEnable");
            return false;
        }
        public boolean UNFSetExtBacklight(int backlight) {
            record("UNFSetExtBacklight", backlight);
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
        public boolean UNFSetBacklight(int level) {
            record("UNFSetBacklight", level);
            return false;
        }
        public int UNFGetBacklight() {
            record("UNFGetBacklight");
            return 0;
        }
        public int UNFSetNavBar(boolean show) {
            record("UNFSetNavBar", show);
            return 0;
        }
        public int UNFGetNavBar() {
            record("UNFGetNavBar");
            return 0;
        }
        public int UNFSetStatusBar(boolean show) {
            record("UNFSetStatusBar", show);
            return 0;
        }
        public int UNFGetStatusBar() {
            record("UNFGetStatusBar");
            return 0;
        }
}
