/*
 * Times the phases of OkHttp calls that carry a msgid request header and feeds the finished
 * timings into callbacks and a per-URL timeout counter. The factory hands one shared
 * CustomEventListener to every call. callStart registers a RequestCostBean under the msgid in
 * RequestCostEngine, and each later event looks that bean up by the same header to stamp a start
 * time or set a cost. callEnd or callFailed then passes the bean to netMonitor. netMonitor reports
 * every bean, reports slow or failed ones, and counts timeouts per monitored URL inside a window
 * set by updateMonitorConfig.
 */
package com.telrifen.network.okhttpevent

import android.text.TextUtils
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class EventFactoryImpl : EventListener.Factory {

    /**
     * One instance serves all calls, so per-call timing lives in RequestCostEngine keyed by msgid,
     * not in fields of this listener.
     */
    private val listener = CustomEventListener()

    override fun create(call: Call): EventListener {
        return listener
    }

    class CustomEventListener : EventListener() {
        /**
         * Overwritten by every responseHeadersEnd with that response's status code, whether or not
         * the call carries a msgid.
         */
        private var mResponseCode = 0

        /**
         * Calls with a missing or empty msgid are not tracked; every later event finds no bean for
         * them and returns early.
         */
        override fun callStart(call: Call) {
            val msgId = call.request().header("msgid")
            if (TextUtils.isEmpty(msgId)) {
                return
            }

            val requestCostBean = RequestCostBean()
            requestCostBean.callStart = System.currentTimeMillis()
            requestCostBean.url = call.request().url().toString()
            requestCostBean.msgId = msgId
            if (msgId != null) {
                RequestCostEngine.putRequestCostBean(msgId, requestCostBean)
            }
        }

        override fun callEnd(call: Call) {
            // Closes the bean and hands it to netMonitor as "success"; callFailed takes the same
            // path with "fail".
            val bean = getRequestCostBean(call) ?: return
            bean.setCallCost()
            bean.resultType = "success"
            netMonitor(bean,"success")
        }

        override fun callFailed(call: Call, ioe: IOException) {
            val bean = getRequestCostBean(call) ?: return
            bean.setCallCost()
            bean.resultType = "fail"
            netMonitor(bean,"fail")
        }


        override fun dnsStart(call: Call, domainName: String) {
            val bean = getRequestCostBean(call) ?: return
            bean.dnsStart = System.currentTimeMillis()
        }

        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            val bean = getRequestCostBean(call) ?: return
            bean.setDnsCost()
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            val bean = getRequestCostBean(call) ?: return
            bean.connectStart = System.currentTimeMillis()
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            val bean = getRequestCostBean(call) ?: return
            bean.setConnectCost()
        }

        override fun connectFailed(
            call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy,
            protocol: Protocol?, ioe: IOException
        ) {
            // A failed connect attempt closes the connect phase the same way a successful one
            // does.
            val bean = getRequestCostBean(call) ?: return
            bean.setConnectCost()
        }

        override fun secureConnectStart(call: Call) {
            val bean = getRequestCostBean(call) ?: return
            bean.secureConnectStart = System.currentTimeMillis()
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            val bean = getRequestCostBean(call) ?: return
            bean.setSecureConnectCost()
        }

        override fun requestHeadersStart(call: Call) {
            super.requestHeadersStart(call)
            val bean = getRequestCostBean(call) ?: return
            bean.requestHeadersStart = System.currentTimeMillis()
        }

        override fun requestHeadersEnd(call: Call, request: Request) {
            super.requestHeadersEnd(call, request)
            val bean = getRequestCostBean(call) ?: return
            bean.setRequestHeadersCost()
        }

        override fun requestBodyStart(call: Call) {
            super.requestBodyStart(call)
            val bean = getRequestCostBean(call) ?: return
            bean.requestBodyStart = System.currentTimeMillis()
        }

        override fun requestBodyEnd(call: Call, byteCount: Long) {
            super.requestBodyEnd(call, byteCount)
            val bean = getRequestCostBean(call) ?: return
            bean.setRequestBodyCost()
            bean.requestBodyByteCount = byteCount
            bean.requestBodyEnd = System.currentTimeMillis();
        }

        override fun responseHeadersStart(call: Call) {
            val bean = getRequestCostBean(call) ?: return
            bean.responseHeadersStart = System.currentTimeMillis()
            // The remote cost is set here, when response headers start, after the request phases
            // above.
            bean.setRemoteCost()
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            mResponseCode = response.code()
            val bean = getRequestCostBean(call) ?: return
            bean.setResponseHeadersCost()
        }

        override fun responseBodyStart(call: Call) {
            val bean = getRequestCostBean(call) ?: return
            bean.responseBodyStart = System.currentTimeMillis()
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            val msgId = call.request().header("msgid")
            // The map is shared by all calls and threads, so it is locked; at more than 15 entries
            // it is emptied before the new one goes in, so it holds at most 16. The size is stored
            // before the bean lookup, so any call with a msgid header is recorded even if
            // untracked.
            synchronized(responseBodyBytes) {
                if (responseBodyBytes.size > 15) {
                    responseBodyBytes.clear()
                }
                if (msgId != null) {
                    responseBodyBytes[msgId] = byteCount
                }
            }
            val bean = getRequestCostBean(call) ?: return
            bean.setResponseBodyCost()

        }

        /**
         * Returns null for a missing or empty msgid, otherwise whatever RequestCostEngine holds,
         * which is null once netMonitor has removed the bean.
         */
        private fun getRequestCostBean(call: Call): RequestCostBean? {
            val msgId = call.request().header("msgid")
            val isMsgIdEmpty = TextUtils.isEmpty(msgId)
            return if (isMsgIdEmpty) {
                null
            } else if(!msgId.isNullOrEmpty()) {
                RequestCostEngine.getRequestCostBean(msgId)
            }else{
                null
            }
        }

    }


    companion object {
        private var responseBodyBytes = HashMap<String, Long>()
        private var mTimeoutEventCacllback: ((Map<String, String>) -> Unit)? = null
        private var mExceptionEventCacllback:((RequestCostBean)->Unit)? = null
        private var mFulllinkEventCacllback:((RequestCostBean)->Unit)? = null
        /**
         * Timeout or failure count per URL inside the current window; 0 means the count was reset.
         */
        private var urlCostTimes: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
        /**
         * Empty turns timeout counting off; "AllUrl" monitors every URL; any other value monitors
         * the URLs it contains as substrings, and a bean without a url becomes "", which every
         * non-empty value contains.
         */
        private var mMonitorUrl: String = ""
        private var mTimeout: Int = 3000
        private var mTimeoutTimes: Int = 3
        /**
         * Window length in seconds; the checks multiply it by 1000 to compare with
         * currentTimeMillis differences.
         */
        private var mDuration: Int = 60

        /**
         * Start of the current counting window, or 0 when none is open; one window is shared by
         * all URLs although counts are kept per URL.
         */
        @Volatile
        private var firstTimeoutTime = 0L

        /**
         * Existing counts and an open window are not reset; later netMonitor runs use the new
         * values.
         */
        fun updateMonitorConfig(monitorUrl:String, timeout:Int = 3000, timeoutTimes:Int = 3, duration:Int = 60){
            mMonitorUrl = monitorUrl
            mTimeout = timeout
            mTimeoutTimes = timeoutTimes
            mDuration = duration
        }

        /**
         * Runs under the companion's lock, one call at a time. An Exception from a callback or
         * from the counting is caught and dropped, so it does not reach OkHttp's event dispatch.
         */
        @Synchronized
        private fun netMonitor(requestBean: RequestCostBean, type: String) {
            try {
                mFulllinkEventCacllback?.invoke(requestBean)
                // Slow here means callCost above 1000, independent of the configured timeout.
                if (requestBean.callCost > 1000 || "fail" == type) {
                    mExceptionEventCacllback?.invoke(requestBean)
                }

                val url = requestBean.url?:""
                if (!TextUtils.isEmpty(mMonitorUrl)) {
                    if (mMonitorUrl.contains(url) || "AllUrl" == mMonitorUrl) {
                        // Calls costing over 20000 are neither counted nor cleaned up, since this
                        // return skips the bean removal at the end.
                        if (requestBean.callCost > 20000) {
                            return
                        }

                        // The first timeout for a URL, or the first after its count was reset to
                        // 0, sets the count to 1 and opens the window now; later ones add 1.
                        if (requestBean.callCost > mTimeout || "fail" == type) {
                            if (urlCostTimes.containsKey(url)) {
                                val count = urlCostTimes[url] ?: 0
                                if (count > 0) {
                                    urlCostTimes[url] = (urlCostTimes[url] ?: 0) + 1
                                } else {
                                    urlCostTimes[url] = 1
                                    firstTimeoutTime = System.currentTimeMillis()
                                }
                            } else {
                                urlCostTimes[url] = 1
                                firstTimeoutTime = System.currentTimeMillis()
                            }
                        }

                        //第一次监控到接口超时间隔不小于mDuration秒时重置接口超时次数及接口超时第一次时间
                        if (firstTimeoutTime != 0L && (System.currentTimeMillis() - firstTimeoutTime) >= mDuration * 1000L) {
                            firstTimeoutTime = 0L
                            urlCostTimes[url] = 0
                        }

                        // With defaults (3 times, 60 s), failures at 0 s, 10 s and 20 s give
                        // counts 1, 2 and 3, so the third fires the callback with times "3" and
                        // resets. If the third came at 70 s, the reset above would zero the count
                        // first and nothing would fire.
                        if (firstTimeoutTime != 0L && System.currentTimeMillis() - firstTimeoutTime < mDuration * 1000L) {
                            if (urlCostTimes.containsKey(url)) {
                                if (urlCostTimes[url]!! >= mTimeoutTimes) {
                                    // result is "fail" for a failed call and "timeout" for one
                                    // that only exceeded the threshold.
                                    val map = HashMap<String, String>()
                                    map["url"] = requestBean.url?:""
                                    map["times"] = "" + urlCostTimes[url]
                                    map["cost"] = "" + requestBean.callCost
                                    map["result"] = if ("fail" == type) type else "timeout"
                                    mTimeoutEventCacllback?.invoke(map)
                                    //回调后重置超时时间 及 次数
                                    firstTimeoutTime = 0L
                                    urlCostTimes[url] = 0

                                }
                            }
                        }

                        // Only monitored calls reach this point, so a bean leaves
                        // RequestCostEngine here only when its URL matched the monitor setting.
                        requestBean.msgId?.let{
                            if (RequestCostEngine.getRequestCostBean(it) != null) {
                                RequestCostEngine.removeRequestCostBean(it)
                            }
                        }

                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Stores the callbacks in the companion, so the last call on any instance applies to all
     * listeners; a callback left null is skipped.
     */
    fun initNetMonitor(timeoutEventCacllback: ((Map<String, String>) -> Unit)?=null, exceptionEventCacllback: ((RequestCostBean) -> Unit)? =null,fulllinkEventCacllback: ((RequestCostBean) -> Unit)?=null) {
        mTimeoutEventCacllback = timeoutEventCacllback
        mExceptionEventCacllback = exceptionEventCacllback
        mFulllinkEventCacllback = fulllinkEventCacllback
    }
}
