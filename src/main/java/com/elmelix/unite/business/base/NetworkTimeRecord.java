/*
 * Reports per-request network timing once a request ends. setEndTime takes the cost breakdown for
 * the msgId out of RequestCostEngine and logs it. It then picks a path: when reportNetworkData is
 * on, only urls containing "sgs-gw" are sent as "network_cost"; otherwise reporting needs a debug
 * build or networkTimeRecordEnable, then passes random sampling and a 20-second filter. The report
 * itself is built on an RxJava io thread. It gathers queue sizes per priority, user name and city
 * through the component router, the cost fields, the gzip option and the byte count kept in
 * EventFactoryImpl.hashMap, and sends them all as one "trackEvent".
 */
package com.elmelix.unite.business.base;

import android.text.TextUtils;

import com.sf.pr.core.component.PRResult;
import com.sf.pr.core.component.remote.RouterBean;
import com.elmelix.base.AppContext;
import com.elmelix.base.ComRequestApiExt;
import com.elmelix.constant.HttpRequestPriority;
import com.elmelix.delegate.DelegateCollect;
import com.elmelix.okhttp.NetworkStatusUtils;
import com.elmelix.okhttp.engine.AddressCacheEngine;
import com.elmelix.okhttp.engine.EventFactoryImpl;
import com.elmelix.okhttp.engine.RequestCostEngine;
import com.elmelix.okhttp.entity.RequestCostBean;
import com.elmelix.route.ComponentRouterHelper;
import com.elmelix.unite.business.base.net.trace.TraceByUrl;
import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.unite.comui.utils.DateUtil;
import com.elmelix.utils.AppInfoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 记录请求耗时
 */

public class NetworkTimeRecord {
  public static final String MSG_ID = "msgid";
  // 开启网络统计、监测开关
  public static volatile boolean networkTimeRecordEnable = false;
  // 开启网络大数据统计开关
  public static volatile boolean reportNetworkData = false;
  public static volatile boolean networkLogRecordEnable = true;
  private static final int SYNC = 1;
  /**
   * setEndTime flips this from false to true on the first call that sees 80 or more pending cost
   * beans, so the backlog error is reported once until something sets it back to false.
   */
  public static AtomicBoolean sizeException = new AtomicBoolean(false);

  /**
   * Same as the full overload, with an empty uploadNow.
   */
  public static void setEndTime(boolean isGzip, String url, int taskId, String msgId, long enqueueTime,
      long startTime, long endTime, String result, int errorCode, String errorinfo,String serverProtocol) {
    setEndTime(isGzip, url, taskId, msgId, enqueueTime, startTime, endTime, result, errorCode, errorinfo,serverProtocol,"");
  }

  public static void setEndTime(boolean isGzip, String url, int taskId, String msgId, long enqueueTime,
      long startTime, long endTime, String result, int errorCode, String errorinfo, String serverProtocol,String uploadNow) {
    // May be null when no cost bean was stored for this msgId; every later step accepts a null
    // bean.
    RequestCostBean requestCostBean = RequestCostEngine.getRequestCostBean(msgId);
    int size = RequestCostEngine.getSize();
    // compareAndSet lets only one thread win the false-to-true switch, so concurrent callers at
    // size 80 or more send a single backlog report.
    if(size >= 80&&sizeException.compareAndSet(false, true)){
      sizeException.set(true);
      BusinessLogUtils.d("[网络请求全链路检测, 缓存超过阈值 size = %d]",size);
      DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(),"[网络请求全链路检测 数据有积压 size = "+size+"]");
    }
    if (requestCostBean != null ){
      // Removing the entry keeps the cost cache from growing; the local reference still feeds the
      // log and the report below.
      RequestCostEngine.removeRequestCostBean(msgId);
      BusinessLogUtils.v("[网络请求耗时]"
                           +"\n{"
                           +"\n\tmsgId = " + requestCostBean.msgId
                           +"\n\turl = " + url
                           +"\n\tuploadNow = " + uploadNow
                           +"\n\tcostBeanSize = " + size
                           +"\n\trequestBodyByteCount = " + requestCostBean.requestBodyByteCount
                           +"\n\tcallCost =  " + requestCostBean.callCost
                           +"\n\tdnsCost =  " + requestCostBean.dnsCost
                           +"\n\tsecureConnectCost = " + requestCostBean.secureConnectCost
                           +"\n\tconnectCost = " + requestCostBean.connectCost
                           +"\n\trequestHeadersCost = " + requestCostBean.requestHeadersCost
                           +"\n\trequestBodyCost = " + requestCostBean.requestBodyCost
                           +"\n\tresponseHeadersCost = " + requestCostBean.responseHeadersCost
                           +"\n\tresponseBodyCost = " + requestCostBean.responseBodyCost
                           +"\n\tisDnsCacheable = " + AddressCacheEngine.isDnsCacheable.get()
                           +"\n\tserverProtocol = " + serverProtocol
                           +"\n}");
    }else {
      BusinessLogUtils.d("[requestCostBean = null],requstSize = " + size);
    }

