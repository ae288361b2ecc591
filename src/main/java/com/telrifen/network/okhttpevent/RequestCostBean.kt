/*
 * Holds the timings of one network call. A caller stamps each phase's start field in milliseconds,
 * then calls the matching setter, which subtracts that start from the current time to fill the
 * cost field. Nothing checks the order: a setter called before its start is stamped measures from
 * 0, the epoch.
 */
package com.telrifen.network.okhttpevent

class RequestCostBean {

    var callStart: Long = 0
    var dnsStart: Long = 0
    var connectStart: Long = 0
    var secureConnectStart: Long = 0
    var requestHeadersStart: Long = 0
    var requestBodyStart: Long = 0
    /**
     * No setter reads this field, so it is filled and read only from outside the class.
     */
    var requestBodyByteCount: Long = 0
    var requestBodyEnd: Long = 0
    var responseHeadersStart: Long = 0
    var responseBodyStart: Long = 0

    var callCost: Long = 0
    var dnsCost: Long = 0
    var connectCost: Long = 0
    var secureConnectCost: Long = 0
    var requestHeadersCost: Long = 0
    var requestBodyCost: Long = 0
    var responseHeadersCost: Long = 0
    var responseBodyCost: Long = 0
    var remoteCost: Long = 0//从开始请求到服务器返回来的时间，不含response解析的时间

    var resultType: String? = null
    var url: String? = null
    var msgId: String? = null

    fun setCallCost() {
        callCost = System.currentTimeMillis() - callStart
    }

    fun setDnsCost() {
        dnsCost = System.currentTimeMillis() - dnsStart
    }

    fun setConnectCost() {
        connectCost = System.currentTimeMillis() - connectStart
    }

    fun setSecureConnectCost() {
        secureConnectCost = System.currentTimeMillis() - secureConnectStart
    }

    fun setRequestHeadersCost() {
        this.requestHeadersCost = System.currentTimeMillis() - requestHeadersStart
    }

    fun setRequestBodyCost() {
        this.requestBodyCost = System.currentTimeMillis() - requestBodyStart
    }

    fun setResponseHeadersCost() {
        this.responseHeadersCost = System.currentTimeMillis() - responseHeadersStart
    }

    fun setResponseBodyCost() {
        this.responseBodyCost = System.currentTimeMillis() - responseBodyStart
    }

    /**
     * Measured from requestBodyEnd rather than from a start field. For example, if the body ends
     * at 1000 ms and this runs at 1350 ms, remoteCost is 350.
     */
    fun setRemoteCost() {
        remoteCost = System.currentTimeMillis() - requestBodyEnd
    }


}
