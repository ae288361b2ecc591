/*
 * Identifies the handheld model from Build.DEVICE and Build.MODEL against fixed model lists, and
 * hands APK installation to a broadcast when the model allows it. Each model check tests both
 * fields and is true if either one matches. The plain lists use case-insensitive substring
 * matching through isContain, while isSupport7B and installValidDevice use exact case-insensitive
 * matching through isEquals. install chains these checks: an empty path, a model outside
 * DEVICES_INSTALL or a missing file each report installFail, and otherwise the path goes out in a
 * broadcast. It also reads the initial display density by reflection and checks Build.MANUFACTURER
 * against a fixed list.
 */
package com.sf.appUpdater.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;

public class HHTUtils {

    //支持的手持设备型号
    public static final String[] DEVICES_VALID = {"HHT7AX", "HHT7AG", "HHT7BX", "HHT7BG", "HHT7AGN", "HHT7BGN", "HHT7A",
            "HHT7B", "HHT6A", "HHT6C", "HHT6D", "HHT8B", "HHT8C", "HHT8D", "SFPAD"};

    /**
     * Used with substring matching, so an entry such as HHT7A also matches any longer name that
     * contains it, for example HHT7AGN.
     */
    private static final String[] DEVICES_VALID_7_6 = {"HHT7AX", "HHT7AG", "HHT7BX", "HHT7BG", "HHT7AGN",
            "HHT7BGN", "HHT7A", "HHT7AS", "HHT7B", "HHT6A", "HHT6C", "HHT6D"};

    /**
     * 8系列设备
     */
    private static final String[] DEVICES_VALID_8 = {"HHT8B", "HHT8C", "HHT8D"};

    /**
     * installValidDevice matches these exactly, ignoring case, so only these two names allow
     * install; HHT7AGN does not qualify even though it contains HHT7A.
     */
    private static final String[] DEVICES_INSTALL = {"HHT7A", "HHT7B"};

    /**
     * isSupport7B matches these exactly, ignoring case.
     */
    private static final String[] DEVICES_VALID_7B = {"HHT7B", "HHT7BS", "HHT7BX", "HHT7BG", "HHT7BGN"};


    /**
     * Every comparison here is exact and ignores case. The two X models are checked on
     * Build.DEVICE only, while SFPAD counts on either DEVICE or MODEL.
     */
    public static boolean is7InnerDevice() {
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        return "HHT7BX".equalsIgnoreCase(device)
                || "HHT7AX".equalsIgnoreCase(device)
                || "SFPAD".equalsIgnoreCase(device)
                || "SFPAD".equalsIgnoreCase(model);
    }


    /**
     * 安装apk
     *
     * @param Filepath apk文件路径
     */
    public static void install(Context context, String Filepath, Callback onInstaller) {
        // A null or empty path fails before any device check. onInstaller is called on every
        // failure path without a null check, so it must be non-null.
        if (TextUtils.isEmpty(Filepath)) {
            onInstaller.installFail();
            return;
        }
        if (installValidDevice()) {
            if (new File(Filepath).exists()) {//判断下载更新文件是否存在
                // Success gives no callback; the install itself is left to whichever receiver
                // handles the broadcast.
                sendBroadcast2AppStore(Filepath, context);
            } else
                onInstaller.installFail();
        } else
            onInstaller.installFail();
    }


    public static boolean validDevice() {
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        // This is a substring match on either field. A DEVICE of "hht8c_x" uppercases to HHT8C_X,
        // which contains HHT8C, so this returns true.
        return HHTUtils.isContain(device, DEVICES_VALID) || HHTUtils.isContain(model, DEVICES_VALID);

    }

    /**
     * Runs the same check against a list supplied by the caller; a null or empty list makes it
     * false.
     */
    public static boolean validDevice(String[] deviceTypes) {
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        return HHTUtils.isContain(device, deviceTypes) || HHTUtils.isContain(model, deviceTypes);

    }


    public static boolean valid6_7_Device() {
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        return HHTUtils.isContain(device, DEVICES_VALID_7_6) || HHTUtils.isContain(model, DEVICES_VALID_7_6);
    }

    public static boolean valid8_Device() {
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        return HHTUtils.isContain(device, DEVICES_VALID_8) || HHTUtils.isContain(model, DEVICES_VALID_8);
    }

    //校验设备名是否包含列表中的某个型号（忽略大小写）
    public static boolean isContain(String deviceName, String[] models) {
        // An empty name or an empty list returns false. Each candidate is uppercased without a
        // null check, so no entry may be null.
        if (TextUtils.isEmpty(deviceName)) return false;
        if (models == null || models.length <= 0) return false;
        String deviceNameUP = deviceName.toUpperCase();
        for (String candidate : models) {
            if (deviceNameUP.contains(candidate.toUpperCase())) {
                return true;
            }
        }
        return false;
    }


    public static boolean isSupport7B() {
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        return HHTUtils.isEquals(device, DEVICES_VALID_7B) || HHTUtils.isEquals(model, DEVICES_VALID_7B);
    }

    public static boolean installValidDevice() {
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        return HHTUtils.isEquals(device, DEVICES_INSTALL) || HHTUtils.isEquals(model, DEVICES_INSTALL);

    }

    private static boolean isEquals(String deviceName, String[] models) {
        if (TextUtils.isEmpty(deviceName)) return false;
        if (models == null || models.length <= 0) return false;
        String deviceNameUP = deviceName.toUpperCase();
        for (String candidate : models) {
            // This is whole-string equality after uppercasing. "hht7b" matches HHT7B, but
            // "HHT7BGN" does not match HHT7B.
            if (deviceNameUP.equals(candidate.toUpperCase())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取设备默认 density dpi
     * return 默认density，失败返回 -1
     */
    public static int getDefaultDisplayDensity() {
        try {
            Class windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerServiceMethod = windowManagerGlobalClass.getMethod("getWindowManagerService");
            getWindowManagerServiceMethod.setAccessible(true);
            Object iWindowManager = getWindowManagerServiceMethod.invoke(windowManagerGlobalClass);
            Method getInitialDisplayDensityMethod = iWindowManager.getClass().getMethod("getInitialDisplayDensity", int.class);
            getInitialDisplayDensityMethod.setAccessible(true);
            // Display id 0 is the default display, so this is the density that display started
            // with.
            return (int) getInitialDisplayDensityMethod.invoke(iWindowManager, 0);
        } catch (Exception e) {
            // Any reflection failure lands here, including a class or method that this Android
            // version lacks, and the method then returns -1.
            e.printStackTrace();
        }
        return -1;
    }

    public static boolean isAndroidSource() {
        // True when Build.MANUFACTURER equals any of five fixed names, ignoring case.
        return "EASTAEON".equalsIgnoreCase(Build.MANUFACTURER)
                || "NEWLAND".equalsIgnoreCase(Build.MANUFACTURER)
                || "AEON".equalsIgnoreCase(Build.MANUFACTURER)
                || "ALPS".equalsIgnoreCase(Build.MANUFACTURER)
                || "SEUIC".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void sendBroadcast2AppStore(String Filepath, Context context) {
        Intent intent = new Intent();
        // Any receiver registered for this action gets the caller's package name, an empty
        // versionName and the APK path as extras.
        intent.setAction("com.sf.appstore.INSTALL_PROXY");
        //包名
        intent.putExtra("packageName", context.getPackageName());
        //版本号
        intent.putExtra("versionName", "");
        //app path
        intent.putExtra("filePath", Filepath);
        context.sendBroadcast(intent);
    }

    /**
     * Reports failures only; there is no success callback.
     */
    public interface Callback {
        void installFail();
    }

}
