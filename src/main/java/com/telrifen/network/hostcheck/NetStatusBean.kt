package com.telrifen.network.hostcheck

/**
 * Result of one reachability check of a host: packetloss is 0..100 (100 means nothing came back),
 * elapsedTime the average round trip in ms of the replies (0 when there were none).
 */
class NetStatusBean(var host: String) {
    var ip: String? = null
    var packetloss = 100
    var elapsedTime = 0f

    override fun toString(): String {
        return """
            host: ${host}
            ip: ${ip}
            packetloss: ${packetloss}%
            elapsedTime: ${elapsedTime}ms
            """.trimIndent()
    }
}
