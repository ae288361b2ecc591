package com.telrifen.network.hostcheck

import android.net.Uri
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Reachability check of a host. pingUrl blocks until the check is done and calls the listener on
 * the calling thread, so it must run off the main thread.
 */
object NetworkCheckUtil {

    private const val TIMEOUT_MS = 2000

    private val LOSS_REGEX = Regex("""(\d+(?:\.\d+)?)% packet loss""")
    private val IP_REGEX = Regex("""^PING [^(]*\(([^)]+)\)""", RegexOption.MULTILINE)
    // iputils "rtt min/avg/max/mdev = a/b/c/d ms", busybox/toybox "round-trip min/avg/max = a/b/c ms"
    private val RTT_REGEX = Regex("""min/avg/max[^=]*= [\d.]+/([\d.]+)/""")

    interface CheckListener {
        fun onComplete(result: NetStatusBean)
    }

    /**
     * Adds the hosts in use to the ones the network check page pings, ahead of the public host.
     */
    fun setCheckHost(hosts: List<String>) {
        val list = NetworkCheckVm.embeddedList
        list.addAll(0, hosts.filter { it.isNotBlank() && it !in list }.distinct())
    }

    /**
     * Checks url (a host name, or a URL) count times. A bare host is pinged with the system ping;
     * where that can't run, and for a URL naming its port (ICMP can't test a port), each attempt is
     * a TCP connect to the port (80, or 443 for https).
     */
    fun pingUrl(count: Int, url: String, listener: CheckListener) {
        val uri = Uri.parse(if (url.contains("://")) url else "http://$url")
        val host = uri.host ?: url
        val bean = (if (uri.port < 0) systemPing(count, host) else null)
            ?: tcpPing(count, host, if (uri.port > 0) uri.port else if (uri.scheme == "https") 443 else 80)
        listener.onComplete(bean)
    }

    /** null when ping is missing or gives no packet-loss line (e.g. it may not open a socket). */
    private fun systemPing(count: Int, host: String): NetStatusBean? {
        val output = try {
            val process = ProcessBuilder("ping", "-c", count.toString(), "-W", (TIMEOUT_MS / 1000).toString(), host)
                .redirectErrorStream(true)
                .start()
            val text = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            text
        } catch (e: IOException) {
            return null
        }
        val bean = NetStatusBean(host)
        val loss = LOSS_REGEX.find(output)?.groupValues?.get(1)?.toFloatOrNull() ?: return null
        bean.packetloss = loss.toInt().coerceIn(0, 100)
        bean.ip = IP_REGEX.find(output)?.groupValues?.get(1)
        bean.elapsedTime = RTT_REGEX.find(output)?.groupValues?.get(1)?.toFloatOrNull() ?: 0f
        return bean
    }

    private fun tcpPing(count: Int, host: String, port: Int): NetStatusBean {
        val bean = NetStatusBean(host)
        val address = try {
            InetAddress.getByName(host)
        } catch (e: IOException) {
            return bean
        }
        bean.ip = address.hostAddress
        var received = 0
        var totalMs = 0L
        repeat(count) {
            val start = System.currentTimeMillis()
            try {
                Socket().use { it.connect(InetSocketAddress(address, port), TIMEOUT_MS) }
                received++
                totalMs += System.currentTimeMillis() - start
            } catch (e: IOException) {
            }
        }
        if (count > 0) bean.packetloss = (count - received) * 100 / count
        if (received > 0) bean.elapsedTime = totalMs.toFloat() / received
        return bean
    }
}
