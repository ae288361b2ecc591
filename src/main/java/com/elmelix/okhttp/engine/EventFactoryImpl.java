/*
 * Collects per-request timing from OkHttp events and feeds finished calls into a monitor for slow
 * or failed calls. The factory hands one CustomEventListener to every call, so per-call data lives
 * in RequestCostBean objects keyed by the request's msgid header. callStart creates the bean and
 * registers it in RequestCostEngine. Each later event looks the bean up and stamps a start time or
 * records a phase cost. callEnd or callFailed then sets the total and passes the bean to
 * netMonitor. Requests without a msgid are ignored by all of this, apart from the response-code
 * field and the byte-count map.
 */
package com.elmelix.okhttp.engine;

import android.text.TextUtils;

import com.elmelix.delegate.DelegateCollect;
import com.elmelix.okhttp.entity.RequestCostBean;
import com.elmelix.unite.business.utils.BusinessLogUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.IpUtils;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * FileName: EventFactoryImpl
 * Description: 分析
 */
public class EventFactoryImpl implements EventListener.Factory {

    /**
     * Response body byte counts keyed by msgid, filled in responseBodyEnd. It is a plain HashMap,
     * so that method synchronizes on the map itself.
     */
    public static HashMap<String, Long> hashMap = new HashMap<>();
    /**
     * One listener instance shared by every call this factory serves.
     */
    private final CustomEventListener listener;
    //超时次数
    public static ConcurrentHashMap<String, Integer> urlCostTimes = new ConcurrentHashMap();
    //第一次超时的事件
    public static volatile long firstTimeoutTime = 0;

    /**
     * Empty disables monitoring. "AllUrl" matches every request; any other value matches URLs that
     * contain it.
     */
    public static String mMonitorUrl = "";

    public EventFactoryImpl() {
        listener = new CustomEventListener();
    }

    /**
     * Replaces rather than adds, so only one filter is active at a time. The field is static, so
     * it applies to every factory instance.
     */
    public void addMonitorUrl(String url) {
        mMonitorUrl = url;
    }

    @Override
    public EventListener create(Call call) {
        // Returns the shared instance for each call, so listener fields such as mResponseCode are
        // overwritten by concurrent calls.
        return listener;
    }

