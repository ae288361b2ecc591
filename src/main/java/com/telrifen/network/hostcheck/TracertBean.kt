/*
 * Holds one trace result: the raw text passed to the constructor, plus hostname, IP and elapsed
 * milliseconds that callers set and toString prints.
 */
package com.telrifen.network.hostcheck

class TracertBean(traceContent: String?) {
    var traceContent: String? = null
    var hostname: String? = null
    var ip: String? = null
    var elapsedTime = 0f

    override fun toString(): String {
        return """
            hostname: ${hostname}
            ip: ${ip}
            elapsedTime: ${elapsedTime}ms
            """.trimIndent()
    }

    init {
        this.traceContent = traceContent
    }
}
