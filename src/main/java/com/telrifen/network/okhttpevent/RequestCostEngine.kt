/*
 * Process-wide registry that maps a msgId to its RequestCostBean in a ConcurrentHashMap, so any
 * thread can reach the same bean; callers put, look up and remove entries.
 */
package com.telrifen.network.okhttpevent

import java.util.concurrent.ConcurrentHashMap

object RequestCostEngine {
    private val requestCosts = ConcurrentHashMap<String, RequestCostBean>()

    /**
     * Returns null if no bean was put for msgid or if it has been removed.
     */
    fun getRequestCostBean(msgid: String): RequestCostBean? {
        return requestCosts[msgid]
    }

    fun removeRequestCostBean(msgid: String) {
        requestCosts.remove(msgid)
    }

    fun putRequestCostBean(msgid: String, bean: RequestCostBean) {
        requestCosts[msgid] = bean
    }

    val size: Int
        get() = requestCosts.size
}
