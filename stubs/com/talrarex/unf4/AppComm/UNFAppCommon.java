// Stand-in for the older (3.x) middleware's UNFAppCommon client (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.AppComm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.bean.*;
import xbh.platform.aidl.listener.*;
import com.talrarex.sdk_interface.sdk_listener.*;

public class UNFAppCommon {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    private static final UNFAppCommon sInstance = new UNFAppCommon();

    public static UNFAppCommon getInstance() {
        return sInstance;
    }

        public boolean UNFSilentInstallApp(String a0) {
            record("UNFSilentInstallApp", a0);
            return false;
        }
        public boolean UNFSilentUninstallApp(String a0) {
            record("UNFSilentUninstallApp", a0);
            return false;
        }
        public boolean UNFKillRunningApp(String a0) {
            record("UNFKillRunningApp", a0);
            return false;
        }
        public boolean UNFClearApplicationCacheData(String a0) {
            record("UNFClearApplicationCacheData", a0);
            return false;
        }
        public boolean UNFClearApplicationUserData(String a0) {
            record("UNFClearApplicationUserData", a0);
            return false;
        }
        public String UNFGetPowerProtect() {
            record("UNFGetPowerProtect");
            return null;
        }
        public void UNFSetPowerProtect(String a0) {
            record("UNFSetPowerProtect", a0);
        }
        public void UNFSetAppProtect(String a0, int a1) {
            record("UNFSetAppProtect", a0, a1);
        }
        public boolean UNFSilentInstallAppStart(String a0, boolean a1) {
            record("UNFSilentInstallAppStart", a0, a1);
            return false;
        }
}
