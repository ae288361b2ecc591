/*
 * Builds, starts and tracks HTTP tasks on the shared HttpTaskManager. Configs of REQUEST_TYPE_PD
 * go to PDRequestManager, and all others are handled here. A request settles its connect timeout,
 * its base host (an explicit host, else a FallbackManager base URI picked by hostKey) and its full
 * URL, builds headers through createHeaders, and wraps the caller's callback as an ICallBack2.
 * Each task is stored in the static taskContainer under a UUID-hash id before it starts; its
 * listener reads the stored task for timing, logs and reports the outcome, removes the entry and
 * passes the body or error to the IJsonConvert from the config or from the NetConfig given to
 * init. init must run first, since it sets both that fallback converter and the appid sent by
 * default headers.
 */
package com.elmelix.unite.business.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sf.network.http.HttpRequestListener;
import com.sf.network.http.HttpRequestTask;
import com.sf.network.http.HttpTaskManager;
import com.sf.network.http.engine.HttpNet;
import com.sf.network.http.fallback.FallbackManager;
import com.elmelix.base.AppContext;
import com.elmelix.base.ComRequestApiExt;
import com.elmelix.base.PDRequestManager;
import com.elmelix.delegate.DelegateCollect;
import com.elmelix.unite.artemis.util.StringUtil;
import com.elmelix.unite.business.base.bean.CourierLocationBean;
import com.elmelix.unite.business.base.bean.HttpConfigParamsBean;
import com.elmelix.unite.business.base.bean.HttpResultBean;
import com.elmelix.unite.business.base.bean.LocationParamsBean;
import com.elmelix.unite.business.base.net.IJsonConvert;
import com.elmelix.unite.business.base.net.NetConfig;
import com.elmelix.unite.business.base.net.NetLogManager;
import com.elmelix.unite.business.base.net.badnet.BadNetReporter;
import com.elmelix.unite.business.networktime.NetworkTime;
import com.elmelix.unite.business.user.CourierLocationManager;
import com.elmelix.unite.business.user.TokenManager;
import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.unite.business.utils.DataTimeUtil;
import com.elmelix.unite.business.utils.HttpUtils;
import com.elmelix.unite.comui.utils.AppUtils;
import com.elmelix.unite.business.utils.CommonUtil;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.comuser.business.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComRequestManager {
    /**
     * Version header value used by createHeaders when the config has no headers and no version of
     * its own; uploadHttpRequest always lands on this value because it blanks the config version
     * first.
     */
    private static String mVersion = "1.0";
    /**
     * Path fragment that makes checkPrintParam return an empty string instead of serialising the
     * params.
     */
    private static final String OCR_IMAGE_PATH = "/img/sgs-exp/upload?t=1";
    /**
     * Header key for the dist code, and also the suffix of the preference key "pd-sgs-distcode"
     * used by addDistCode and setSgsDistCode.
     */
    public static final String SGS_DISTCODE = "sgs-distcode";
    /**
     * Tasks in flight, keyed by task id: both send paths add a task just before starting it, the
     * listeners remove it after reading its start and end times, and init and cancelAllTasks clear
     * the whole map.
     */
    public static ConcurrentHashMap<Integer, HttpRequestTask> taskContainer = new ConcurrentHashMap<>();
    /**
     * Set only by init; getJsonConvert falls back to its converter when a config brings none, so
     * it must be initialised before any response is converted.
     */
    private static NetConfig netConfig;
    /**
     * Sent as the appid header by buildHeader; init(config) sets it to "next".
     */
    public static String mAppId;
    // 老地址在线请求超时
    public static final int ONLINE_REQUEST_CONN_TIMEOUT = 3600 / 225;

    // 老地址离线接口请求超时
    public static final int OFFLINE_REQUEST_CONN_TIMEOUT = 30;
    /**
     * init请求管理器
     */
    public static void init(NetConfig config) {
        // Delegates with the appid "next", which buildHeader later puts into the appid header.
        init(config, "next");
    }


    /**
     * Replaces the shared config and appid and clears taskContainer without cancelling anything;
     * tasks already running stay in HttpTaskManager, and their listeners then find no entry and
     * log the current time as both start and end.
     */
    public static void init(NetConfig netConfig, String appId) {
        ComRequestManager.netConfig = netConfig;
        ComRequestManager.mAppId = appId;

        taskContainer.clear();
    }

    /**
     * 取消任务
     *
     * @param task
     */
    public static void cancelTask(HttpRequestTask task) {
        // Leaves the taskContainer entry in place; it goes away only when a listener callback for
        // the task runs, or on cancelAllTasks or init.
        HttpTaskManager.getInstance().cancelHttpTask(task);
    }

    /**
     * 取消所有任务
     */
    public static void cancelAllTasks() {
        // Each tracked task is passed to HttpTaskManager, then taskContainer is emptied.
        for (HttpRequestTask task : taskContainer.values()) {
            HttpTaskManager.getInstance().cancelHttpTask(task);
        }
        taskContainer.clear();
    }

    /**
     * 上传请求
     *
     * @param hostKey 决定 host来源的hostKey
     * @param formParams 上传图片key值
     * @param back   上传请求访问回调
     * @param param  可配置入参
     * @param config 请求配置
     */
    public static HttpRequestTask uploadHttpRequest(String hostKey,
                                                    HashMap<String, Object> formParams,
                                                    final ICallBack back,
                                                    HttpConfigParamsBean param,
                                                    final ComRequestConfig config) {
        // A missing callback aborts before anything is built and returns null; config must still
        // be non-null here because its URL is logged.
        if (back == null) {
            BusinessLogUtils.d("ComRequestManager---uploadHttpRequest()---callback is null---url = %s", config.getUrl());
            return null;
        }
        //走老地址
        if (config.getRequestType() == ComRequestConfig.RequestType.REQUEST_TYPE_PD){
            // PD requests are handed over whole to PDRequestManager, which skips all the logic
            // below, including taskContainer tracking.
            return PDRequestManager.uploadHttpRequest(hostKey, formParams, back, param, config);
        }

        //读取超时时间
        int readTimeOut = 0;
        // Only a positive read timeout from param is applied; zero or a null param keeps the
        // builder's default.
        if (param != null && param.getReadTimeOut() > 0) {
            readTimeOut = param.getReadTimeOut();
        }

        // Uploads always use POST, with formParams sent as form fields.
        HttpNet.HttpMethod httpMethod = HttpNet.HttpMethod.METHOD_POST;
        final ICallBack2 callBack = callBackAdapter(back);
        // ONLINE_REQUEST_CONN_TIMEOUT is 3600 / 225 = 16 by integer division; a URL containing
        // offlineTaskService gets OFFLINE_REQUEST_CONN_TIMEOUT, which is 30, instead.
        int connTimeout = ONLINE_REQUEST_CONN_TIMEOUT;
        if (!StringUtils.isEmpty(config.getUrl()) && config.getUrl().contains("offlineTaskService")) {
            //如果是离线任务模块，设置超时为离线的超时时间
            connTimeout = OFFLINE_REQUEST_CONN_TIMEOUT;
        }
        // An explicit config host wins; otherwise the base URI comes from the FallbackManager
        // instance for hostKey, or from the default instance when hostKey is empty.
        String using_host = config.getHost();
        if (StringUtils.isEmpty(config.getHost())){
            using_host = StringUtils.isNotEmpty(hostKey)?
                    FallbackManager.getInstance(hostKey).getBaseUri()
                    :FallbackManager.getInstance().getBaseUri();
        }
        //设置版本
        config.setVersion("");
        // The version was just blanked, so createHeaders falls back to mVersion ("1.0") whenever
        // config carries no headers of its own.
        final HashMap<String, String> headers = createHeaders(config);
        String realUrl = config.getUrl();
        final String requestUrl;
        // A URL already starting with "http" is used as it is and the resolved host is ignored;
        // otherwise the host is prefixed, so host "H" plus "/a/b" gives "H/a/b".
        if (realUrl.startsWith("http")) {
            //已经包含了host地址
            BusinessLogUtils.e("sendHttpRequest urlPath 已经包含了host地址 ，urlPath ： %s", realUrl);
            requestUrl = realUrl;
        } else {
            requestUrl = using_host + realUrl;
        }
        HttpRequestTask.Builder builder = new HttpRequestTask.Builder();
        builder.builderContext(getAppContext());
        builder.builderHeaders(headers)
                .builderFormParams(formParams)
                .builderMethod(httpMethod)
                .builderConnectTimeOut(connTimeout)
                .builderUrl(requestUrl);

        if (readTimeOut > 0) {
            builder.builderReadTimeOut(readTimeOut);
        }
        // Runs after the URL-based choice, so a positive param connect timeout overrides both 16
        // and 30.
        if (param != null && param.getConnectTimeOut() > 0) {
            builder.builderConnectTimeOut(param.getConnectTimeOut());
        }

        // Queue size and enqueue time are captured at build time, so the listeners can log them
        // next to the task's own start and end times.
        final int taskSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize();
        final long enqueueTime = System.currentTimeMillis();
        final HttpRequestTask requestTask = builder.builderListener(new HttpRequestListener() {
            @Override
            public boolean onSuccess(int taskId, String result) {
                // msgid and uploadNow are read back from the same header map that was sent, and
                // stay empty strings when absent.
                String msgId ="";
                String uploadNowFlag ="";
                if (headers.containsKey("msgid")) {
                    msgId = headers.get("msgid");
                }
                if (headers.containsKey("uploadNow")) {
                    uploadNowFlag = headers.get("uploadNow");
                }
                boolean isGzip = isGzip(headers); // 是否压缩

                // The success path always reports code 200 here, whatever the response body says.
                BadNetReporter.reporter404Reponse(msgId, 200, requestUrl);
                // The stored task is looked up for its timings; if it is gone, for example after
                // init or cancelAllTasks cleared the map, the current time is used for both start
                // and end.
                HttpRequestTask httpRequestTask = taskContainer.get(taskId);
                long now = System.currentTimeMillis();
                long reqStart = httpRequestTask != null ? httpRequestTask.getStartTime() : now;
                long reqEnd = httpRequestTask != null ? httpRequestTask.getEndTime() : now;

                NetLogManager.httpSuccessLog(taskSize, enqueueTime,
                        reqStart, reqEnd,
                        taskId, msgId, result, headers, requestUrl, formParams);

                // 网络请求上报
                reportNetworkData(isGzip, requestUrl, taskId, msgId, enqueueTime, reqStart, reqEnd,
                        "success", 200, "", ComRequestManager.getServerProtocol(httpRequestTask),uploadNowFlag);

                // Removed before the body goes to the converter, so the entry is gone whatever the
                // converter or callback does next.
                taskContainer.remove(taskId);

                // The converter turns the raw body into a callBack call, and its boolean becomes
                // the return value of this onSuccess.
                return getJsonConvert(config).convertSuccResponse(taskId, result, callBack);
            }

            @Override
            public void onFailed(int taskId, int errorNum, String errorMessage) {
                String msgId ="";
                String uploadNowFlag ="";
                if (headers.containsKey("msgid")){
                    msgId = headers.get("msgid");
                }
                if (headers.containsKey("uploadNow")){
                    uploadNowFlag = headers.get("uploadNow");
                }
                boolean isGzip = isGzip(headers);
                // Unlike the success path, the real error number goes to BadNetReporter.
                BadNetReporter.reporter404Reponse(msgId, errorNum, requestUrl);

                HttpRequestTask httpRequestTask = taskContainer.get(taskId);
                // http请求失败httpRequestTask会为空
                if (httpRequestTask != null) {
                    NetLogManager.httpErrorLog(taskSize, enqueueTime,
                            httpRequestTask.getStartTime(), httpRequestTask.getEndTime(),
                            taskId, msgId, errorNum, errorMessage, headers, requestUrl,formParams);

                    // 网络请求上报
                    reportNetworkData(isGzip, requestUrl, taskId, msgId, enqueueTime, httpRequestTask.getStartTime(), httpRequestTask.getEndTime(),
                            "fail", errorNum, errorMessage,
                            getServerProtocol(httpRequestTask),uploadNowFlag);
                } else { // http请求未执行
                    // With no stored task there is no timing, so the current time is used for both
                    // start and end and the logged duration is zero.
                    long currentTime = System.currentTimeMillis();
                    NetLogManager.httpErrorLog(taskSize, enqueueTime,
                            currentTime, currentTime,
                            taskId, msgId, errorNum, errorMessage, headers, requestUrl,formParams);
                    reportNetworkData(isGzip, requestUrl, taskId, msgId, enqueueTime, currentTime, currentTime,
                            "fail", errorNum, errorMessage,
                            getServerProtocol(httpRequestTask),uploadNowFlag);
                }
                taskContainer.remove(taskId);

                // The converter gets the numeric error and the ICallBack2 adapter, which forwards
                // to the caller's ICallBack.
                getJsonConvert(config).convertErrorResponse(taskId, errorNum, errorMessage, callBack);
            }
        }).build();

        // The id is the hashCode of a fresh UUID string and is set after build; it is the key this
        // task gets in taskContainer.
        requestTask.setTaskId(CommonUtil.getUUID().hashCode());
        //不指定,就直接使用callback回调
        requestTask.setHandler(null);
        BusinessLogUtils.e("businessRequestId: %s \n  urlPath  %s \n  header: %s\n  params:  %s\n ",
                requestTask.getTaskId(), requestUrl, headers.toString(), formParams);
        requestTask.setPriority(config.getTaskPriority());

        // Registered before startHttpTask so that a listener firing at once can still find the
        // task and its timings.
        taskContainer.put(requestTask.getTaskId(), requestTask);

        HttpTaskManager.getInstance().startHttpTask(requestTask);
        return requestTask;

    }

    /**
     * 网络请求上报
     *
     * @param url           地址
     * @param taskId        任务Id
     * @param msgId         请求id
     * @param enqueueTime   任务添加进请求队列时间
     * @param startTime     发起网络请求时间
     * @param endTime       网络请求结束时间
     * @param isSuccess     网络请求是否成功
     * @param httpCode      网络请求code
     * @param msg           网络请求错误信息
     * @param serverProtocol 网络请求协议
     */
    protected static void reportNetworkData(boolean isgzip, String url, int taskId, String msgId, long enqueueTime,
                                            long startTime, long endTime, String isSuccess, int httpCode, String msg,
                                            String serverProtocol,String uploadNowFlag) {
        // Pure pass-through: every argument goes unchanged to NetworkTimeRecord.setEndTime.
        NetworkTimeRecord.setEndTime(isgzip, url, taskId, msgId, enqueueTime,
                startTime, endTime, isSuccess, httpCode, msg, serverProtocol,uploadNowFlag);

    }

    /**
     * @title 获取服务器协议
     * @params httpRequestTask
     */
    protected static String getServerProtocol(HttpRequestTask httpRequestTask) {
        // Delegates to the HTTP task API; the failure paths may pass a null task here when no
        // entry was stored.
        return ComRequestApiExt.getInstance().getHttpTaskApi().getServerProtocol(httpRequestTask);
    }

    /**
     * 判断是否压缩
     */
    public static boolean isGzip(HashMap<String, String> header) {
        String isGzipFlag = "";
        //设置是否使用GZIP
        if (header.containsKey("Accept-Encoding")) {
            isGzipFlag = header.get("Accept-Encoding");
        }
        // True only for the exact value "gzip": an absent key gives "" and so false, and a value
        // such as "gzip, deflate" is also false.
        if (isGzipFlag.equals("gzip")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing when either argument is null; otherwise it adapts ICallBack to ICallBack2 and
     * takes the GET path.
     */
    public static void sendGetHttpRequest(ComRequestConfig config, final ICallBack callBack) {
        if (config != null && callBack != null) {
            sendGetHttpRequest(config, ComRequestManager.callBackAdapter(callBack));
        }
    }

    /**
     * 发送GET请求
     *
     * @param config   配置
     * @param callBack 回调
     */
    public static void sendGetHttpRequest(ComRequestConfig config, final ICallBack2 callBack) {
        if (config != null && callBack != null) {
            sendHttpRequest(config, HttpNet.HttpMethod.METHOD_GET, callBack);
        }
    }

    /**
     * 发送Post 请求，使用 <ICallBack>
     */
    public static void sendPostHttpRequest(ComRequestConfig config, final ICallBack callBack) {
        if (config != null && callBack != null) {
            sendPostHttpRequest(config, ComRequestManager.callBackAdapter(callBack));
        }
    }

    /**
     * 发送Post 请求，使用 <ICallBack2>
     */
    public static void sendPostHttpRequest(ComRequestConfig config, final ICallBack2 callBack) {
        if (config != null && callBack != null) {
            sendHttpRequest(config, HttpNet.HttpMethod.METHOD_POST, callBack);
        }
    }

    /**
     * Public entry for ICallBack callers; it adapts the callback and returns the task that the
     * private overload starts, which can later be passed to cancelTask.
     */
    public static HttpRequestTask sendHttpRequest(final ComRequestConfig config, HttpNet.HttpMethod httpMethod, final ICallBack callBack) {
        return sendHttpRequest(config, httpMethod, ComRequestManager.callBackAdapter(callBack));
    }

    /**
     * 发送请求
     *
     * @param config     配置
     * @param httpMethod 请求方式
     * @param callBack   回调
     */
    private static HttpRequestTask sendHttpRequest(final ComRequestConfig config, HttpNet.HttpMethod httpMethod, final ICallBack2 callBack) {
        // A null config or callback returns null with a debug log and starts nothing.
        if (null == config) {
            BusinessLogUtils.d("ComRequestManager---config()---callback is null");
            return null;
        }

        if (callBack == null) {
            BusinessLogUtils.d("ComRequestManager---sendHttpRequest()---callback is null---url = %s", config.getUrl());
            return null;
        }

        //区分走哪个域名
        if (config.getRequestType() == ComRequestConfig.RequestType.REQUEST_TYPE_PD){
            return PDRequestManager.sendHttpRequest(config, httpMethod, callBack);
        }

        // A positive config connect timeout always wins; only zero or a negative value falls back
        // by URL, so 0 with a path containing offlineTaskService gives 30, 0 elsewhere gives 16,
        // and 10 gives 10 on any path.
        int connTimeout = config.getConnTimeout();
        String urlPath = config.getUrl();
        if (!StringUtils.isEmpty(urlPath) && urlPath.contains("offlineTaskService")) {
            //如果是离线任务模块，设置超时为离线的超时时间
            connTimeout =  connTimeout > 0?connTimeout:OFFLINE_REQUEST_CONN_TIMEOUT;
        } else {
            connTimeout =  connTimeout > 0?connTimeout:ONLINE_REQUEST_CONN_TIMEOUT;
        }
        //判断host是否赋值
        String using_host = config.getHost();
        String hostKey = config.getHostKey();
        // Same host resolution as uploadHttpRequest, but hostKey comes from the config, and an
        // explicit host is logged together with the path.
        if (StringUtils.isEmpty(using_host)){
            using_host = StringUtils.isNotEmpty(hostKey)?
                    FallbackManager.getInstance(hostKey).getBaseUri()
                    :FallbackManager.getInstance().getBaseUri();
        } else {
            BusinessLogUtils.d("ComRequestManager---sendRequest()---host: " + using_host + ", url: " + urlPath);
        }

        //拼接请求的地址
        String requestUrl = urlPath;
        // Absolute URLs starting with "http" skip the host prefix.
        if (!urlPath.startsWith("http")) {
            requestUrl = using_host + urlPath;
        }

        int taskSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize();
        // Headers are built once, and the same map is both sent and read back by the listeners for
        // msgid, uploadNow and Accept-Encoding.
        final HashMap<String, String> headers = createHeaders(config);
        HttpRequestTask requestTask = createHttpRequestTask(taskSize, config, headers, httpMethod, connTimeout, requestUrl, callBack);
        // Image uploads to this gateway path are also logged through deleteImageInfoLog together
        // with the request body bytes.
        if (requestUrl != null && requestUrl.contains("/sgs-gateway-sync/syncquery/uploadImageToWbep")) {
            NetLogManager.deleteImageInfoLog(requestTask.getTaskId(),
                    requestUrl, headers.toString(), config.getBodyParamByte(httpMethod),"",0,"",1);
        }
        requestTask.setPriority(config.getTaskPriority());

        // createHttpRequestTask does not register the task, so it is added here before start,
        // where its listeners can find it.
        taskContainer.put(requestTask.getTaskId(), requestTask);

        HttpTaskManager.getInstance().startHttpTask(requestTask);
        return requestTask;
    }


    /**
     * Builds a printable form of params: empty for the OCR path; for the image path the
     * imageStream entry is removed from the passed map itself before it is serialised with
     * HttpUtils.map2bytes.
     */
    private static String checkPrintParam(String url, HashMap<String, Object> params) {
        if (url.contains(OCR_IMAGE_PATH)) {
            return "";
        }
        if (url.contains("/sgs-gateway-sync/syncquery/uploadImageToWbep")) {
            // ocr图片流param,toString的时候会很耗时
            params.remove("imageStream");
            return new String(HttpUtils.map2bytes(params));
        }
        return new String(HttpUtils.map2bytes(params));
    }

    public static Context getAppContext() {
        return AppContext.getAppContext();
    }
    /**
     * 判断字符串是否为空字符串
     *
     * @return 是否为空
     */
    public static boolean isEmpty(String str) {
        // Treats null, "", "null" in any letter case, and strings made only of spaces, tabs, CR
        // and LF as empty; " \t\n" is empty, " a" is not, and other whitespace such as a
        // non-breaking space counts as content.
        if (str == null || "".equals(str) || "null".equalsIgnoreCase(str)) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            char strChar = str.charAt(i);
            if (strChar != ' ' && strChar != '\t' && strChar != '\r' && strChar != '\n') {
                return false;
            }
        }
        return true;
    }

    public static IJsonConvert getJsonConvert(ComRequestConfig config){
        // The config's own converter takes priority; only when config or its converter is null is
        // the one from init's NetConfig used.
        if (config!=null && config.getJsonConvert() != null){
            return config.getJsonConvert();
        }
        return netConfig.getJsonConvert();
    }

    /**
     * The params list is dropped. The task id, error code and message pass through unchanged.
     */
    public static ICallBack2 callBackAdapter(final ICallBack callBack){
        return new ICallBack2() {
            @Override
            public void onSuccess(int taskId, String result) {
                callBack.onSuccess(taskId, result);
            }

            @Override
            public void onFailed(int taskId, String errorCode, String errorMessage, List<String> params) {
                callBack.onFailed(taskId, errorCode, errorMessage);
            }
        };
    }


    /**
     * Builds headers in a fixed order where later steps win: the base map (the config headers, or
     * buildHeader when those are null or empty), then sgs-clsToken from the user extras, then
     * extension headers from the HTTP task API, then sgs-distcode; addCommData, msgid and
     * sgs-apptype only fill keys still missing.
     */
    public static HashMap<String, String> createHeaders(ComRequestConfig config) {
        HashMap<String, String> headers = config.getHeaders();
        // When config supplies any header at all, buildHeader is skipped, so ehead, token, appid,
        // location and Accept come only from what config put in; a non-empty config version
        // matters only when buildHeader runs.
        if (headers == null || headers.isEmpty()) {
            if (TextUtils.isEmpty(config.getVersion())) {
                headers = buildHeader(mVersion);
            } else {
                headers = buildHeader(config.getVersion());
            }
        }

        //添加解决方案壳接入cls日志系统的token
        Map<String, String> tempMap = UserInfoManager.getInstance().getExtraMap();
        if (tempMap != null) {
            String sgsClsToken = tempMap.get("sgs-clsToken");
            if (!TextUtils.isEmpty(sgsClsToken)) {
                headers.put("sgs-clsToken", sgsClsToken);
            }
        }

        //业务库扩展的请求头
        Map<String, String> extHeads = ComRequestApiExt.getInstance().getHttpTaskApi().buildExtCommHeader();
        if (extHeads!=null&& !extHeads.isEmpty()){
            headers.putAll(extHeads);
        }

        //存量逻辑，目前看来不需要判空
        String tokenValue = StringUtil.isEmpty(headers.get("token")) ? "" : headers.get("token");

        // PD configs may load the dist code from preferences; other configs get it only when
        // sgsDistCode is already cached.
        if (config.getRequestType() == ComRequestConfig.RequestType.REQUEST_TYPE_PD){
            addDistCode(true, headers);
        } else {
            addDistCode(false, headers);
        }
        // addCommData never overwrites, so values from config or buildHeader keep priority.
        addCommData(headers);
        // A caller-supplied msgid is kept; otherwise a fresh UUID is used, and it is this id the
        // listeners log and report.
        if (headers.containsKey("msgid") == false) {
            headers.put("msgid", CommonUtil.getUUID());
        }
        // The token read after the extension headers were merged is written back when it is
        // non-empty.
        if (!StringUtil.isEmpty(tokenValue)) {
            headers.put("token", tokenValue);
        }
        //设置应用类型
        if (headers.containsKey("sgs-apptype") == false) {
            headers.put("sgs-apptype", "MDataFetcher");
        }

        return headers;
    }

    /**
     * Builds the task but neither starts nor registers it; the caller must put it in taskContainer
     * and start it. Call and DNS timeouts go through the HTTP task API, the read timeout is set
     * only when positive, and a cache TTL only when cacheTime > 0.
     */
    public static HttpRequestTask createHttpRequestTask(int taskSize,
                                                        final ComRequestConfig config,
                                                        final HashMap<String, String> headers, HttpNet.HttpMethod httpMethod,
                                                        int connTimeout, final String requestUrl,
                                                        final ICallBack2 callBack) {

        // The body bytes are computed once here for the success and error logs.
        final byte[] paramBytes = config.getBodyParamByte(httpMethod);

        HttpRequestTask.Builder builder = new HttpRequestTask.Builder();
        builder.builderContext(getAppContext());
        builder.builderHeaders(headers)
                .builderMethod(httpMethod)
                .builderConnectTimeOut(connTimeout)
                .builderUrl(requestUrl);

        //完整的超时控制，可供单独使用
        ComRequestApiExt.getInstance().getHttpTaskApi().setCallTimeout(builder, config.getCallTimeOut());

        //完整的超时控制，可供单独使用
        ComRequestApiExt.getInstance().getHttpTaskApi().setDNSTimeout(builder, config.getDnsTimeOut());

        // Exact match only: "multipart/form-data; boundary=x" takes the raw-bytes path.
        if ("multipart/form-data".equals(config.getContentType())) {
            builder.builderFormParams(config.getBodyParam());
        } else {
            builder.builderContent(config.getBodyParamByte(httpMethod));
        }

        if (config.getReadTimeOut() > 0) {
            builder.builderReadTimeOut(config.getReadTimeOut());
        }

        // Taken when the task is built, not when it is started, so queue wait shows in the logs.
        final long enqueueTime = System.currentTimeMillis();
        final HttpRequestTask requestTask = builder.builderListener(new HttpRequestListener() {
            @Override
            public boolean onSuccess(int taskId, String result) {
                String msgId ="";
                String uploadNowFlag ="";
                if (headers.containsKey("msgid")) {
                    msgId = headers.get("msgid");
                }
                if (headers.containsKey("uploadNow")) {
                    uploadNowFlag = headers.get("uploadNow");
                }
                boolean isgzip = isGzip(headers); // 是否压缩

                // 处理 404 这样的response 也是统一入口的现象
                BadNetReporter.reporter404Reponse(msgId, 200, requestUrl);

                HttpRequestTask httpRequestTask = taskContainer.get(taskId);
                long now = System.currentTimeMillis();
                long reqStart = httpRequestTask != null ? httpRequestTask.getStartTime() : now;
                long reqEnd = httpRequestTask != null ? httpRequestTask.getEndTime() : now;
                NetLogManager.httpSuccessLog(taskSize, enqueueTime,
                        reqStart, reqEnd,
                        taskId, msgId, result, headers, requestUrl, paramBytes);

                // 网络请求上报
                reportNetworkData(isgzip, requestUrl, taskId, msgId, enqueueTime, reqStart, reqEnd,
                        "success", 200, "", ComRequestManager.getServerProtocol(httpRequestTask),uploadNowFlag);

                //收到服务器的系统时间
                if (requestUrl.contains("/apis-auth/login/checkin")) {
                    // For the checkin URL, the date field of the response is parsed and recorded
                    // in NetworkTime; any parse failure is logged and swallowed, so the conversion
                    // below still runs.
                    try {
                        HttpResultBean mHttpResultBean = new HttpResultBean(result);
                        long timelong = DataTimeUtil.getTimeLong(mHttpResultBean.date);
                        BusinessLogUtils.d("ComRequestManager /apis-auth/login/checkin---timelong: %s", timelong);
                        NetworkTime.recordTime(String.valueOf(timelong));
                    } catch (Exception e) {
                        BusinessLogUtils.d("ComRequestManager /apis-auth/login/checkin: " + e.getLocalizedMessage());
                    }
                }

                taskContainer.remove(taskId);
                return getJsonConvert(config).convertSuccResponse(taskId, result, callBack);
            }

            @Override
            public void onFailed(int taskId, int errorNum, String errorMessage) {
                String msgId ="";
                String uploadNowFlag ="";
                if (headers.containsKey("uploadNow")){
                    uploadNowFlag = headers.get("uploadNow");
                }
                if (headers.containsKey("msgid")){
                    msgId = headers.get("msgid");
                }
                boolean isgzip = isGzip(headers);

                // 处理 404 这样的response 也是统一入口的现象
                BadNetReporter.reporter404Reponse(msgId, errorNum, requestUrl);

                // http请求失败httpRequestTask会为空
                HttpRequestTask httpRequestTask = taskContainer.get(taskId);
                if (httpRequestTask != null) {
                    NetLogManager.httpErrorLog(taskSize, enqueueTime,
                            httpRequestTask.getStartTime(), httpRequestTask.getEndTime(),
                            taskId, msgId, errorNum, errorMessage, headers, requestUrl, paramBytes);

                    // 网络请求上报
                    reportNetworkData(isgzip, requestUrl, taskId, msgId, enqueueTime, httpRequestTask.getStartTime(), httpRequestTask.getEndTime(),
                            "fail", errorNum, errorMessage,
                            getServerProtocol(httpRequestTask),uploadNowFlag);
                } else { // http请求未执行
                    // No stored task means no timing, so start and end are both now and the logged
                    // duration is zero.
                    long startTime = System.currentTimeMillis();
                    NetLogManager.httpErrorLog(taskSize, enqueueTime,
                            startTime, startTime,
                            taskId, msgId, errorNum, errorMessage, headers, requestUrl, paramBytes);
                    reportNetworkData(isgzip, requestUrl, taskId, msgId, enqueueTime, startTime, startTime,
                            "fail", errorNum, errorMessage,
                            getServerProtocol(httpRequestTask),uploadNowFlag);
                }

                taskContainer.remove(taskId);

                getJsonConvert(config).convertErrorResponse(taskId, errorNum, errorMessage, callBack);
            }
        }).build();

        // A zero or negative cacheTime leaves the task's cache TTL untouched.
        if (config.getCacheTime() > 0L) {
            requestTask.setCacheTtl(config.getCacheTime());
        }

        // Same id scheme as uploads: the hashCode of a fresh UUID, set after build and used by the
        // caller as the taskContainer key.
        requestTask.setTaskId(CommonUtil.getUUID().hashCode());
        //不指定,就直接使用callback回调
        requestTask.setHandler(null);

        return requestTask;
    }

    /**
     * 获取netconfig
     */
    public static NetConfig getNetConfig() {
        // Null until init runs.
        return netConfig;
    }

    /**
     * Cached dist code shared by every request; once it is non-empty it is sent for PD and non-PD
     * configs alike, and preferences are no longer read.
     */
    public static String sgsDistCode;

    /**
     * 添加配送网点code
     */
    public static HashMap<String, String> addDistCode(boolean isPD, HashMap<String, String> headers) {

        // 如果已经有distCode了，不需要重新读取 兼容原有的逻辑
        if (!TextUtils.isEmpty(sgsDistCode)) {
            // On a cache hit the header is overwritten with the cached code, even when config
            // already set one.
            headers.put(SGS_DISTCODE, sgsDistCode);
            return headers;
        }

        // 如果是PDA版本 读取本地存储的distCode
        if (isPD) {
            // Only PD requests read the persisted value under "pd-sgs-distcode"; a non-empty value
            // is cached, so later calls take the branch above, while a non-PD request with no
            // cache leaves headers unchanged.
            String spDistCode = SharePreferencesUtil.getString(getAppContext(), "pd-" + SGS_DISTCODE);
            BusinessLogUtils.d("ComRequestManager spDistCode=" + spDistCode);
            if (!TextUtils.isEmpty(spDistCode)) {
                sgsDistCode = spDistCode;
                headers.put(SGS_DISTCODE, spDistCode);
                return headers;
            }
        }
        // 以上两种条件都不满足时 直接返回
        return headers;
    }

    /**
     * Fills only absent keys, so any earlier value stays. The locale comes from the
     * DelegateCollect map config when it has a locale key, else "zh_CN"; region is added only when
     * the courier user info has a non-empty one.
     */
    private static HashMap<String, String> addCommData(HashMap<String, String> headers) {

        if (!headers.containsKey("app_v")) {
            String version = AppUtils.getVersionName(getAppContext());
            headers.put("app_v", version);
        }

        if (!headers.containsKey("manu")) {
            String manu = Build.MANUFACTURER;
            headers.put("manu", manu);
        }

        if (!headers.containsKey("model")) {
            String model = Build.MODEL;
            headers.put("model", model);
        }

        if (!headers.containsKey("os")) {
            headers.put("os", "android");
        }

        if (!headers.containsKey("locale")) {
            Map<String, Object> configMap = DelegateCollect.getInstance().getMapConfig();
            String defaultLocale = "zh_CN";
            String locale = defaultLocale;
            if (configMap != null && configMap.containsKey("locale")) {
                locale = (String) configMap.get("locale");
            }
            headers.put("locale", locale);
        }

        if (!headers.containsKey("region")) {
            //增加地区
            String region = UserInfoManager.getInstance().getCourierUserInfo().getRegion();
            if (!TextUtils.isEmpty(region)) {
                headers.put("region", region);
            }
        }

        return headers;
    }

    /**
     * Updates the cache and persists the value under "pd-sgs-distcode", so addDistCode can reload
     * it for PD requests whenever the static field is empty; an empty value turns the cache branch
     * off.
     */
    public static void setSgsDistCode(String sgsDistCode) {
        ComRequestManager.sgsDistCode = sgsDistCode;
        SharePreferencesUtil.putString(getAppContext(), "pd-" + SGS_DISTCODE, sgsDistCode);
    }

    /**
     * A fresh default header map: ehead, sgs-lat and sgs-lng from the CourierLocationManager
     * location bean, a new msgid, the given version, the current token, the appid set by init,
     * JSON Accept and content-type, and the app version and device fields.
     */
    public static HashMap<String, String> buildHeader(String version) {
        HashMap<String, String> headers = new HashMap<>();
        CourierLocationBean locationBean = CourierLocationManager.getInstance().getLocationBean();
        headers.put("ehead", LocationParamsBean.getDefaultLocationBean(locationBean));
        headers.put("msgid", CommonUtil.getUUID());
        headers.put("version", version);
        headers.put("token", TokenManager.getToken());
        headers.put("appid", mAppId);
        headers.put("sgs-lat", locationBean.getLatitude());
        headers.put("sgs-lng", locationBean.getLongitude());
        headers.put("Accept", "application/json");
        headers.put("content-type", "application/json");
        headers.put("app_v", AppUtils.getVersionName(getAppContext()));
        headers.put("manu", Build.MANUFACTURER);
        headers.put("model", Build.MODEL);
        headers.put("os", "android");
        return headers;
    }
}
