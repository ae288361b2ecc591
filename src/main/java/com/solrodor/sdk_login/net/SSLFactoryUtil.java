/*
 * Builds the TLS pieces that OkHttpTask installs on its client, all backed by the platform's
 * default trust store: an SSLSocketFactory, the matching X509TrustManager and the default hostname
 * verifier. Both factory methods log any failure and return null instead of throwing.
 */
package com.solrodor.sdk_login.net;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLFactoryUtil {
    private static final String TAG = "SSLFactoryUtil";

    private SSLFactoryUtil() {
    }

    /**
     * 创建SSLSocketFactory，无需导入证书
     *
     * @return ssl
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered. Server certificates are
            // checked only against the system trust manager.
            sc.init(null, new TrustManager[]{systemTrustManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        return ssfFactory;
    }

    /**
     * 使用系统默认的域名校验
     *
     * @return HostnameVerifier
     */
    public static HostnameVerifier createHostnameVerifier() {
        // Uses the same verifier as HttpsURLConnection, so host names are matched the way that API
        // matches them.
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return hostnameVerifier;
    }

    public static X509TrustManager createTrustManager() {
        X509TrustManager x509TrustManager = null;
        try {
            x509TrustManager = systemTrustManager();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        return x509TrustManager;
    }

    private static X509TrustManager systemTrustManager() throws GeneralSecurityException {
        // Initialising with a null KeyStore makes the factory use the system default CA store. The
        // first X509TrustManager it yields is returned.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // Reached only if the factory produced no X509 manager. Both public callers turn this into
        // a null result.
        throw new GeneralSecurityException("No X509TrustManager available");
    }
}
