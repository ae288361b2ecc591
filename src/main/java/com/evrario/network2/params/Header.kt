/*
 * Holds a User-Agent value and any extra request headers.
 */
package com.evrario.network2.params

class Header {
    var userAgent: String = ""
    val headerMap: HashMap<String, String> = hashMapOf()
}
