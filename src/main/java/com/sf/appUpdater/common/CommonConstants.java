/*
 * Shared constant keys, status codes and request codes used across the updater.
 */
package com.sf.appUpdater.common;

/**
 * description: common constants
 *
 */
public class CommonConstants {

    public static final String BUNDLE_COTP = "xgzs";
    public static final String BUNDLE_HOME_PAGE = "com.xmf.homepage";
    public static final String BUNDLE_FORGET_PWD = "com.forgetpwd.xmf";
    public static final String APP_CACAHE_DIRNAME = "/webcache";
    public static final String EXTRA_SCHEME_URL = "extra_scheme_url";


    /**
     * Upload status codes: -1 means failed, 0 means in progress and 1 means succeeded.
     */
    public static final int UPLOAD_DEVICE_INFO_FAIL = -1;
    public static final int UPLOAD_DEVICE_INFO_ING = 0;
    public static final int UPLOAD_DEVICE_INFO_SUCCESS = 1;

    /**
     * Content type codes run from 1 to 5, and each value is distinct so callers can switch on
     * them.
     */
    public static final int TYPE_STUDY_WITH_EXAM = 1;
    public static final int TYPE_REPOSITORY_WITHOUT_EXAM = 2;
    public static final int TYPE_REPOSITORY_WITH_EXAM = 3;
    public static final int TYPE_STUDY_WITHOUT_EXAM = 4;
    public static final int TYPE_OWN_INFO = 5;

    /**
     * Key for a webview message parameter, followed by the command strings passed with it; callers
     * compare these by their string values.
     */
    public static final String WEBVIEW_MSG_PARAM = "webview_msg_param";
    public static final String COMMAND_TOKEN_INVALIDATE = "command_token_invalidate";
    public static final String COMMAND_GATHER_EVENT = "command_gather_event";
    public static final String COMMAND_TO_LOGIN = "command_to_login";
    public static final String COMMAND_GO_BACK = "command_go_back";
    public static final String COMMAND_HANDLE_BACK = "command_take_hard_back";
    public static final String COMMAND_HARD_BACK = "command_hard_back";
    /**
     * 0x101 is 257 in decimal.
     */
    public static final int WEBVIEW_REQUEST_CODE = 0x101;

    /**
     * 请求安装apk权限
     */
    public static final int REQUEST_INSTALL_PERMISSION = 10010;
}
