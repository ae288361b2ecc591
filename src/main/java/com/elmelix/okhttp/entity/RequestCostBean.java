/*
 * Records per-call network timings in milliseconds: a caller stamps a *Start field with the wall
 * clock when a phase begins, then calls the matching setXxxCost when it ends, which stores the
 * elapsed time in the paired *Cost field. msgId and url identify the call, and
 * requestBodyByteCount is assigned directly rather than computed.
 */
package com.elmelix.okhttp.entity;

public class RequestCostBean {

    public String msgId;
    public String url;

    public long callStart;
    public long callCost;
    public long secureConnectStart;
    public long secureConnectCost;

    public long dnsStart;
    public long dnsCost;
    public long connectStart;
    public long connectCost;

    public long requestHeadersStart;
    public long requestHeadersCost;

    public long requestBodyStart;
    public long requestBodyCost;
    public long requestBodyByteCount;

    public long responseHeadersStart;
    public long responseHeadersCost;

    public long responseBodyStart;
    public long responseBodyCost;


    /**
     * Each setter must run after its start stamp; with callStart still 0 the cost becomes the
     * whole current epoch time in milliseconds.
     */
    public void setCallCost() {
        this.callCost = System.currentTimeMillis() - this.callStart;
    }

    public void setDnsCost() {
        this.dnsCost = System.currentTimeMillis() - this.dnsStart;
    }

    public void setConnectCost() {
        this.connectCost = System.currentTimeMillis() - this.connectStart;
    }

    public void setSecureConnectCost() {
        this.secureConnectCost = System.currentTimeMillis() - this.secureConnectStart;
    }

    public void setRequestHeadersCost() {
        this.requestHeadersCost = System.currentTimeMillis() - this.requestHeadersStart;
    }

    public void setRequestBodyCost() {
        this.requestBodyCost = System.currentTimeMillis() - this.requestBodyStart;
    }

    public void setResponseHeadersCost() {
        this.responseHeadersCost = System.currentTimeMillis() - this.responseHeadersStart;
    }

    public void setResponseBodyCost() {
        this.responseBodyCost = System.currentTimeMillis() - this.responseBodyStart;
    }
}
