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

        public boolean UNFSilentInstallApp(String apkPath) {
            record("UNFSilentInstallApp", apkPath);
            return false;
        }
        public boolean UNFSilentUninstallApp(String packageName) {
            record("UNFSilentUninstallApp", packageName);
            return false;
        }
        public boolean UNFKillRunningApp(String packageName) {
            record("UNFKillRunningApp", packageName);
            return false;
        }
        public boolean UNFClearApplicationCacheData(String packageName) {
            record("UNFClearApplicationCacheData", packageName);
            return false;
        }
        public boolean UNFClearApplicationUserData(String packageName) {
            record("UNFClearApplicationUserData", packageName);
            return false;
        }
        public String UNFGetPowerProtect() {
            record("UNFGetPowerProtect");
            return null;
        }
        public void UNFSetPowerProtect(String packageName) {
            record("UNFSetPowerProtect", packageName);
        }
        public void UNFSetAppProtect(String packageName, int seconds) {
            record("UNFSetAppProtect", packageName, seconds);
        }
        public boolean UNFSilentInstallAppStart(String uri, boolean start) {
            record("UNFSilentInstallAppStart", uri, start);
            return false;
        }
}