    /**
     * 监控网络耗时，判断是否超过给定的耗时次数，超过给定次数在给定时间，发送通知
     */
    private static synchronized void netMonitor(RequestCostBean requestCostBean,String result){
        // Static synchronization serializes all callers, so the read-modify-write on urlCostTimes
        // and firstTimeoutTime cannot interleave. The outer catch swallows any error, so
        // monitoring never throws into an OkHttp callback.
        try {
            //配置了URL则做监控
            if(!TextUtils.isEmpty(mMonitorUrl)&&(requestCostBean.url.contains(mMonitorUrl) || "AllUrl".equals(mMonitorUrl))){
                String strUnMonitor = DelegateCollect.getInstance().getOpsForValue().getStringForKey("UnMonitorUrls");
                //在配置的不监控的URL里面
                if(!TextUtils.isEmpty(strUnMonitor)&&strUnMonitor.contains(requestCostBean.url)){
                    return;
                }
                //耗时超过20s的接口不监控
                if(requestCostBean.callCost>20*1000){
                    return;
                }
                String strCost = DelegateCollect.getInstance().getOpsForValue().getStringForKey("NetMonitorCost");
                String strTimes = DelegateCollect.getInstance().getOpsForValue().getStringForKey("NetMonitorCostTimes");
                String strDuration = DelegateCollect.getInstance().getOpsForValue().getStringForKey("NetMonitorCostDuration");
                // Defaults are a 10000 ms threshold, 3 hits and a 60-second window. cost and times
                // are assigned only after all parsing succeeds, and duration is parsed last, so
                // any malformed value leaves all three at their defaults.
                int cost = 10*1000,times = 3;
                long duration = 60;
                try {
                    int parsedCost = !TextUtils.isEmpty(strCost) ? Integer.parseInt(strCost) : 10*1000;
                    int parsedTimes = !TextUtils.isEmpty(strTimes) ? Integer.parseInt(strTimes) : 3;
                    if(!TextUtils.isEmpty(strDuration)){
                        duration = Long.parseLong(strDuration);
                    }
                    cost = parsedCost;
                    times = parsedTimes;
                } catch (Exception e) {
                    // 配置值无效时使用默认值
                }
                //超过给定的耗时认为是有问题的获取失败算有问题
                if (requestCostBean.callCost > cost || "callFailed".equals(result)){
                    // The first hit, or the first after a reset to zero, opens a new window by
                    // recording firstTimeoutTime. Later hits only raise the count.
                    if(urlCostTimes.containsKey(mMonitorUrl) && urlCostTimes.get(mMonitorUrl)>0){
                        urlCostTimes.put(mMonitorUrl, urlCostTimes.get(mMonitorUrl) + 1);
                    }else{
                        urlCostTimes.put(mMonitorUrl, 1);
                        firstTimeoutTime = System.currentTimeMillis();
                    }
                    BusinessLogUtils.w("[NetMonitorCost]接口超时或失败，url"+requestCostBean.url+",cost:"+requestCostBean.callCost+",times:"+urlCostTimes.get(mMonitorUrl));
                }
                //已经超过了给定时间，清空
                if(firstTimeoutTime !=0 && System.currentTimeMillis()-firstTimeoutTime >= duration*1000){
                    BusinessLogUtils.w("[NetMonitorCost]超过了给定的时间 url"+requestCostBean.url+",cost:"+requestCostBean.callCost+",times:"+urlCostTimes.get(mMonitorUrl));
                    firstTimeoutTime = 0;
                    urlCostTimes.put(mMonitorUrl, 0);
                }
                //超时的次数达到阈值,发送通知
                if(firstTimeoutTime !=0 && System.currentTimeMillis()-firstTimeoutTime < duration*1000
                        && urlCostTimes.containsKey(mMonitorUrl) && urlCostTimes.get(mMonitorUrl)>=times){
                    BusinessLogUtils.w("[NetMonitorCost]超时检测达到阈值 url"+requestCostBean.url+",cost:"+requestCostBean.callCost+",times:"+urlCostTimes.get(mMonitorUrl));
                    // Read before the reset so the tracked data reports the count that crossed the
                    // threshold.
                    Integer hitTimes = urlCostTimes.get(mMonitorUrl);
                    firstTimeoutTime = 0;
                    urlCostTimes.put(mMonitorUrl, 0);
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("url", requestCostBean.url);
                    dataMap.put("times",""+hitTimes);
                    dataMap.put("cost",""+requestCostBean.callCost);
                    dataMap.put("opsCost",""+cost);
                    dataMap.put("result",result);
                    DelegateCollect.getInstance().getGather().track("NetMonitorCost", "网络耗时监控", "EventFactoryImpl",dataMap);
                }
            }
        }catch (Exception e){
            
        }
    }

    /**
     * Each callback resolves the call's bean through getRequestCostBean and returns early when
     * there is none. Events for calls without a msgid, or whose bean was never registered, are
     * therefore dropped.
     */
    public static class CustomEventListener extends EventListener {

        private long mResponseBytes;
        private long mRequestBytes;
        private int mResponseCode;

        @Override
        public void callStart(Call call) {
            // Only requests with a non-empty msgid header are tracked. That value is the key every
            // later callback of the call uses, so two calls sharing a msgid write into one bean.
            String msgId = call.request().header("msgid");
            if(TextUtils.isEmpty(msgId)){
                return;
            }
            RequestCostBean bean = new RequestCostBean();
            bean.callStart = System.currentTimeMillis();
            bean.url = call.request().url().toString();
            bean.msgId = msgId;
            RequestCostEngine.putRequestCostBean(msgId, bean);
        }

        @Override
        public void callEnd(Call call) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setCallCost();
            // Labelled callEnd, which netMonitor counts as a hit only when callCost exceeds the
            // configured threshold.
            netMonitor(requestCostBean,"callEnd");
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setCallCost();
            // Labelled callFailed, which netMonitor counts as a hit whatever the duration,
            // provided the call passes the URL filters and the 20-second cutoff.
            netMonitor(requestCostBean,"callFailed");
        }

