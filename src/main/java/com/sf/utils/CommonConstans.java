/*
 * Holds shared default settings as static fields: compile-time constants for names, limits and
 * flags, plus volatile fields that the static initializer fills when the class loads and that
 * callers may reassign at runtime, with volatile making each new value visible across threads. Env
 * groups the environment names, one of which seeds DEFAULT_ENV.
 */
package com.sf.utils;

import java.io.File;

public class CommonConstans
{
    /**
     * Plain static and non-final, unlike the volatile settings, so a reassignment here carries no
     * cross-thread visibility guarantee.
     */
    public static String CLOUD_SUCCESS_CODE = "0";
    public static String CLOUD_FAIL_CODE = "1";
    public static final String LOG_DEFAULT_TAG = "SF_TEC";
    public static final String LOG_FILE_NAME = "logs";
    public static final String LOG_FILE_ROOT;
    public static volatile String STORAGE_DEFAULT_SP_NAME;
    public static volatile String STORAGE_DEFAULT_FILE_NAME;
    public static volatile boolean STORAGE_DEFAULT_KEY_IS_MD5;
    public static final String CONFIG_HTTP = "http";
    public static final String CONFIG_TCP = "tcp";
    public static final String CONFIG_DOWNLOAD = "download";
    public static final String CONFIG_UPLOAD = "upload";
    public static final String CONFIG_ALL = "all";
    public static final int LOG_MAX_LINE_TO_WRITE_FILE = 100;
    /**
     * 102400 is 100 × 1024.
     */
    public static final int LOG_MAX_SIZE_TO_CHANGE_FILE = 102400;
    public static final int LOG_MAX_INNER_FILES = 50;
    public static final int LOG_MAX_EXTERNAL_FILES = 100;
    public static final String LOG_METHODS = "*";
    public static final String LOG_CLASSES = "*";
    public static final boolean LOG_DEFAULT_OPEN = true;
    public static volatile long LOG_MIN_EVENT_DURATION_MS;
    public static volatile int LOG_SLOW_REQUEST_MS;
    public static final boolean LOG_REPORT_OPEN = true;
    public static final boolean SERVICE_OPEN = true;
    public static final int LOG_KEEP_LATEST_DAYS = 7;
    public static volatile int SECURITY_DEFAULT_LEVEL;
    public static String TEA_KEY;
    public static volatile String CODE_DEFAULT_FORMAT;
    public static volatile int COMPRESSION_DEFAULT_LEVEL;
    public static volatile String DEFAULT_ENV;
    public static final String DELIVERY_LIST_REFRESH_EVENT = "delivery_list_refresh_event";
    public static final int VERSION = 1;
    
    static {
        // Joined with the platform separator, giving sftect/AndroidUtil/Logs on Unix-like systems;
        // this blank final field must be assigned exactly once, here.
        LOG_FILE_ROOT = "sftect" + File.separator + "AndroidUtil" + File.separator + "Logs";
        CommonConstans.STORAGE_DEFAULT_SP_NAME = "com.sdk.tcp.teg.android.sp";
        CommonConstans.STORAGE_DEFAULT_FILE_NAME = "com.sdk.tcp.teg.android.file.";
        CommonConstans.STORAGE_DEFAULT_KEY_IS_MD5 = true;
        CommonConstans.LOG_MIN_EVENT_DURATION_MS = 10L;
        CommonConstans.LOG_SLOW_REQUEST_MS = 3000;
        CommonConstans.SECURITY_DEFAULT_LEVEL = 1;
        CommonConstans.TEA_KEY = "0123456789abcdef";
        CommonConstans.CODE_DEFAULT_FORMAT = "UTF-8";
        CommonConstans.COMPRESSION_DEFAULT_LEVEL = 0;
        // Reads the Env constant, so the default environment string is online.
        CommonConstans.DEFAULT_ENV = Env.ONLINE;
    }
    
    /**
     * Interface fields are implicitly public static final, so these three names are constants.
     */
    public interface Env
    {
        public static final String ONLINE = "online";
        public static final String DEV = "dev";
        public static final String TEST = "test";
    }
}
