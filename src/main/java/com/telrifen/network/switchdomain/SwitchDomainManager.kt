/*
 * Picks and caches one host from an injected list, and switches hosts when some are blacklisted.
 * injectHosts must run first: it fills both lists and passes the hosts to NetworkCheckUtil.
 * getDomainHost then picks a random host lazily, and the blacklist method filters the current list
 * and picks again.
 */
package com.telrifen.network.switchdomain

import com.telrifen.network.hostcheck.NetworkCheckUtil

object SwitchDomainManager {
    private var curDefaultHosts: MutableList<String> = mutableListOf()
    private var initDefaultHosts: MutableList<String> = mutableListOf()
    var blackListCache: MutableList<String> = mutableListOf()
    private var cacheHost = ""

    private val randomHost: String
        get() {
            // random() throws on an empty list, so calling this before injectHosts, or with no
            // hosts, fails here.
            var domain = curDefaultHosts.random()
            if (domain.isEmpty()) {//选中的域名为空时改从注入的域名中选取
                domain = initDefaultHosts.random()
            }
            return domain
        }

    fun injectHosts(injectHosts: List<String>) {
        initDefaultHosts.clear()
        curDefaultHosts.clear()
        initDefaultHosts.addAll(injectHosts)
        curDefaultHosts.addAll(injectHosts)
        NetworkCheckUtil.setCheckHost(injectHosts)
    }


    fun getDomainHost(): String {
        if (cacheHost.isEmpty()) {
            // Double-checked lock, so only one caller picks the host; later calls return the
            // cached value.
            synchronized(SwitchDomainManager::class.java) {
                if (cacheHost.isEmpty()) {
                    cacheHost = randomHost
                }
            }
        }
        return cacheHost
    }

    @Synchronized
    fun removeBlacklistAndChangeDomaina(blackList: MutableList<String>, isClearCache: Boolean) {
        if (isClearCache)
            blackListCache.clear()
        blackListCache.addAll(blackList)
        blackListCache = blackListCache.distinct().toMutableList()
        // && binds tighter than ||. The cache is cleared when more than 3 distinct hosts are
        // blacklisted, or whenever the first entry is "reset" in any case. blackList[0] throws if
        // the list is empty.
        if (blackListCache.isNotEmpty() && blackListCache.size > 3 || blackList[0].equals("reset", true)) {
            blackListCache.clear()
        }
        curDefaultHosts.clear()
        // If every injected host is blacklisted, falls back to the full injected list.
        curDefaultHosts.addAll(initDefaultHosts.filter { it !in blackListCache }.ifEmpty { initDefaultHosts })
        cacheHost = randomHost
    }

}
