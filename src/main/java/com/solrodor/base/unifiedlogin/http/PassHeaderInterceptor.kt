/*
 * Attaches stored login cookies and fixed headers to every outgoing request. The three key/value
 * pairs in UnifiedLoginOuter are joined into one cookie string, then COOKIE, ENV_LANG and msgid
 * headers are added before the request proceeds.
 */
package com.solrodor.base.unifiedlogin.http

import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

internal class PassHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        var cookieStr = ""
        cookieStr += getCookieItem(UnifiedLoginOuter.ussKey, UnifiedLoginOuter.uss)
        cookieStr += getCookieItem(UnifiedLoginOuter.pTokenKey, UnifiedLoginOuter.pToken)
        cookieStr += getCookieItem(UnifiedLoginOuter.sTokenKey, UnifiedLoginOuter.sToken)
        // drop the trailing ';'
        if (cookieStr.isNotEmpty()) {
            cookieStr = cookieStr.substring(0, cookieStr.length - 1)
        }
        // When no pair qualified, no COOKIE header is sent at all.
        if (cookieStr.isNotEmpty()) {
            builder.addHeader("COOKIE", cookieStr)
        }

        builder.addHeader("ENV_LANG", "zh")

        // msgid is the current epoch time in milliseconds, as a decimal string.
        builder.addHeader("msgid", System.currentTimeMillis().toString())

        return chain.proceed(builder.build())
    }


    /**
     * Returns "key=encodedValue;" only when both parts are non-empty. The value is URL-encoded but
     * the key is not, so ("USS", "a b") gives "USS=a+b;".
     */
    private fun getCookieItem(key: String?, value: String?): String {
        return if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            "$key=${URLEncoder.encode(value, "UTF-8")};"
        } else {
            ""
        }
    }
}
