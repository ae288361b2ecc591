package com.telrifen.adplayer.domain;

import com.sf.appUpdater.Environment;
import com.telrifen.adplayer.BuildConfig;

/**
 * The program's environment: debug switch, app identity on the update and ops platform, the hosts and
 * the request keys. The hosts and keys are read from system properties (adplayer.*), so that a run can
 * point them at its own servers; the defaults are placeholders.
 */
public final class DomainConstant {

    public static boolean isDebug = BuildConfig.DEBUG;

    public static final int appId = Integer.getInteger("adplayer.appId", 1);
    public static final String appCode = System.getProperty("adplayer.appCode", "YOUR_APP_CODE");

    /** Ops config (AMP) host. */
    public static final String ampx_host = System.getProperty("adplayer.ampx_host", "https://ampx.example");
    /** The media platform's business API host. */
    public static final String sgs_host = System.getProperty("adplayer.sgs_host", "https://sgs.example");

    public static final Environment environment = isDebug ? Environment.SIT : Environment.PRODUCTION;

    public static final String SYSTEM_KEY = System.getProperty("adplayer.systemKey", "YOUR_SYSTEM_KEY");
    public static final String ACCESS_KEY = System.getProperty("adplayer.accessKey", "YOUR_ACCESS_KEY");

    public static final String umeng_appkey = System.getProperty("adplayer.umengAppKey", "YOUR_UMENG_APPKEY");
    public static final String umeng_push_secret = System.getProperty("adplayer.umengPushSecret", "YOUR_UMENG_PUSH_SECRET");

    private DomainConstant() {
    }

    public static boolean isDebug() {
        return isDebug;
    }
}
