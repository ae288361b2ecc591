// Stand-in for the older (3.x) middleware's UNFDatabase client (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.Dao;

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
 * Stands in for the middleware's settings and system-property client. Each method only records its
 * call in CALLS and returns a fixed false, 0 or null. The getters ignore their defaultVal
 * argument, so a caller passing a default gets 0, false or null instead of that default.
 */
public class UNFDatabase {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    private static final UNFDatabase sInstance = new UNFDatabase();

    public static UNFDatabase getInstance() {
        return sInstance;
    }

        public boolean UNFSetBooleanDataFromProvider(String name, boolean value) {
            record("UNFSetBooleanDataFromProvider", name, value);
            return false;
        }
        public boolean UNFGetBooleanDataFromProvider(String name, boolean defaultVal) {
            record("UNFGetBooleanDataFromProvider", name, defaultVal);
            return false;
        }
        public boolean UNFSetFloatDataFromProvider(String name, float value) {
            record("UNFSetFloatDataFromProvider", name, value);
            return false;
        }
        public float UNFGetFloatDataFromProvider(String name, float defaultVal) {
            record("UNFGetFloatDataFromProvider", name, defaultVal);
            return 0;
        }
        public boolean UNFSetIntDataFromProvider(String name, int value) {
            record("UNFSetIntDataFromProvider", name, value);
            return false;
        }
        public int UNFGetIntDataFromProvider(String name, int defaultVal) {
            record("UNFGetIntDataFromProvider", name, defaultVal);
            return 0;
        }
        public boolean UNFSetStringDataFromProvider(String name, String value) {
            record("UNFSetStringDataFromProvider", name, value);
            return false;
        }
        public String UNFGetStringDataFromProvider(String name) {
            record("UNFGetStringDataFromProvider", name);
            return null;
        }
        public boolean UNFSetStringSystemProperties(String key, String value) {
            record("UNFSetStringSystemProperties", key, value);
            return false;
        }
        public String UNFGetStringSystemProperties(String key) {
            record("UNFGetStringSystemProperties", key);
            return null;
        }
        public String UNFGetStringSystemProperties(String key, String defaultVal) {
            record("UNFGetStringSystemProperties", key, defaultVal);
            return null;
        }
        public int UNFGetIntSystemProperties(String key, int defaultVal) {
            record("UNFGetIntSystemProperties", key, defaultVal);
            return 0;
        }
        public long UNFGetLongSystemProperties(String key, long defaultVal) {
            record("UNFGetLongSystemProperties", key, defaultVal);
            return 0;
        }
        public boolean UNFGetBooleanSystemProperties(String key, boolean defaultVal) {
            record("UNFGetBooleanSystemProperties", key, defaultVal);
            return false;
        }
}
