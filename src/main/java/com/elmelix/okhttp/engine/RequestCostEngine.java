/*
 * Process-wide registry of RequestCostBean objects keyed by msgid, shared by the event-listener
 * callbacks that run on different OkHttp threads. The concurrent map keeps single gets and puts
 * consistent without extra locking.
 */
package com.elmelix.okhttp.engine;

import com.elmelix.okhttp.entity.RequestCostBean;

import java.util.concurrent.ConcurrentHashMap;

public class RequestCostEngine {

    private static final ConcurrentHashMap<String, RequestCostBean> requestCosts = new ConcurrentHashMap<>();

    public static RequestCostBean getRequestCostBean(String msgId) {
        return requestCosts.get(msgId);
    }

    public static void removeRequestCostBean(String msgId) {
        requestCosts.remove(msgId);
    }

    public static void putRequestCostBean(String msgId, RequestCostBean requestCostBean) {
        requestCosts.put(msgId, requestCostBean);
    }

    public static int getSize() {
        return requestCosts.size();
    }

}
