/*
 * Builds and enqueues token-guarded HTTP requests on the shared HttpTaskManager, either as a POST
 * form upload with its own listener or through the inherited createHttpRequestTask. Both entry
 * points check the token before doing any work and again just before enqueueing. They then resolve
 * the host from the config or from FallbackManager, pick a connect timeout, and register the task
 * id in the inherited taskContainer and in the static pdRequestTasks set before starting the task.
 * The upload listener later finds the task by id in taskContainer, logs timing, reports network
 * data, removes the task and hands the response to the config's JSON converter.
 */
package com.elmelix.base;

import android.text.TextUtils;

import com.sf.network.http.HttpRequestListener;
import com.sf.network.http.HttpRequestTask;
import com.sf.network.http.HttpTaskManager;
import com.sf.network.http.engine.HttpNet;
import com.sf.network.http.fallback.FallbackManager;
import com.elmelix.unite.business.base.ComRequestConfig;
import com.elmelix.unite.business.base.ComRequestManager;
import com.elmelix.unite.business.base.ICallBack;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.base.bean.HttpConfigParamsBean;
import com.elmelix.unite.business.base.net.NetLogManager;
import com.elmelix.unite.business.base.net.badnet.BadNetReporter;
import com.elmelix.unite.business.user.TokenManager;
import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.unite.business.utils.CommonUtil;
import com.elmelix.unite.comui.utils.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上传使用的 RequestManager
 */
public final class PDRequestManager extends ComRequestManager {

    /**
     * Ids of every task started through this class, shared across threads; in the code shown only
     * clearPdRequestTasks removes entries.
     */
    private static Set<Integer> pdRequestTasks;

