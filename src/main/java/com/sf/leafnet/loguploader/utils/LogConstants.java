/*
 * Shared constants for the log uploader: a retry limit, a 768 KiB read buffer size, event names,
 * and relative directory and file names. It also holds the SharedPreferences file name and keys,
 * endpoint paths, base addresses for debug and release builds, and integer result codes.
 */
package com.sf.leafnet.loguploader.utils;

public class LogConstants {

    /**
     * 最大重试次数
     */
    public static final int MAX_RETRY_COUNT = 3;

    /**
     * 读取文件时的缓存大小
     */
    public static final int READ_MAX_BYTE_LENGTH = 1024 * 768;

    /**
     * Event name strings passed between components. They are plain text with no numeric meaning.
     */
    public static final String EVENT_GATHER_LOG_NOT_EXIST = "gather_log_not_exist";
    public static final String EVENT_GATHER_LOG_EXIST = "gather_log_exist";
    public static final String EVENT_REPORT_CRASH = "report_crash";

    /**
     * Both constants hold the same value, so choosing between them by Android version does not
     * change the log directory.
     */
    public static final String LOG_PATH = "sklog/";
    public static final String LOG_PATH_ABOVE_ANDROID_Q = "sklog/";

    /**
     * These begin and end with a slash, so they sit between a parent path and a file name without
     * extra separators.
     */
    public static final String UPLOAD_PATH = "/upload/";
    public static final String UPLOAD_FAILED_LOG_PATH = "/failedLog/";
    public static final String DECRYPT_PATH = "/decrypt/";

    public static final String FAILED_LOG_FILE_NAME = "failedLog.txt";
    public static final String TAG_EXCEPTION_JSON_HASH = "exception_json_hash";

    public static final String CRASH_PATH = "/crash.properties";
    /**
     * The mark value is the string "1", not a number.
     */
    public static final String CRASH_MARK = "1";
    /**
     * The empty string that PreferenceUtils.getString(key) returns for a missing key.
     */
    public static final String SP_CACHE_DEFAULT_VALUE = "";
    /**
     * SharedPreferences keys. Reading and writing must use the same constant, or the stored value
     * is not found.
     */
    public static final String SP_KEY_LOG_UPLOAD_URL = "log_upload_url";
    public static final String SP_KEY_LOG_EMAIL_URL = "log_email_url";
    public static final String SP_KEY_TOKEN = "token";
    public static final String SP_KEY_CHOOSED_LOG_DATE = "choosed_log_date";
    public static final String SP_KEY_SYSTEM_CODE = "system_code";
    public static final String SP_KEY_CITY_CODE = "city_code";
    public static final String SP_KEY_DEPT_CODE = "dept_code";
    public static final String SP_KEY_UPLOAD_SUCCESS_LOGS = "upload_succ_logs";
    public static final String SP_KEY_LOG_EXPIRED_TIME = "log_expired_time";
    public static final String SP_KEY_LOG_MAX_FILE_SIZE = "log_max_file_size";
    public static final String SP_KEY_LOG_SLICE_SIZE = "log_slice_size";
    public static final String SP_KEY_LOG_KEY_CODE = "log_key_code";
    public static final String UPLOAD_LOG_TO_OSS = "log/";

    /**
     * Each DEBUG and RELEASE pair shares its path and differs in host; the email base also differs
     * in port.
     */
    public static final String UPLOAD_LOG_EMAIL_URL_DEBUG = "https://eos-iss-core.sit.logistics.example:45003/iss-common/";
    public static final String UPLOAD_LOG_EMAIL_URL_RELEASE = "https://eos-iss-core.logistics.example/iss-common/";
    public static final String OSS_LOG_UPLOAD_URL_DEBUG = "https://logger-node.sit.logistics.example/logger-apis/cloud-log/upload-log";
    public static final String OSS_LOG_UPLOAD_URL_RELEASE = "https://logger-node.logistics.example/logger-apis/cloud-log/upload-log";
    public static final String REPORT_LOG_FILE_INFO_URL_DEBUG = "https://logger-node.sit.logistics.example/logger-apis/cloud-log/sync-logs";
    public static final String REPORT_LOG_FILE_INFO_URL_RELEASE = "https://logger-node.logistics.example/logger-apis/cloud-log/sync-logs";

    public static final String UPLOAD_LOG_URL_O2O_DDS_ISS = "checkup/cloudLog";

    /**
     * Codes 1 to 11 are distinct. Codes 8, 9 and 10 mean a passed check, success and failure, so
     * not every code is an error.
     */
    public static final int ERROR_CODE_LOG_EMPTY = 1;
    public static final int ERROR_CODE_LOG_DIR_NOT_EXIST = 2;
    public static final int ERROR_CODE_HTTP_ERROR = 3;
    public static final int ERROR_CODE_UPLOAD_INIT_FAIL = 4;
    public static final int ERROR_CODE_UPLOAD_DUPLICATE = 5;
    public static final int ERROR_CODE_NET_UNAVAILABLE = 6;
    public static final int ERROR_CODE_READ_FILE_EXCEPTION = 7;
    public static final int CODE_CHECK_OK = 8;
    public static final int UPLOAD_SUCCESS = 9;
    public static final int UPLOAD_FAIL = 10;
    public static final int ERROR_CODE_COPY_FILE_FAIL = 11;

    //接口地址
    public static final String URL_UPLOAD_CRASH_INFOV1 = "checkup/uploadAppLogV1";
    public static final String ERROR_TIME_OUT = "error-timeout";
    public static final String EXCEPTION_TYPE_LOG_FEEDBACK = "logFeedback";
    /**
     * The single preference file that PreferenceUtils opens for all its reads and writes.
     */
    public static final String SHARED_PREFERENCE_LEAF_NET_CACHE = "sp_leafnet_cache";
}
