/*
 * Merges the user agent into a header's own map.
 */
@file:JvmName("HeaderKt")

package com.evrario.network2.params

fun Header.of(): Map<String, String> {
    // Writes into headerMap itself and returns that same map; an empty userAgent leaves any
    // existing entry alone.
    return headerMap.apply {
        if (userAgent.isNotEmpty()) {
            set("User-Agent", userAgent)
        }
    }
}
