/*
 * Keeps a per-host cache of IPv4 addresses fetched over HTTP from a fixed entry address, and hands
 * them to OkHttp ahead of the system resolver's results. requestDNS sends an asynchronous query.
 * Its answer goes to updateIpList, which filters it through isIp and canTrust before storing it in
 * dnsIps. getIps later turns that cache into InetAddress objects. The maps guard only the
 * key-to-list mapping, and each ArrayList is locked on its own. Nothing is queried or cached
 * unless setEnableDns(true) was called.
 */
package com.evrario.network2.core.lib.okhttp

import android.text.TextUtils
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DnsManager {

    private var enableDns = false

    private val HTTPDNS_ENTRY = "180.76.76.112"
    private val HTTPDNS_ENTRY2 = "180.76.76.76"

    /**
     * Hostname to the IP strings learned from the HTTP DNS answer; each list is changed only
     * inside synchronized(list).
     */
    private val dnsIps = ConcurrentHashMap<String, ArrayList<String>>()

    private val blackListIps = ConcurrentHashMap<String, ArrayList<String>>()

    fun setEnableDns(enable: Boolean) {
        android.util.Log.d("DNS", "setEnable:$enable")
        enableDns = enable
    }

    fun getIps(hostname: String): List<java.net.InetAddress> {
        if (enableDns) {
            // Copies the cached list under its lock so that concurrent updates cannot change it
            // mid-conversion; an unknown host yields an empty list.
            var ips = dnsIps[hostname]?.let { synchronized(it) { ArrayList(it) } } ?: ArrayList()
            var results = toInetAddresses(hostname, ips)
            results.addAll(okhttp3.Dns.SYSTEM.lookup(hostname))
            android.util.Log.d("DNS", "getIps:enable:$results")
            return results
        } else {
            android.util.Log.d("DNS", "getIps:disable(use default)")
            return okhttp3.Dns.SYSTEM.lookup(hostname)
        }
    }

    // Asks the HTTP DNS service for the hostname and stores the returned IPs
    fun requestDNS(hostname: String) {

        if (enableDns) {

            // A fresh client is built per query; any exception from the interceptor's logging is
            // swallowed, so the call always proceeds.
            val okHttpClient = OkHttpClient()
                .newBuilder()
                .addInterceptor {
                    it.request().let { request ->
                        try {
                            android.util.Log.d("DNSHttpClient", "Request:$request")
                            android.util.Log.d("DNSHttpClient", "ContentLength:${request.body()!!.contentLength()}")
                            android.util.Log.d("DNSHttpClient", "ContentType:${request.body()!!.contentType()!!}")
                            android.util.Log.d("DNSHttpClient", "Headers:${request.headers()}")
                        } catch (e: Exception) {
                        }
                    }
                    it.proceed(it.request())
                }
                .build()
            val request = Request.Builder().url(
                HttpUrl.Builder()
                    .scheme("http")
                    .host(HTTPDNS_ENTRY)
                    .addQueryParameter("dn", hostname)
                    .build()
            ).get().build()
            // Enqueued asynchronously, so this method returns before any IP is stored; a network
            // failure leaves the cache unchanged.
            okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onResponse(call: okhttp3.Call, response: Response) {

                    android.util.Log.d("DNS", "DNS requestOnRequest:${response.code()}")
                    val result: Array<String>? = if (response.isSuccessful) {
                        try {
                            val body = response.body()!!.string()
                            android.util.Log.d("DNS", "DNS body:$body")
                            body.trim { it <= ' ' }.split("\\s+".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                                .also {
                                    android.util.Log.d("DNS", "$it")
                                }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                    response.close()
                    if (result.isNullOrEmpty()) {
                        android.util.Log.d("DNS", "no dns result")
                    } else {
                        result!!.toList().let { ips ->
                            updateIpList(hostname, ips)
                        }
                    }
                }

                override fun onFailure(call: okhttp3.Call, e: IOException) {
                }
            })
        }

    }

    /**
     * Merges rather than replaces: existing entries stay, and a token is added only if it looks
     * like an IP, passes canTrust and is not yet present.
     */
    fun updateIpList(hostname: String, newIps: List<String>) {
        android.util.Log.d("DNS", "updateIpList:$newIps")
        val old = dnsIps.getOrPut(hostname) { ArrayList() }
        synchronized(old) {
            newIps.forEach { ip ->
                if (isIp(ip) && canTrust(hostname, ip) && !old.contains(ip)) {
                    old.add(ip)
                }
            }
        }
    }

    /**
     * Returns false only for an IP already in blackListIps for that host; it then also strips that
     * IP from dnsIps.
     */
    fun canTrust(hostname: String, ip: String): Boolean {
        if (!blackListIps.containsKey(hostname)) return true

        blackListIps[hostname].let {
            if (it.isNullOrEmpty()) return true
            if (it.contains(ip)) {
                android.util.Log.d("DNS", "$hostname:$ip:can NOT TRUST!,blacklist hit")
                putToBlackList(hostname, ip)
                removeFromWhiteList(hostname, ip)
                return false
            }
        }
        return true
    }

    fun putToBlackList(hostname: String, ip: String) {
        blackListIps.getOrPut(hostname) { ArrayList() }.also {
            synchronized(it) { it.add(ip) }
            android.util.Log.d("DNS", "put to blackList:$hostname:$ip")
        }
    }

    /**
     * The return inside forEach leaves the whole function, so at most one entry whose text
     * contains ip is removed, and the not-found log runs only when none matched.
     */
    fun removeFromWhiteList(hostname: String, ip: String) {
        dnsIps[hostname]?.apply { synchronized(this) {
            var removed = false
            forEach { item ->
                if(item.contains(ip)) {
                    remove(item)
                    android.util.Log.d("DNS", "remove from whiteList:$hostname:$ip")
                    removed = true
                    return
                }
            }
            if(!removed) {
                android.util.Log.d(
                    "DNS",
                    "intent to remove but not detected in whiteList:$hostname:$ip"
                )
            }
       } }
    }

    fun toInetAddresses(hostname: String, ips: List<String>): ArrayList<java.net.InetAddress> {
        val ret = ArrayList<java.net.InetAddress>()
        ips.forEach {
            ret.add(toInetAddress(hostname, it))
        }
        return ret
    }

    /**
     * Builds the address without any lookup. Each part is masked to a byte, e.g. "300" and 0xff =
     * 44. Fewer than four parts throws an index exception.
     */
    fun toInetAddress(hostname: String, ip: String): java.net.InetAddress {
        ip.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let {
            java.net.InetAddress.getByAddress(hostname,
                byteArrayOf(
                    (Integer.parseInt(it[0]) and 0xff).toByte(),
                    (Integer.parseInt(it[1]) and 0xff).toByte(),
                    (Integer.parseInt(it[2]) and 0xff).toByte(),
                    (Integer.parseInt(it[3]) and 0xff).toByte()
                )
            )
        }.also {
            return it
        }
    }


    private fun isIp(input: String): Boolean {
        if (TextUtils.isEmpty(input)) {
            return false
        }
        // Accepts only digits separated by exactly three dots; part values are not range-checked.
        return Pattern.compile("^[0-9]*\\.[0-9]*\\.[0-9]*\\.[0-9]*$").matcher(input).find()
    }
}
