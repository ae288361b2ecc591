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

        public boolean UNFSetBooleanDataFromProvider(String a0, boolean a1) {
            record("UNFSetBooleanDataFromProvider", a0, a1);
            return false;
        }
        public boolean UNFGetBooleanDataFromProvider(String a0, boolean a1) {
            record("UNFGetBooleanDataFromProvider", a0, a1);
            return false;
        }
        public boolean UNFSetFloatDataFromProvider(String a0, float a1) {
            record("UNFSetFloatDataFromProvider", a0, a1);
            return false;
        }
        public float UNFGetFloatDataFromProvider(String a0, float a1) {
            record("UNFGetFloatDataFromProvider", a0, a1);
            return 0;
        }
        public boolean UNFSetIntDataFromProvider(String a0, int a1) {
            record("UNFSetIntDataFromProvider", a0, a1);
            return false;
        }
        public int UNFGetIntDataFromProvider(String a0, int a1) {
            record("UNFGetIntDataFromProvider", a0, a1);
            return 0;
        }
        public boolean UNFSetStringDataFromProvider(String a0, String a1) {
            record("UNFSetStringDataFromProvider", a0, a1);
            return false;
        }
        public String UNFGetStringDataFromProvider(String a0) {
            record("UNFGetStringDataFromProvider", a0);
            return null;
        }
        public boolean UNFSetStringSystemProperties(String a0, String a1) {
            record("UNFSetStringSystemProperties", a0, a1);
            return false;
        }
        public String UNFGetStringSystemProperties(String a0) {
            record("UNFGetStringSystemProperties", a0);
            return null;
        }
        public String UNFGetStringSystemProperties(String a0, String a1) {
            record("UNFGetStringSystemProperties", a0, a1);
            return null;
        }
        public int UNFGetIntSystemProperties(String a0, int a1) {
            record("UNFGetIntSystemProperties", a0, a1);
            return 0;
        }
        public long UNFGetLongSystemProperties(String a0, long a1) {
            record("UNFGetLongSystemProperties", a0, a1);
            return 0;
        }
        public boolean UNFGetBooleanSystemProperties(String a0, boolean a1) {
            record("UNFGetBooleanSystemProperties", a0, a1);
            return false;
        }
}
