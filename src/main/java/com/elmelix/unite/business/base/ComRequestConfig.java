/*
 * Holds the settings for one HTTP request in a mutable object: host and url, headers, body
 * parameters given as a map or as raw bytes, timeouts, cache time, priority, content type, gzip
 * flag, converter and request type. Most setters return this, so a caller starts from create() and
 * chains them. getBodyParamByte turns the body into bytes for a given HttpNet method, and raw
 * bytes take precedence over the map. If serialization throws, it reports to the monitor, logs,
 * shows a toast in debug builds and returns null.
 */
package com.elmelix.unite.business.base;

import com.sf.network.http.engine.HttpNet;
import com.elmelix.base.AppContext;
import com.elmelix.delegate.DelegateCollect;
import com.elmelix.unite.business.base.net.IJsonConvert;
import com.elmelix.unite.business.utils.HttpUtils;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.util.toast.R;
import com.elmelix.util.toast.ToastUtil;
import com.elmelix.utils.AppInfoUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 网络请求配置类
 */
public class ComRequestConfig {

    /**
     * Marker with no members, kept at runtime, placed on the request type field, getter and
     * setter; the shown code does not check the int against RequestType.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RequestTypeAnno {
    }

    private String                host;
    private HashMap<String, String> headers;
    private String url;
    private HashMap<String, Object> params;
    /**
     * Raw body set through setBodyParam(byte[]); when non-null, getBodyParamByte returns it as-is
     * for every method and ignores params.
     */
    private byte[] bytes;
    private long cacheTime;
    private int  connectTimeOut;
    private int  readTimeOut;
    private int  dnsTimeOut;
    private int  callTimeOut;
    private int taskPriority;
    private String      contentType;
    private IJsonConvert jsonConvert;
    private String version;
    @RequestTypeAnno
    private int requestType;
    private String      hostKey;
    private boolean isRequestGzipEnable;

    /**
     * A new config starts as REQUEST_TYPE_ZT (1) with gzip off; every other field keeps its Java
     * default (null or 0).
     */
    public ComRequestConfig() {
        requestType = RequestType.REQUEST_TYPE_ZT;
        isRequestGzipEnable = false;
    }

    public boolean isRequestGzipEnable() {
        return isRequestGzipEnable;
    }

    public ComRequestConfig setRequestGzipEnable(boolean requestGzipEnable) {
        isRequestGzipEnable = requestGzipEnable;
        return this;
    }

    public ComRequestConfig setHostKey(String hostKey) {
        this.hostKey = hostKey;
        return this;
    }

    public static ComRequestConfig create() {
        return new ComRequestConfig();
    }

    public String getHostKey() {
        return hostKey;
    }

    public ComRequestConfig setTaskPriority(int taskPriority) {
        this.taskPriority = taskPriority;
        return this;
    }

    public int getTaskPriority() {
        return taskPriority;
    }

    /**
     * Creates the map on first use, so a config with no body keeps params null. A repeated key
     * overwrites the earlier value. After setBodyParam(HashMap), entries are added into the map
     * the caller supplied.
     */
    public ComRequestConfig setBodyParam(String key, Object param) {
        if (params == null) {
            params = new HashMap<>();
        }
        this.params.put(key, param);
        return this;
    }

    /**
     * Lazily creates the header map; putting the same key twice keeps only the last value.
     */
    public ComRequestConfig setHeaders(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        this.headers.put(key, value);
        return this;
    }

    public String getHost() {
        return host;
    }

    public ComRequestConfig setHost(String host) {
        this.host = host;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ComRequestConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public ComRequestConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * Replaces the whole header map, dropping any headers added one by one before this call.
     */
    public ComRequestConfig setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }


