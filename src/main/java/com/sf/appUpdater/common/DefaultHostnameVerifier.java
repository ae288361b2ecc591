/*
 * Accepts a TLS hostname only when it equals the host parsed from Config.REAL_ADDRESS and the
 * platform's default verifier also accepts it for the session.
 */
package com.sf.appUpdater.common;

import android.text.TextUtils;

import com.sf.appUpdater.Config;
import com.sf.appUpdater.utils.UrlUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * description: 默认的主机信任认证器
 */
public class DefaultHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return TextUtils.equals(UrlUtils.getHost(Config.REAL_ADDRESS), hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
