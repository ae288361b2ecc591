/*
 * Checks NetworkCheckUtil.pingUrl against loopback ports. A listening port must report 0 packet
 * loss and the loopback address as ip, and a port that was just closed must report 100. check
 * reads the result straight after pingUrl returns, so it relies on the listener being called
 * before the call returns; otherwise received stays null and assertNotNull fails.
 */
package com.telrifen.network.hostcheck

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkCheckUtilTest {

    private val loopback = InetAddress.getLoopbackAddress()

    private fun check(url: String): NetStatusBean {
        var received: NetStatusBean? = null
        NetworkCheckUtil.pingUrl(3, url, object : NetworkCheckUtil.CheckListener {
            override fun onComplete(result: NetStatusBean) {
                received = result
            }
        })
        assertNotNull(received)
        return received!!
    }

    @Test
    fun listeningLoopbackPortHasNoPacketLoss() {
        ServerSocket(0, 50, loopback).use { server ->
            val bean = check("http://${loopback.hostAddress}:${server.localPort}")
            assertEquals(0, bean.packetloss)
            assertEquals(loopback.hostAddress, bean.ip)
        }
    }

    @Test
    fun closedLoopbackPortHasFullPacketLoss() {
        // use closes the socket right after its port is read, which leaves a port that nothing
        // listens on.
        val port = ServerSocket(0, 50, loopback).use { it.localPort }
        val bean = check("http://${loopback.hostAddress}:$port")
        assertEquals(100, bean.packetloss)
    }
}
