/*
 * Builds request headers for file uploads. getHeaders collects into a new HashMap the local
 * address from getPsdnIp, the app version, the caller's source, and the current token. It adds the
 * user's city code and the ehead value only when they are present.
 */
package com.elmelix.unite.business.utils;

import android.util.Log;

import com.elmelix.base.AppContext;
import com.elmelix.unite.business.user.TokenManager;
import com.elmelix.unite.business.user.UserCityUtil;
import com.elmelix.unite.comui.utils.StringUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * 类注释: 文件上传相关工具类
 *
 */

public final class UploadFileUtil {


    private UploadFileUtil() {
    }

    /**
     * 構建byid头信息
     *
     * @param ehead  ehead值
     * @param extras source值
     * @return
     */
    public static HashMap<String, String> getHeaders(String ehead, String extras) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("host", getPsdnIp());
        headers.put("version", AppContext.getAppVersionName());
        headers.put("source", extras);
        headers.put("token", TokenManager.getToken());
        // citycode and ehead are left out rather than sent empty, while the other four keys are
        // put regardless of their values, so host is "" when no address is found.
        if (StringUtils.isNotNull(UserCityUtil.getUserCity())) {
            headers.put("citycode", UserCityUtil.getUserCity());
        }
        if (ehead != null) {
            headers.put("ehead", ehead);
        }
        return headers;
    }

    /**
     * 获取内网ip地址
     *
     * @return
     */
    public static String getPsdnIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback address in enumeration order, which may be
                    // IPv4 or IPv6 depending on the device's interfaces; the method falls through
                    // to "" when none is found or enumeration throws.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("getPsdnIp()", ex.getMessage(), ex);
        }
        return "";
    }
}
