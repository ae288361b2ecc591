/*
 * Two static helpers write debug log lines through BusinessLogUtils when ComRequestConfig params
 * fail to map or are null, one with the error text and one with the URL.
 */
package com.elmelix.unite.business.base;

import com.elmelix.unite.business.utils.BusinessLogUtils;

public class ConfigLogUtils {
    /**
     *HttpConfigParams 映射异常 日志
     *
     */
    public static void logParamsParseError(String errorMsg){
        BusinessLogUtils.d("ConfigLogUtils.logParamsParseError-ComRequestConfig.params parse error, errorInfo: "+errorMsg);
    }

    /**
     *HttpConfigParams 为空 日志
     *
     */
    public static void logParamsNull(String urlPath){
        BusinessLogUtils.d("ConfigLogUtils.logParamsNull-ComRequestConfig.params is null, url: "+urlPath);
    }
}