        @Override
        public void dnsStart(Call call, String domainName) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.dnsStart = System.currentTimeMillis();
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setDnsCost();
        }

        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.connectStart = System.currentTimeMillis();
            // Records the target address under the msgid through IpUtils. connectEnd and
            // connectFailed build the same string again, so one call can leave several entries.
            IpUtils.addIpInfo(
                    requestCostBean.msgId,
                    "msgid: " + requestCostBean.msgId +
                            ", address: " + inetSocketAddress.getAddress().toString() +
                            ", HostName: " + inetSocketAddress.getHostName() +
                            ", HostString: " + inetSocketAddress.getHostString() +
                            ", Port: " + inetSocketAddress.getPort()
            );
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setConnectCost();
            IpUtils.addIpInfo(
                    requestCostBean.msgId,
                    "msgid: " + requestCostBean.msgId +
                            ", address: " + inetSocketAddress.getAddress().toString() +
                            ", HostName: " + inetSocketAddress.getHostName() +
                            ", HostString: " + inetSocketAddress.getHostString() +
                            ", Port: " + inetSocketAddress.getPort()

            );
        }

        @Override
        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setConnectCost();
            // Evicts the request host from AddressCacheEngine, so the next OKHttp3Dns lookup for
            // it resolves afresh instead of returning the cached list. The eviction itself is
            // skipped while offline.
            AddressCacheEngine.removeHostname(call.request().url().host());
            IpUtils.addIpInfo(
                    requestCostBean.msgId,
                    "msgid: " + requestCostBean.msgId +
                            ", address: " + inetSocketAddress.getAddress().toString() +
                            ", HostName: " + inetSocketAddress.getHostName() +
                            ", HostString: " + inetSocketAddress.getHostString() +
                            ", Port: " + inetSocketAddress.getPort()
            );
        }

        @Override
        public void secureConnectStart(Call call) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.secureConnectStart = System.currentTimeMillis();
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setSecureConnectCost();
        }

        @Override
        public void requestHeadersStart(Call call) {
            super.requestHeadersStart(call);
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.requestHeadersStart = System.currentTimeMillis();
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            super.requestHeadersEnd(call, request);
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setRequestHeadersCost();
        }

        @Override
        public void requestBodyStart(Call call) {
            super.requestBodyStart(call);
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.requestBodyStart = System.currentTimeMillis();
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            super.requestBodyEnd(call, byteCount);
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setRequestBodyCost();
            requestCostBean.requestBodyByteCount = byteCount;
        }

        @Override
        public void responseHeadersStart(Call call) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.responseHeadersStart = System.currentTimeMillis();
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            // Written before the msgid check and shared by every call, so it holds the code of
            // whichever response headers arrived last.
            mResponseCode = response.code();
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setResponseHeadersCost();
        }

        @Override
        public void responseBodyStart(Call call) {
            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.responseBodyStart = System.currentTimeMillis();
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            String msgId = call.request().header("msgid");
            synchronized (hashMap) {
                // Keeps the map at no more than 16 entries. For example, at 16 entries the next
                // call empties the map and the new count is stored alone.
                if (hashMap.size() > 15) {
                    hashMap.clear();
                }
                // Unlike the other callbacks, this step stores an empty msgid; only a missing
                // header is skipped.
                if (msgId != null) {
                    hashMap.put(msgId, Long.valueOf(byteCount));
                }
            }

            RequestCostBean requestCostBean = getRequestCostBean(call);
            if (requestCostBean == null) {
                return;
            }
            requestCostBean.setResponseBodyCost();
        }

        /**
         * Shared lookup for every callback. A missing or empty msgid yields null without touching
         * RequestCostEngine.
         */
        private RequestCostBean getRequestCostBean(Call call) {
            String msgId = call.request().header("msgid");
            if(TextUtils.isEmpty(msgId)){
                return null;
            }
            return RequestCostEngine.getRequestCostBean(msgId);
        }
    }
}