    // This path skips the debug or enable check, the sampling and the 20-second filter, and also
    // tolerates a null url.
    if (reportNetworkData) {
      // 仅记录经 sgs-gw 的请求
      if (url != null && url.contains("sgs-gw")) {
        recordRequest("network_cost", "统计网络数据", requestCostBean,isGzip, url, msgId, taskId, enqueueTime, startTime,
            endTime, result, errorCode, errorinfo,serverProtocol, size, uploadNow);
      }
    } else {
      // 非调试且未开启统计时不记录
      if (!AppInfoUtil.isDebug() && !networkTimeRecordEnable) {
        return;
      }
      if (TraceByUrl.isRequestTraceUseLowSample()) {// 降低请求链路抽样标志
        // nextInt(100) yields 0 to 99, so only about 1 request in 100 is kept.
        if (new Random().nextInt(100) != 1) {
          return;
        }
      } else {
        // 白名单url不抽样，其余按getRandom抽样
        if (!isWhiteUrl(url)) {
          // getRandom returns 20 for its listed paths and 100 otherwise, so those paths are kept
          // about 1 in 20 and the rest about 1 in 100; white-listed urls are always kept.
          if (new Random().nextInt(getRandom(url)) != 1) {
            return;
          }
        }
      }
      if ("success".equals(result)) {
        recordRequest(requestCostBean,isGzip, url, msgId, taskId, enqueueTime, startTime, endTime, result, errorCode, errorinfo,serverProtocol, size, uploadNow);
      } else {
        recordRequest(requestCostBean,isGzip, url, msgId, taskId, enqueueTime, startTime, endTime, result, errorCode, errorinfo,serverProtocol, size, uploadNow);
      }
    }
  }

  /**
   * Drops samples where any gap exceeds 20000 ms. For example, with enqueue 0, start 5000 and end
   * 26000, the start-to-end gap is 21000, so the sample is dropped even though queueing took only
   * 5000. Accepted samples go out with event id "8000".
   */
  private static void recordRequest(RequestCostBean requestCostBean, boolean isGzip, String url, String msgId, int taskId,
      long enqueueTime, long startTime, long endTime, String result, int errorCode, String errorinfo,String serverProtocol
      , int requestSize,String uploadNow) {
    // 超过20秒视为异常超时,不记录
    if ((startTime - enqueueTime <= 20 * 1000) && (endTime - startTime <= 20 * 1000)
        && (endTime - enqueueTime <= 20 * 1000)) {
      recordRequest("8000", "接口调用时长", requestCostBean,isGzip, url, msgId, taskId, enqueueTime, startTime, endTime, result, errorCode,
          errorinfo,serverProtocol,requestSize,uploadNow);
    }
  }

  /**
   * Runs on the io scheduler so the calling network thread returns at once. The subscriber builds
   * the full parameter map and passes it to the "userModule" "trackEvent" route.
   */
  private static void recordRequest(String eventId, String eventName, RequestCostBean requestCostBean,boolean isGzip,
      String url, String msgId, int taskId, long enqueueTime, long startTime, long endTime, String result,
      int errorCode, String errorinfo,String serverProtocol, int requestSize,String uploadNow) {
   Observable.create(new ObservableOnSubscribe<String>() {
     @Override public void subscribe(ObservableEmitter emitter) throws Exception {
       int defaultSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize(HttpRequestPriority.PRIORITY_DEFAULT);
       int highSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize(HttpRequestPriority.PRIORITY_HIGH);
       int offlineSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize(HttpRequestPriority.PRIORITY_OFFLINE);
       int offlinePicSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize(HttpRequestPriority.PRIORITY_OFFLINE_PIC);
       int largeScaleDataSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize(HttpRequestPriority.PRIORITY_LARGE_SCALE_DATA);
       int syncLargeDataSize = ComRequestApiExt.getInstance().getHttpTaskApi().getTaskSize(5);

       // Synchronous router call; missing user name or city code become empty strings.
       PRResult userResult = onCall("userModule", new RouterBean.Builder("getUsername").build(),
           SYNC);
       String username = userResult.getDataItem("username", "");
       String city = userResult.getDataItem("cityCode", "");

       Map<String, String> param = new HashMap<>();
       param.put("eventname", eventName);
       param.put("eventtype", eventId);
       param.put("request_result", result);
       param.put("uploadNow", uploadNow);
       param.put("request_url", url);
       param.put("request_size", requestSize+"");
       param.put("default_size", defaultSize+"");
       param.put("high_size", highSize+"");
       param.put("offline_size", offlineSize+"");
       param.put("offline_pic_size", offlinePicSize+"");
       param.put("large_scale_data_size", largeScaleDataSize+"");
       param.put("sync_large_data_size", syncLargeDataSize+"");
       // A null or empty msgId is stored as "".
       param.put("request_msgid", TextUtils.isEmpty(msgId)?"":msgId);
       param.put("request_taskId", taskId + "");
       param.put("request_username", username);
       param.put("request_enqueueTime", DateUtil.getDateAndTime(enqueueTime));
       param.put("request_startTime", DateUtil.getDateAndTime(startTime));
       param.put("request_endTime", DateUtil.getDateAndTime(endTime));
       // The three durations are plain differences with an "ms" suffix. For example, enqueue 400,
       // start 1000 and end 1800 give "600ms", "800ms" and "1400ms".
       param.put("request_enqueueTime2startTime", startTime - enqueueTime + "ms");
       param.put("request_startTime2endTime", endTime - startTime + "ms");
       param.put("request_enqueueTime2EndTime", endTime - enqueueTime + "ms");
       param.put("request_cityCode", city);
       param.put("request_errorCode", errorCode + "");
       param.put("request_errorInfo", errorinfo);
       param.put("request_isNetAvailable", NetworkStatusUtils.isNetworkAvailable() + "");
       param.put("request_networkStatusInfo", NetworkStatusUtils.getNetworkStatus());
       param.put("serverProtocol", serverProtocol);
       // Adds the per-phase cost fields only when a cost bean was found.
       recordRequestCostInfo(url,requestCostBean, param);

       PRResult gzipOpsResult = onCall("digitalPlatformModule",
           new RouterBean.Builder("getNetWorkGizpOps").build(), SYNC);

       Map<String, Object> dataMap = gzipOpsResult.getDataMap();
       // If the module does not supply "gzipOps", this is null and is recorded as the text "null".
       Boolean netWorkGizpOps = (Boolean) dataMap.get("gzipOps");

       // isGzip is the caller's flag; gzipOps is whatever the module reports.
       param.put("request_gzipRandom", String.valueOf(isGzip));
       param.put("request_gzipOps", String.valueOf(netWorkGizpOps));

       param.put("request_errorInfo", errorinfo);

       // 网络流量
       long netBytes = 0;
       // The map is shared with the HTTP event listener, so the read and the removal happen under
       // its lock. This way the byte count for a msgId is taken once; when there is no entry, the
       // count is 0.
       synchronized (EventFactoryImpl.hashMap) {
         if (EventFactoryImpl.hashMap.get(msgId) != null) {
           netBytes = EventFactoryImpl.hashMap.get(msgId).longValue();
           BusinessLogUtils.d("request_netbytes: %s\n msgid: %s\n ", netBytes, msgId);
           EventFactoryImpl.hashMap.remove(msgId);
         }
       }
       param.put("request_netbytes", netBytes + "");
       // The event id, event name, a source tag and the parameter map travel in ext1 to ext4 of
       // the route bean.
       RouterBean build = new RouterBean.Builder("trackEvent").build();
       build.setExt1(eventId);
       build.setExt2(eventName);
       build.setExt3("NetworkTimeRecord");
       build.setExt4(param);
       onCall("userModule", build, SYNC);
       emitter.onNext("success");
       emitter.onComplete();
     }
   })
    .subscribeOn(Schedulers.io())
    .observeOn(Schedulers.io())
    .subscribe();
    }

  /**
   * Forwards the module name and route bean to ComponentRouterHelper and returns its result.
   */
  private static PRResult onCall(String system, RouterBean build, int callMode) {
    return ComponentRouterHelper.getInstance().call(system, build);
  }

  private static String probeUrl(String url) {
    try {
      URL url2 = new URL(url);
      URLConnection urlConnection = url2.openConnection();
      urlConnection.setConnectTimeout(3000);
      urlConnection.connect();
      return "success";
    } catch (Exception e) {
      return e.getMessage();
    }
  }

  /**
   * Returns the sampling divisor used by setEndTime: 20 for the listed paths and 100 for every
   * other url. The match is by substring, so host and query string do not matter.
   */
  private static int getRandom(String url) {
    boolean contains = url.contains("/express/digitalDeliveryService/query/handoverFail/total");
    contains = contains || (url.contains("/express/digitalDeliveryService/handover"));
    contains = contains || (url.contains("/express/digitalDeliveryPayService/hhtPayQrV3"));
    contains = contains || (url.contains("/express/digitalPickupService/detail/uniScan"));
    contains = contains || (url.contains("/express/pickupService/unite/written"));
    contains = contains || (url.contains("/express/digitalPickupService/unite/pickupAndWritten"));
    contains = contains || (url.contains("/sgs-gateway-sync/routeService/wip/instructions"));
    contains = contains || (url.contains("/sgs-gateway-sync/syncdigitalquery/calculateProductFee"));
    contains = contains || (url.contains("/sgs-gateway-sync/routeService/psds/recommendVas"));
    contains = contains || (url.contains("/sgs-st/queryService/getUnpaidPickupWxBillCountByEmpAndTime"));
    contains = contains || (url.contains("/sgs-st/queryService/getUnpaidDeliveryWxBillCountByEmpAndTime"));
    contains = contains || (url.contains("/apis-auth/login/checkin"));
    // 抽样20
    if (contains) {
      return 20;
    }
    return 100;
  }

  /**
   * Urls matching these substrings bypass sampling entirely.
   */
  private static boolean isWhiteUrl(String url) {
    /**
     * 1.确认收件(揽件)的接口不需要抽样
     */
    boolean contains = url.contains("/express/digitalPickupService/confirm/getTaskDetail");
    contains = contains || (url.contains("/express/digitalDeliveryService/confirm"));
    return contains;
  }

  /**
   * Unlike the three total durations, these values carry a " ms" suffix with a leading space.
   * Nothing is added when the bean is null.
   */
  private static void recordRequestCostInfo(String url,RequestCostBean requestCostBean, Map<String, String> param) {
    if (requestCostBean == null) {
      return;
    }
    param.put("request_requestbyte", requestCostBean.requestBodyByteCount+"");
    param.put("request_callCost", requestCostBean.callCost+" ms");
    param.put("request_dnsCost", requestCostBean.dnsCost+" ms");
    param.put("request_secureConnectCost", requestCostBean.secureConnectCost+" ms");
    param.put("request_connectCost", requestCostBean.connectCost+" ms");
    param.put("request_requestHeadersCost", requestCostBean.requestHeadersCost+" ms");
    param.put("request_requestBodyCost", requestCostBean.requestBodyCost+" ms");
    param.put("request_responseHeadersCost", requestCostBean.responseHeadersCost+" ms");
    param.put("request_responseBodyCost", requestCostBean.responseBodyCost+" ms");

  }
}
