/*
 * Network settings: a timeout in milliseconds, optional OkHttp interceptors and a cookie jar.
 * Instances come only from Builder, which copies its three fields into a new NetworkConfig in
 * build(). Because the fields stay var, a built config can still be changed in place.
 */
package com.evrario.network2

import okhttp3.CookieJar
import okhttp3.Interceptor

class NetworkConfig private constructor() {

    var timeOutMills = DefaultTimeOutMills
    var interceptors: List<Interceptor>? = null
    /**
     * NO_COOKIES stores no cookies and supplies none to requests.
     */
    var cookieJar:CookieJar = CookieJar.NO_COOKIES

    companion object {
        /**
         * 15 times 1000 gives 15000 ms, which is 15 seconds.
         */
        const val DefaultTimeOutMills = 15 * 1000L
    }

    class Builder {
        private var timeOutMills = DefaultTimeOutMills
        private var interceptors: List<Interceptor>? = null
        private var cookieJar: CookieJar = CookieJar.NO_COOKIES

        fun setTimeOutTime(timeOutMills: Long) = this.apply {
            this.timeOutMills = timeOutMills
        }

        /**
         * Replaces any list set before instead of adding to it.
         */
        fun addInterceptors(interceptors: List<Interceptor>) = this.apply {
            this.interceptors = interceptors
        }

        fun setCookieJar(cookieJar: CookieJar) = this.apply {
            this.cookieJar = cookieJar
        }

        fun build() = NetworkConfig().apply {
            this.timeOutMills = this@Builder.timeOutMills
            this.interceptors = this@Builder.interceptors
            this.cookieJar = this@Builder.cookieJar
        }
    }
}