    static {
        // Backed by ConcurrentHashMap, so listener threads and callers can add or clear ids at the
        // same time without extra locking.
        pdRequestTasks = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());
    }

    /**
     * Returns the live set, not a copy, so callers see and can change the same ids.
     */
    public static Set<Integer> getPdRequestTasks() {
        return pdRequestTasks;
    }

    public static void clearPdRequestTasks() {
        pdRequestTasks.clear();
    }

    /**
     * 请求网络方法，方便使用请求
     *
     * @param hostKey    indicationUrl来源地址
     * @param params     请求参数
     * @param callBack   回调
     * @param netBean    超时时间
     * @param requestCfg 配置实体类
     * @return
     */
    public static HttpRequestTask uploadHttpRequest(final String hostKey, HashMap<String, Object> params, final ICallBack callBack, final HttpConfigParamsBean netBean,
                                                    final ComRequestConfig requestCfg) {
        //拿到已经存在的token
        if (TextUtils.isEmpty(TokenManager.getToken())) {
            // With no token nothing is built or enqueued: the callback gets code -1 and the method
            // returns null.
            BusinessLogUtils.d("ComRequestManager---uploadHttpRequest()---1---token is null---url = %s", requestCfg.getUrl());
            callBack.onFailed(-1, "token is null", " token is null ");
            return null;
        }

        // Zero means the builder's default read timeout is kept; only a positive value from
        // netBean is applied later.
        int readTimeOut = 0;
        if (null != netBean && netBean.getReadTimeOut() > 0) {
            readTimeOut = netBean.getReadTimeOut();
        }

        HttpNet.HttpMethod httpMethod = HttpNet.HttpMethod.METHOD_POST;
        ICallBack2 callBack2 = callBackAdapter(callBack);
        // Connect timeout defaults to 16, or to 30 for URLs containing offlineTaskService.
        int connectTimeOut = 16;
        if (!StringUtils.isEmpty(requestCfg.getUrl()) && requestCfg.getUrl().contains("offlineTaskService")) {
            connectTimeOut = 30;
        }
        String host = requestCfg.getHost();
        if (StringUtils.isEmpty(requestCfg.getHost())) {
            //如果没有，则用FallBack模块管理的url地址
            if (StringUtils.isNotEmpty(hostKey)) {
                // An empty config host falls back to the base URI of the FallbackManager instance
                // for hostKey, or of the default instance when hostKey is empty.
                host = FallbackManager.getInstance(hostKey).getBaseUri();
            } else {
                host = FallbackManager.getInstance().getBaseUri();
            }
        }

        String version = "";
        requestCfg.setVersion(version);

        final HashMap<String, String> finalHeaders = createHeaders(requestCfg);
        final String urlPath = requestCfg.getUrl();
        // Paths starting with http are used as they are; any other path, such as /api/up, is
        // appended to the resolved host.
        final String url = urlPath.startsWith("http") ? urlPath : (host + urlPath);
        if (urlPath.startsWith("http")) {
            BusinessLogUtils.e("sendHttpRequest urlPath 已经包含了host地址 ，urlPath ： %s", urlPath);
        }

        HttpRequestTask.Builder builder = new HttpRequestTask.Builder();
        builder.builderContext(getAppContext());
        /**
         * 请求头部信息.
         */
        builder.builderHeaders(finalHeaders)
                /**
                 * 请求表单
                 */
                .builderFormParams(params)
                /**
                 * 请求方法
                 */
                .builderMethod(httpMethod)
                //链接超时
                .builderConnectTimeOut(connectTimeOut)
                /**
                 * 请求地址
                 */
                .builderUrl(url);
        //callTimeOut
        ComRequestApiExt.getInstance().getHttpTaskApi().setCallTimeout(builder, requestCfg.getCallTimeOut());
        //dnsTimeout
        ComRequestApiExt.getInstance().getHttpTaskApi().setDNSTimeout(builder, requestCfg.getDnsTimeOut());
        //是否允许每条请求使用自定义的超时时间
        if (readTimeOut > 0) {
            builder.builderReadTimeOut(readTimeOut);
        }
        //connectTimeOut
        if (null != netBean && netBean.getConnectTimeOut() > 0) {
            // Applied after the earlier builderConnectTimeOut call, so a positive netBean value
            // replaces the 16 or 30; for example, an offlineTaskService URL with a netBean connect
            // timeout of 20 ends at 20.
            builder.builderConnectTimeOut(netBean.getConnectTimeOut());
        }


        //任务排队Size
        final int taskSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize();
        //加入队列时间
        final long enqueueTime = System.currentTimeMillis();
        // taskSize and enqueueTime are captured before the request starts, so both listener
        // callbacks can log queue length and wait time next to the task's own start and end times.
        final String requestUrl = url;
        final HttpRequestTask requestTask = builder
                .builderListener(new HttpRequestListener() {
                    @Override
                    public boolean onSuccess(int taskId, String data) {
                        // The msgid and uploadNow headers become the business request id and an
                        // extra report field; each is empty when its header is absent.
                        String businessRequestId = finalHeaders.containsKey("msgid") ? finalHeaders.get("msgid") : "";
                        String res = finalHeaders.containsKey("uploadNow") ? finalHeaders.get("uploadNow") : "";
                        boolean isGzip = isGzip(finalHeaders);
                        BadNetReporter.reporter404Reponse(businessRequestId, 200, requestUrl);
                        // The entry is there only if the task was put in taskContainer before it
                        // started; when it is found, success is logged and reported with status
                        // 200, and the entry is removed so finished tasks do not stay in the
                        // container.
                        HttpRequestTask taskTmp = taskContainer.get(taskId);
                        if (null == taskTmp) {
                            BusinessLogUtils.d("ComRequestManager---HttpRequestTask()---taskTmp == null");
                        } else {
                            NetLogManager.httpSuccessLog(taskSize, enqueueTime, taskTmp.getStartTime(), taskTmp.getEndTime(), taskId,
                                    businessRequestId, data, finalHeaders, requestUrl, params);
                            reportNetworkData(isGzip, requestUrl, taskId, businessRequestId, enqueueTime,
                                    taskTmp.getStartTime(), taskTmp.getEndTime(), "success", 200, "", getServerProtocol(taskTmp), res);
                            taskContainer.remove(taskId);
                        }
                        // The converter's result is returned to the listener whether or not the
                        // task was found for logging.
                        return getJsonConvert(requestCfg).convertSuccResponse(taskId, data, callBack2);
                    }

                    @Override
                    public void onFailed(int taskId, int errorCode, String errorMsg) {
                        String businessRequestId = finalHeaders.containsKey("msgid") ? finalHeaders.get("msgid") : "";
                        String res = finalHeaders.containsKey("uploadNow") ? finalHeaders.get("uploadNow") : "";
                        boolean isGzip = isGzip(finalHeaders);
                        // Failures report the engine's errorCode, where success reports 200.
                        BadNetReporter.reporter404Reponse(businessRequestId, errorCode, requestUrl);
                        HttpRequestTask taskTmp = taskContainer.get(taskId);
                        if (null == taskTmp) {
                            BusinessLogUtils.d("ComRequestManager---HttpRequestTask()---taskTmp == null");
                        } else {
                            NetLogManager.httpErrorLog(taskSize, enqueueTime, taskTmp.getStartTime(), taskTmp.getEndTime(), taskId, businessRequestId,
                                    errorCode, errorMsg, finalHeaders, requestUrl, params);
                            reportNetworkData(isGzip, requestUrl, taskId, businessRequestId,
                                    enqueueTime, taskTmp.getStartTime(), taskTmp.getEndTime(), "fail", errorCode, errorMsg, getServerProtocol(taskTmp), res);
                            taskContainer.remove(taskId);
                        }
                        // The error goes to the converter along with the adapted ICallBack2, not
                        // the caller's ICallBack.
                        getJsonConvert(requestCfg).convertErrorResponse(taskId, errorCode, errorMsg, callBack2);
                    }
                }).build();
        // The id is the hash of a fresh UUID; it keys the enqueue log, pdRequestTasks and
        // taskContainer, and the listener looks it up in taskContainer.
        requestTask.setTaskId(CommonUtil.getUUID().hashCode());
        long enqueueTp = System.currentTimeMillis();
        // The enqueue time is logged before the second token check, so a request dropped there
        // still has this log entry.
        NetLogManager.setEnqueueTime(requestTask.getTaskId(), finalHeaders.containsKey("msgid") ? finalHeaders.get("msgid") : "", url, enqueueTp, taskSize);

        //再次验证token
        if (TextUtils.isEmpty(TokenManager.getToken())) {
            // Re-checked just before enqueueing; if the token was cleared in the meantime, the
            // callback gets -1, null is returned, and the task is never registered or started.
            BusinessLogUtils.d("ComRequestManager---HttpRequestTask()---2---token is null---url = %s", url);
            callBack.onFailed(-1, "token is null", " token is null ");
            return null;
        }

        getPdRequestTasks().add(requestTask.getTaskId());
        requestTask.setHandler(null);
        BusinessLogUtils.d("businessRequestId: %s \n  urlPath  %s \n  header: %s\n  params:  %s\n ", requestTask.getTaskId(), url, finalHeaders.toString(), params);
        //设置队列优先级
        requestTask.setPriority(requestCfg.getTaskPriority());
        // Registering before startHttpTask lets the listener find the task even when the request
        // finishes at once.
        taskContainer.put(requestTask.getTaskId(), requestTask);
        HttpTaskManager.getInstance().startHttpTask(requestTask);
        return requestTask;
    }

    /**
     * 统一网络请求接口，通过传入参数和相关接口统一底层网络请求实现
     *
     * @param requestCfg 配置实体类
     * @param httpMethod 请求模式
     * @param callBack   回调
     * @return
     */
    public static HttpRequestTask sendHttpRequest(final ComRequestConfig requestCfg, final HttpNet.HttpMethod httpMethod, final ICallBack2 callBack) {
        //拿到已经存在的token
        if (TextUtils.isEmpty(TokenManager.getToken())) {
            // Same early exit as in uploadHttpRequest, but ICallBack2.onFailed takes a fourth
            // argument, passed as null.
            BusinessLogUtils.d("PDRequestManager.sendHttpRequest()-1-token is null-url = %s", requestCfg.getUrl());
            callBack.onFailed(-1, "token is null", " token is null ", null);
            return null;
        }


        /**
         * 设置链接超时时间
         */
        int connTimeout = requestCfg.getConnTimeout();
        final String urlPath = requestCfg.getUrl();
        if (!StringUtils.isEmpty(urlPath) && urlPath.contains("offlineTaskService")) {
            // A positive configured connect timeout is kept; otherwise it is 30 for
            // offlineTaskService URLs and 16 for the rest, so 0 with path /x/offlineTaskService/y
            // gives 30.
            if (connTimeout <= 0) {
                connTimeout = 30;
            }
        } else {
            if (connTimeout <= 0) {
                connTimeout = 16;
            }
        }

        //如果没有，则用FallBack模块管理的url地址
        String host = requestCfg.getHost();
        String hostKey = requestCfg.getHostKey();
        if (StringUtils.isEmpty(host)) {
            if (StringUtils.isNotEmpty(hostKey)) {
                host = FallbackManager.getInstance(hostKey).getBaseUri();
            } else {
                host = FallbackManager.getInstance().getBaseUri();
            }
        } else {
            BusinessLogUtils.d("PDRequestManager.sendRequest()-host: " + host + ", url: " + urlPath);
        }
        // Paths starting with http are treated as absolute URLs; all others are appended to the
        // resolved host.
        final String url = urlPath.startsWith("http") ? urlPath : (host + urlPath);

        //获取任务加入队列当前任务数
        int taskSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize();

        // Headers come from the config; the msgid header, if present, is the business id passed to
        // the enqueue log.
        final HashMap<String, String> finalHeaders = createHeaders(requestCfg);

        // Building the task, its listener and its id is left to the inherited
        // createHttpRequestTask, which receives the queue size read just above.
        final HttpRequestTask requestTask = createHttpRequestTask(taskSize, requestCfg, finalHeaders, httpMethod, connTimeout, url, callBack);

        if (null != url && url.contains("/sgs-gateway-sync/syncquery/uploadImageToWbep")) {
            // Image uploads to uploadImageToWbep get an extra image-info log entry carrying the
            // request body before they are queued.
            NetLogManager.deleteImageInfoLog(requestTask.getTaskId(), url, finalHeaders.toString(), requestCfg.getBodyParamByte(httpMethod), "", 0, "", 1);
        }

        //加入队列时间
        long enqueueTime = System.currentTimeMillis();
        NetLogManager.setEnqueueTime(requestTask.getTaskId(), finalHeaders.containsKey("msgid") ? finalHeaders.get("msgid") : "", url, enqueueTime, taskSize);

        //再次验证token
        if (TextUtils.isEmpty(TokenManager.getToken())) {
            // As in the upload path, a token lost since the first check stops the request before
            // it is registered or started.
            BusinessLogUtils.d("PDRequestManager.sendHttpRequest()-2-token is null---url = %s", requestCfg.getUrl());
            callBack.onFailed(-1, "token is null", "token is null", null);
            return null;
        }

        getPdRequestTasks().add(requestTask.getTaskId());

        // Priority comes from the config and is set before the task reaches HttpTaskManager.
        requestTask.setPriority(requestCfg.getTaskPriority());
        taskContainer.put(requestTask.getTaskId(), requestTask);
        HttpTaskManager.getInstance().startHttpTask(requestTask);
        return requestTask;
    }
}