    /**
     * GET and non-GET differ only when neither bytes nor params are set: GET returns null, while
     * other methods serialize an empty map through HttpUtils.map2bytes. For example, a POST config
     * with only a url gets the bytes of an empty map, and the same config used with GET gets null.
     * Both cases log through ConfigLogUtils.logParamsNull.
     */
    public byte[] getBodyParamByte(HttpNet.HttpMethod method) {
        try {
            if (method == HttpNet.HttpMethod.METHOD_GET) {
                if (bytes != null) {
                    return bytes;
                }
                if (params == null) {
                    ConfigLogUtils.logParamsNull(url);
                    return null;
                } else {
                    return HttpUtils.map2bytes(params);
                }
            } else {
                if (bytes != null) {
                    return bytes;
                }
                if (params == null) {
                    ConfigLogUtils.logParamsNull(url);
                    return HttpUtils.map2bytes(new HashMap<>());
                } else {
                    return HttpUtils.map2bytes(params);
                }
            }
        } catch (Exception e) {
            // The error text combines the last logged-in user name read from shared preferences,
            // the url, the exception message and the parameter map, so the monitor report
            // identifies the failing request.
            String error = "用户信息：" + SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME") +
                    "\n" + "errorMessage: " + "请求参数解析失败" +
                    "\n" + "url: " + url +
                    "\n" + "exception: " + e.getMessage() +
                    "\n" + "params: " + params.toString();
            DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), error);
            ConfigLogUtils.logParamsParseError(error);
            // Only debug builds show the user a toast; release builds rely on the monitor report
            // and the log.
            if (AppInfoUtil.isDebug()) {
                ToastUtil.showLong(AppContext.getAppContext().getResources().getString(R.string.toast_http_request_params_error, url, params.toString()));
            }
            // Callers must handle null, which here means serialization failed.
            return null;
        }
    }


    public HashMap<String, Object> getBodyParam() {
        return params;
    }

    /**
     * Replaces any map built by earlier setBodyParam(key, value) calls.
     */
    public ComRequestConfig setBodyParam(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * Takes precedence over the map in getBodyParamByte, even if parameters were also set.
     */
    public ComRequestConfig setBodyParam(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }

    public int getConnTimeout() {
        return connectTimeOut;
    }


    public ComRequestConfig setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    public int getReadTimeOut() {
        return readTimeOut;
    }

    /**
     * Returns nothing, unlike the other setters, so this call cannot be chained.
     */
    public void setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public ComRequestConfig setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public ComRequestConfig setCallTimeOut(int callTimeOut) {
        this.callTimeOut = callTimeOut;
        return this;
    }

    public int getCallTimeOut() {
        return callTimeOut;
    }

    public ComRequestConfig setDnsTimeOut(int dnsTimeOut) {
        this.dnsTimeOut = dnsTimeOut;
        return this;
    }

    public int getDnsTimeOut() {
        return dnsTimeOut;
    }

    public String getContentType() {
        return contentType;
    }

    public ComRequestConfig setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public IJsonConvert getJsonConvert() {
        return jsonConvert;
    }

    /**
     * Wires the converter both ways: it receives the shared net config from ComRequestManager and
     * a reference back to this config. The converter must be non-null, because it is used right
     * away.
     */
    public final ComRequestConfig setJsonConvert(IJsonConvert jsonConvert) {
        this.jsonConvert = jsonConvert;
        jsonConvert.setNetConfig(ComRequestManager.getNetConfig());
        jsonConvert.setComRequestConfig(this);
        return this;
    }

    @RequestTypeAnno
    public int getRequestType() {
        return requestType;
    }

    /**
     * Values are expected from RequestType; any int is accepted as given.
     */
    public final ComRequestConfig setRequestType(@RequestTypeAnno int requestType) {
        this.requestType = requestType;
        return this;
    }

    /**
     * The two request type values; a new config defaults to REQUEST_TYPE_ZT.
     */
    public static class RequestType {
        public static final int REQUEST_TYPE_PD = 0;
        public static final int REQUEST_TYPE_ZT = 1;
    }

}
