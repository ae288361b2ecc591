/*
 * Static helpers that read device identity, network, screen, storage and model facts from Android
 * system services, Build fields and system properties. Several getters keep their first usable
 * result in a static field, so later calls skip the lookup. getDevMd5 chains makeDeviceInfo,
 * genDevId and tranferUUID. Together they join the platform, two system properties and getIMEI
 * into one string, hash it to a name-based UUID and keep only its last group. When getIMEI has
 * nothing cached, makeDeviceInfo reads the application context held by LogUploadManager.
 */
package com.sf.leafnet.loguploader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.sf.leafnet.loguploader.mgr.LogUploadManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 获取设备 信息工具类
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";

    /**
     * Cache for getIMEI. Once it holds any non-null value, even an empty string, getIMEI returns
     * it without another lookup.
     */
    private static String sDeviceId;

    /**
     * Result of getDevMd5. It is filled once, inside a block synchronized on DeviceUtil.class.
     */
    private static String sMd5;

    /**
     * Cached, truncated Build.MODEL from getBuildModel. An empty model is not cached, so it is
     * read again on the next call.
     */
    private static String sDeviceModel;
    private static String sModelAndSdkInt;
    private static String sRelease;
    private static String sPlatform;
    /**
     * Zero means not read yet. getBuildSdkInt replaces it with Build.VERSION.SDK_INT on first use.
     */
    private static int sSdkInt;

    /**
     * Read by isNotCamera directly and by isInnerMachine together with isOpenCamera. No assignment
     * to it appears in this class.
     */
    private static boolean isInnerMachine = false;
    /**
     * Written only through setOpenCamera. While it is true, isInnerMachine returns false.
     */
    private static boolean isOpenCamera = false;

    /**
     * Throwing here stops instances from being made, even through reflection, so every member is
     * used statically.
     */
    private DeviceUtil() {
        throw new IllegalStateException("DeviceUtil class");
    }

    //获取ip
    public static String getIp() {
        // Walks the interfaces and their addresses in enumeration order and returns the first
        // non-loopback address. It may be IPv6, unlike the mobile branch of getIPAddress. Any
        // exception is logged and gives an empty string.
        try {
            Enumeration<NetworkInterface> enNetI =
                    NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "DeviceUtil # getIp error:" + e);
        }

        return "";
    }

    /**
     * 获取IMSI : 运营商的序列号
     */
    public static String getIMSI(Context mContext) {
        // Returns the same value as getSubscriberId.
        TelephonyManager telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }

    /**
     * A non-empty serial from getTerminalSN takes priority and is returned with a fixed prefix.
     * Otherwise the telephony device ID is returned, or an empty string if that lookup threw.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";

        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            Log.e(TAG, "DeviceUtil # getDeviceId error:" + e);
        }

        if (!TextUtils.isEmpty(getTerminalSN(context))) {
            return "HHT5_" + getTerminalSN(context);
        }
        return deviceId;
    }

    /**
     * 获取deviceid，为空时返回android id
     */
    public static String getDeviceIdNew(Context context) {
        // Falls back to ANDROID_ID only when the telephony device ID is null or empty.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(tm.getDeviceId())) {
            return DeviceUtil.getAndroidId(context);
        }
        return tm.getDeviceId();
    }

    /**
     * 获取客户唯一标识符IMSI
     */
    public static String getSubscriberId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }

    /**
     * 获取 MAC地址
     */
    public static String getMacAddress(Context context) {
        // Uses the application context to obtain WifiManager. A missing manager or connection info
        // gives an empty string.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        if (wifiInfo != null) {
            return wifiInfo.getMacAddress();
        }

        return "";
    }

    /**
     * android id
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    /**
     * 设备序列号
     */
    private static String getTerminalSN(Context context) {
        // Calls a TelephonyManager method by reflection and passes the Class object as the
        // receiver, which reflection ignores for a static method. Any failure, including the
        // method not existing, is logged and returns an empty string.
        try {
            Class<?> telephonyClass = Class
                    .forName("android.telephony.TelephonyManager");
            Method method = telephonyClass.getDeclaredMethod("getDsn2",
                    Context.class);
            return (String) method.invoke(telephonyClass, context);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "DeviceUtil # getTerminalSN error:" + e);
        } catch (Exception e) {
            Log.e(TAG, "DeviceUtil # getTerminalSN error:" + e);
        }
        return "";
    }

    /**
     * 连网状况
     */
    public static boolean networkConnected(Context context) {
        // True only when an active network exists and reports itself connected.
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 获取屏幕像素
     *
     * @param context 上下文
     * @return 像素
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm == null ? 0 : dm.widthPixels;
    }

    /**
     * 获取屏幕像素
     *
     * @param context 上下文
     * @return 像素
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm == null ? 0 : dm.heightPixels;
    }

    /**
     * Fills a new DisplayMetrics from the WindowManager's default display. Widths and heights are
     * in pixels.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        //noinspection ConstantConditions
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    /**
     * 是否是机型HHT5
     */
    public static boolean isModelHHT5() {
        // The prefix checks below are case-sensitive and nest. A model matching isHHT6A also
        // matches isModelHHT6 and isModelHHT.
        return getSystemModel().startsWith("HHT5");
    }

    /**
     * 是否是机型HHT6
     */
    public static boolean isModelHHT6() {
        return getSystemModel().startsWith("HHT6");
    }

    /**
     * 是否是HHT6A机型
     */
    public static boolean isHHT6A() {
        return getSystemModel().startsWith("HHT6A");
    }

    public static boolean isModelHHT7() {
        return getSystemModel().startsWith("HHT7");
    }

    /**
     * 是否是HHT7A机型
     */
    public static boolean isHHT7A() {
        return getSystemModel().startsWith("HHT7A");
    }

    /**
     * 是否是HHT7B机型
     */
    public static boolean isHHT7B() {
        return getSystemModel().startsWith("HHT7B");
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 检查是否挂载内置或外置内存卡
     *
     * @param path 指定path为 getExternalFilesDir(null).getParent()获得的路径时:可判断内置存储是否可用;获得的路径为另一路径时:可判断外置存储是否可用.
     */
    public static boolean checkMounted(Context context, String path) {
        // Calls StorageManager.getVolumeState through reflection. A null path, or any reflection
        // or invocation error, returns false. Only a state equal to MEDIA_MOUNTED returns true.
        if (path == null) {
            return false;
        }
        String state = null;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumeStateMethod = sm.getClass().getMethod("getVolumeState", String.class);
            state = (String) getVolumeStateMethod.invoke(sm, path);
        } catch (Exception e) {
            Log.e(TAG, "DeviceUtil # checkMounted error:" + e);
            return false;
        }
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 返回设备全局唯一标识
     */
    public static String getIMEI(Context context) {
        // Below Android O this uses getDeviceId(0), and from O up to P it uses getImei(0). From Q
        // on, neither call is made, so the value comes from ANDROID_ID. For example, on SDK 29 the
        // result is the ANDROID_ID string.
        try {
            if (sDeviceId == null) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        sDeviceId = telephonyManager.getDeviceId(0);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        sDeviceId = telephonyManager.getImei(0);
                    }
                } catch (Exception e) {
                    Log.i(TAG, " getIMEI : " + e);
                }

                // Also covers an exception thrown by the telephony call, since sDeviceId then
                // stays null.
                if (TextUtils.isEmpty(sDeviceId)) {
                    sDeviceId = Settings.System.getString(
                            context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
            }
        } catch (Exception e) {
            // If the context is null, getSystemService throws and lands here. The method then
            // returns whatever sDeviceId holds, possibly null.
            Log.i(TAG, " getIMEI : " + e);
        }
        return sDeviceId;
    }

    /**
     * The check is repeated inside the lock, so two threads racing past the first check compute
     * the value only once.
     */
    public static String getDevMd5() {
        if (TextUtils.isEmpty(sMd5)) {
            synchronized (DeviceUtil.class) {
                if (TextUtils.isEmpty(sMd5)) {
                    sMd5 = tranferUUID(genDevId());
                }
            }
        }

        if (sMd5 == null) {
            throw new NullPointerException("get dev id error");
        }
        return sMd5;
    }

    private static String genDevId() {
        // UUID.nameUUIDFromBytes builds an MD5-based version 3 UUID. The same device info string
        // therefore always yields the same ID.
        String infoString = makeDeviceInfo();
        String ret = null;
        try {
            ret = UUID.
                    nameUUIDFromBytes(infoString.getBytes("utf8")).
                    toString();
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "DeviceUtil # genDevId error:" + e);
        }

        if (ret == null) {
            throw new NullPointerException("FATAL: genDevId # cannot gen device id...");
        }

        return ret;
    }

    private static String makeDeviceInfo() {
        // Fields are joined with "##", and a trailing separator follows the last one. Any null
        // field is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(DeviceUtil.getDevicePlatform());
        sb.append("##");
        sb.append(SystemProp.getProperties("gsm.scril.sf"));
        sb.append("##");
        sb.append(SystemProp.getProperties("gsm.seuic.customid"));
        sb.append("##");
        sb.append(getIMEI(LogUploadManager.getInstance().getApplicationContext()));
        sb.append("##");
        return sb.toString();
    }

    /**
     * 转换UUID，获取其中的关键片段，以"-"为分隔符对原始UUID进行切分，取切分后的第5个元素（最后一个）子串.
     *
     * @param uuid 被处理的UUID
     * @return 被处理UUID的关键片段
     */
    public static String tranferUUID(String uuid) {
        // For example, "123e4567-e89b-12d3-a456-426614174000" splits into five groups and returns
        // "426614174000". An input that does not have exactly five groups is returned unchanged,
        // and null returns null.
        if (uuid == null) {
            return null;
        }

        String[] chunks = uuid.split("-");

        if (chunks.length != 5) {
            return uuid;
        }
        return chunks[4];
    }

    public static String getBuildModel() {
        // A model longer than 20 characters is cut to its first 20; for example, a 25-character
        // name keeps characters 0 to 19. An empty model logs an error and returns null without
        // caching.
        if (TextUtils.isEmpty(sDeviceModel)) {
            String model = Build.MODEL;
            if (TextUtils.isEmpty(model)) {
                Log.e(TAG, "device model is empty.");
                return null;
            }

            if (model.length() > 20) {
                sDeviceModel = model.substring(0, 20);
            } else {
                sDeviceModel = model;
            }

        }
        return sDeviceModel;
    }

    public static int getBuildSdkInt() {
        if (sSdkInt == 0) {
            sSdkInt = Build.VERSION.SDK_INT;
        }
        return sSdkInt;
    }

    public static String getModelAndSdkInt() {
        if (TextUtils.isEmpty(sModelAndSdkInt)) {
            // Gives a result such as "ModelX#29". If getBuildModel returns null, the text
            // "null#29" is built and cached.
            sModelAndSdkInt = DeviceUtil.getBuildModel() + "#" + DeviceUtil.getBuildSdkInt();
        }
        return sModelAndSdkInt;
    }

    public static String getRomRelease() {
        if (TextUtils.isEmpty(sRelease)) {
            sRelease = Build.VERSION.RELEASE;
        }
        return sRelease;
    }

    /**
     * 获取设备的platform
     */
    public static String getDevicePlatform() {
        // An empty or null property result is not kept, so the property is read again on the next
        // call.
        if (TextUtils.isEmpty(sPlatform)) {
            sPlatform = SystemProp.getProperties("ro.board.platform");
        }
        return sPlatform;
    }

    public static void setOpenCamera(boolean isOpen) {
        isOpenCamera = isOpen;
    }

    public static boolean isNotCamera() {
        return isInnerMachine;
    }

    /**
     * True only when the inner-machine flag is set and the camera is not marked open.
     */
    public static boolean isInnerMachine() {
        return isInnerMachine && !isOpenCamera;
    }

    /**
     * 获取IP
     */
    public static String getIPAddress(Context context) {
        // On mobile data this returns the first non-loopback IPv4 address found across the
        // interfaces. On Wi-Fi it converts WifiInfo's integer address. Any other network type, no
        // active network or a socket error gives an empty string.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()
                                    && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    Log.e(TAG, "DeviceUtil # getIPAddress error:" + e);
                }

            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                return intIP2StringIP(wifiInfo.getIpAddress());

            }

        }
        return "";
    }

    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    //设备是否有红外红光功能
    public static boolean isInfraredEnabled() {
        // True for every model passing isModelHHT, except two exact model names that are compared
        // ignoring case.
        return isModelHHT() && !"hht7b".equalsIgnoreCase(Build.MODEL) && !"hht7a".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * Loads a class by name, creates it with its no-argument constructor and invokes a
     * private-accessible method with a resource id. Any failure is logged and returns null.
     */
    private static String[] modelArray(int id) {
        try {
            Class c = Class.forName("com.sf.basebiz.utils.UiUtils");
            Method m = c.getDeclaredMethod("getStringArr", int.class);
            m.setAccessible(true);
            Object obj = c.newInstance();
            return (String[]) m.invoke(obj, id);
        } catch (Exception e) {
            Log.e(TAG, " modelArray :" + e);
        }
        return null;
    }

    public static boolean isModelHHT() {
        return getSystemModel().startsWith("HHT");
    }
}
