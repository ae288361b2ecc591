/*
 * Base class for response converters. Subclasses turn a raw success body or a transport error into
 * ICallBack2 calls. This class supplies the application context, the NetConfig whose token-error
 * callback subclasses consult, and the request config used for debug messages. The request config
 * is held weakly, so it may read back as null once nothing else references it.
 */
package com.elmelix.unite.business.base.net;

import android.content.Context;

import com.elmelix.base.AppContext;
import com.elmelix.okhttp.NetworkStatusUtils;
import com.elmelix.unite.business.base.ComRequestConfig;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.utils.AppInfoUtil;

import java.lang.ref.WeakReference;

/**
 * @descr: 网络请求的结果处理
 */

public abstract class IJsonConvert {

    /**
     * 请求成功时的处理
     *
     * @param requestCode 请求 code 标识
     * @param str         返回的结果数据
     * @param callBack    回调接口
     */
    public abstract boolean convertSuccResponse(int requestCode, String str, ICallBack2 callBack);

    /**
     * 请求失败时的处理
     *
     * @param requestCode 请求 code 标识
     * @param errorCode   错误码
     * @param errorMsg    错误信息
     * @param callBack    回调接口
     */
    public abstract void convertErrorResponse(int requestCode, int errorCode, String errorMsg, ICallBack2 callBack);


    /**
     * Held weakly so a converter does not keep a finished request's config alive; it is null until
     * setComRequestConfig is called.
     */
    private WeakReference<ComRequestConfig> comRequestConfigWr;
    /**
     * Strong reference that stays null until setNetConfig is called; subclasses dereference it
     * when handling server errors.
     */
    private NetConfig netConfig;


    public Context getContext() {
        return AppContext.getAppContext();
    }

    public void setNetConfig(NetConfig netConfig) {
        this.netConfig = netConfig;
    }

    public NetConfig getNetConfig() {
        return netConfig;
    }

    public void setComRequestConfig(ComRequestConfig comRequestConfig) {
        comRequestConfigWr = new WeakReference<>(comRequestConfig);
    }

    protected ComRequestConfig getComRequestConfig() {

        if (comRequestConfigWr == null) {
            return null;
        }
        return comRequestConfigWr.get();
    }

    /**
     * 生成错误信息，用于调试模式
     */
    protected String createErrorMsgDebug(int errorCode, String errorMsg) {
        // Outside debug builds, the message never includes request details.
        if (!AppInfoUtil.isDebug()) return createErrorMsgConfigIsNull(errorCode, errorMsg);
        ComRequestConfig requestConfig = getComRequestConfig();
        String superErrMsg = createErrorMsgConfigIsNull(errorCode, errorMsg);
        if (requestConfig == null) {
            return superErrMsg;
        }
        // In debug builds with a config, the result has four lines: host plus path, network
        // status, numeric code, then the connectivity-aware message, so a timeout shows the
        // timeout wording on its last line.
        return "url: " + requestConfig.getHost() + requestConfig.getUrl() + "\n" +
                "networkStatus: " + NetworkStatusUtils.getNetworkStatus() + "\n" +
                "errorCode: " + errorCode + "\n" +
                "errorMsg: " + superErrMsg + "\n";
    }

    private String createErrorMsgConfigIsNull(int errorCode, String errorMsg) {
        // Lack of connectivity outranks the error code: while offline, every code yields the
        // no-network message.
        if (!NetworkStatusUtils.isNetworkAvailable()) {
            return "没有网络, 请连接网络";
        }
        if (errorCode == NetConstants.ERROR_TIMEOUT) {
            return "当前网络较差, 连接超时";
        } else if (errorCode == NetConstants.ERROR_NETWORK) {
            return "网络错误, 请检查网络";
        } else if ((errorCode == NetConstants.ERROR_CONNECT)) {
            return "网络错误, 请检查网络";
        } else {
            // Codes other than timeout, network and connect keep the caller's message unchanged.
            return errorMsg;
        }
    }
}
