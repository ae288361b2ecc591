/*
 * Routes app-management requests to one of three backends, chosen per call from UserAPI's
 * middleware version code: UNFAppCommon for MW_VER_3, the app-comm interface of the XbhAidlApi
 * singleton for MW_VER_4, and otherwise the ADV app-comm helper from UserAPI's ADV API manager.
 * Every method reads the version code again, so a change in UserAPI takes effect on the next call.
 * Some v3 paths read or write system properties through DatabaseHelper's static helpers instead,
 * and six operations have no v3 backend and return a fixed value there. RemoteException from the
 * v4 service is caught and printed, never rethrown, so callers get fallback values rather than
 * errors.
 */
package com.talrarex.sdk4_adv.appcomm;

import android.os.RemoteException;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.sdk4_adv.database.DatabaseHelper;
import com.talrarex.unf4.AppComm.UNFAppCommon;

import xbh.platform.aidl.XbhAidlApi;

public class AppCommHelper {

    private static final String TAG = "XBH-SDK-AppCommHelper";

    private DatabaseHelper databaseHelper;

    public AppCommHelper() {
        databaseHelper = new DatabaseHelper();
    }

    /**
     * In v4 the service call's result isn't read, so the method reports true unless the call
     * throws RemoteException; in the default path a missing ADV manager or helper also yields
     * true, so true here only means no error was seen.
     */
    public boolean silentInstallApp(String apkPath) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFAppCommon.getInstance().UNFSilentInstallApp(apkPath);
            }
            // The v4 interface is fetched from the XbhAidlApi singleton on each call, not kept in
            // a field.
            case UserAPI.MW_VER_4: {
                try {
                    XbhAidlApi.getInstance().getAppCommInterface().silentInstallApp(apkPath);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            // Reached only after a v4 call that didn't throw; control leaves the switch and hits
            // the trailing return true.
            break;
            default: {
                // Both null checks run before the call, so a device without the ADV manager gets
                // true rather than a NullPointerException.
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return true;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().silentInstallApp(apkPath);
            }
        }
        return true;
    }

    /**
     * Same shape as silentInstallApp: v3 returns UNF's result, v4 returns true unless
     * RemoteException is thrown, and default returns true when no ADV helper is available.
     */
    public boolean silentUninstallApp(String packageName) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFAppCommon.getInstance().UNFSilentUninstallApp(packageName);
            }
            case UserAPI.MW_VER_4: {
                try {
                    XbhAidlApi.getInstance().getAppCommInterface().silentUninstallApp(packageName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return true;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().silentUninstallApp(packageName);
            }
        }
        return true;
    }

    /**
     * Follows the silentInstallApp pattern; for v4, only a RemoteException turns the result to
     * false.
     */
    public boolean killRunningApp(String packageName) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFAppCommon.getInstance().UNFKillRunningApp(packageName);
            }
            case UserAPI.MW_VER_4: {
                try {
                    XbhAidlApi.getInstance().getAppCommInterface().killRunningApp(packageName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return true;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().killRunningApp(packageName);
            }
        }
        return true;
    }

    /**
     * Same routing and fallbacks as killRunningApp; in v4 only a RemoteException gives false.
     */
    public boolean clearApplicationCacheData(String packageName) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFAppCommon.getInstance().UNFClearApplicationCacheData(packageName);
            }
            case UserAPI.MW_VER_4: {
                try {
                    XbhAidlApi.getInstance().getAppCommInterface().clearApplicationCacheData(packageName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return true;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().clearApplicationCacheData(packageName);
            }
        }
        return true;
    }

    /**
     * Unlike the four calls above, v4 returns the service's own result, and both a missing ADV
     * helper and a RemoteException give false.
     */
    public boolean clearApplicationUserData(String packageName) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFAppCommon.getInstance().UNFClearApplicationUserData(packageName);
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().clearApplicationUserData(packageName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // After a caught RemoteException, control breaks out of the switch to the trailing
            // return false.
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().clearApplicationUserData(packageName);
            }
        }
        return false;
    }

    /**
     * v3 has no thumbnail source and returns null; v4 returns the service's string, and a
     * RemoteException or a missing ADV helper also yields null. taskId and isReducedResolution
     * pass through unchanged.
     */
    public String getAppTaskThumbnail(int taskId, boolean isReducedResolution) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return null;
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().getAppTaskThumbnail(taskId,isReducedResolution);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return null;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().getAppTaskThumbnail(taskId,isReducedResolution);
            }
        }
        return null;
    }

    /**
     * No v3 backend, so v3 always gets false; v4 and default return their backend's answer, with
     * false on RemoteException or a missing ADV helper.
     */
    public boolean removeAppTask(int taskId) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return false;
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().removeAppTask(taskId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().removeAppTask(taskId);
            }
        }
        return false;
    }

    /**
     * Same fixed v3 false and the same fallbacks as removeAppTask.
     */
    public boolean updateTaskSnapshot() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return false;
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().updateTaskSnapshot();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().updateTaskSnapshot();
            }
        }
        return false;
    }

    /**
     * Launch by package name is wired only for v4 and the ADV helper; v3 returns false without
     * trying a launch.
     */
    public boolean startAppByPackageName(String packageName) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return false;
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().startAppByPackageName(packageName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().startAppByPackageName(packageName);
            }
        }
        return false;
    }

    /**
     * v3 can't change the install ban and reports false; v4 and default return their backend's
     * result for the requested status.
     */
    public boolean setForbidInstallAppsStatus(boolean status) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return false;
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().setForbidInstallAppsStatus(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().setForbidInstallAppsStatus(status);
            }
        }
        return false;
    }

    /**
     * false is also what v3, a RemoteException and a missing ADV helper return, so a caller can't
     * tell "not forbidden" from "unknown".
     */
    public boolean getForbidInstallAppsStatus() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return false;
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().getForbidInstallAppsStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().getForbidInstallAppsStatus();
            }
        }
        return false;
    }

    /**
     * For v3 the source depends on the chip type: if ro.product.chip.type contains the substring
     * 2381, UNFAppCommon answers; otherwise persist.sys.bootApk is read with an empty-string
     * default. For example, a chip type without 2381 takes the property path.
     */
    public String getPowerProtect() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                // An unset chip-type property is read as an empty string, which contains no 2381
                // and so selects the property path.
                boolean is2381 = DatabaseHelper.getStringSystemProperties("ro.product.chip.type","").contains("2381");
                return is2381 ? UNFAppCommon.getInstance().UNFGetPowerProtect() : DatabaseHelper.getStringSystemProperties("persist.sys.bootApk", "");
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().getPowerProtect();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return "";
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().getPowerProtect();
            }
        }
        // Reached from v4 after a RemoteException; the empty string matches the default path's
        // fallback for a missing ADV helper.
        return "";
    }

    /**
     * For v3 the write target is chosen by the same chip-type test as getPowerProtect, so a value
     * set here is read back by that getter's matching branch.
     */
    public void setPowerProtect(String packageName) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                boolean is2381 = DatabaseHelper.getStringSystemProperties("ro.product.chip.type","").contains("2381");
                if (is2381){
                    UNFAppCommon.getInstance().UNFSetPowerProtect(packageName);
                }else{
                    DatabaseHelper.setSystemProperties("persist.sys.bootApk", packageName);
                }
            }
            // falls through: v3 also forwards the setting to the platform service
            case UserAPI.MW_VER_4: {
                try {
                    XbhAidlApi.getInstance().getAppCommInterface().setPowerProtect(packageName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                // With no ADV helper, the request is dropped and the method returns without any
                // signal.
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return;
                }
                UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().setPowerProtect(packageName);
            }
        }
    }

    /**
     * v3 reads persist.lgo.nooperateStartPkg directly, with no chip test; setAppProtect's v3
     * property branch writes that same key.
     */
    public String getAppProtectPackageName() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return DatabaseHelper.getStringSystemProperties("persist.lgo.nooperateStartPkg", "");
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().getAppProtectPackageName();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return "";
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().getAppProtectPackageName();
            }
        }
        return "";
    }

    /**
     * v3 picks between UNFAppCommon and system properties by testing whether
     * ro.product.customer.model contains 2381; v4 and default hand both arguments to their
     * backend.
     */
    public void setAppProtect(String packageName,int seconds) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                boolean is2381 = DatabaseHelper.getStringSystemProperties("ro.product.customer.model","").contains("2381");
                if (is2381){
                    UNFAppCommon.getInstance().UNFSetAppProtect(packageName,seconds);
                }else{
                    // In the property branch each argument is optional: a null packageName or 0
                    // seconds leaves that property as it was. For example, (null, 30) writes only
                    // persist.lgo.keepNopAliveTimeSec = "30".
                    if (packageName != null) {
                        DatabaseHelper.setSystemProperties("persist.lgo.nooperateStartPkg", packageName);
                    }
                    if (seconds != 0) {
                        DatabaseHelper.setSystemProperties("persist.lgo.keepNopAliveTimeSec", Integer.toString(seconds));
                    }
                }
            }
            // Unlike setPowerProtect, v3 stops here and does not also call the v4 service.
            break;
            case UserAPI.MW_VER_4: {
                try {
                    XbhAidlApi.getInstance().getAppCommInterface().setAppProtect(packageName,seconds);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return;
                }
                UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().setAppProtect(packageName,seconds);
            }
        }
    }

    /**
     * The timeout comes back as a string; for v3 it is the persist.lgo.keepNopAliveTimeSec
     * property, for example "30" after setAppProtect(pkg, 30) took the property branch.
     */
    public String getAppProtectTime() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return DatabaseHelper.getStringSystemProperties("persist.lgo.keepNopAliveTimeSec", "");
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().getAppProtectTime();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return "";
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().getAppProtectTime();
            }
        }
        return "";
    }

    /**
     * Every backend is wired here, v3 included through UNFAppCommon; uri and start pass through
     * unchanged, and a v4 RemoteException or a missing ADV helper gives false.
     */
    public boolean silentInstallAppStart(String uri, boolean start) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3: {
                return UNFAppCommon.getInstance().UNFSilentInstallAppStart(uri,start);
            }
            case UserAPI.MW_VER_4: {
                try {
                    return XbhAidlApi.getInstance().getAppCommInterface().silentInstallAppStart(uri,start);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (UserAPI.getInstance().getAdvApiManager() == null || UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVAppCommHelper().silentInstallAppStart(uri,start);
            }
        }
        return false;
    }
}
