/*
 * Captures login tokens from successful responses. After the request proceeds, every Set-Cookie
 * header of a 200 response is scanned, and the URL-decoded name and value of USS or PTOKEN cookies
 * are stored in UnifiedLoginOuter, where PassHeaderInterceptor reads them for later requests. The
 * response itself is passed back unchanged.
 */
package com.solrodor.base.unifiedlogin.http

import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLDecoder

internal class PassCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Other status codes leave previously stored tokens untouched.
        if (response.code() == 200) {
            val cookieList: List<String?> = response.headers().values("Set-Cookie")

            for (cookie in cookieList) {
                if (cookie?.contains("USS=") == true) {
                    // The value runs from just after the first '=' to the first ';' or the end of
                    // the string, and the key is everything before that '='; for example
                    // "USS=a%2Bb; Path=/" gives key "USS" and value "a+b".
                    UnifiedLoginOuter.uss =
                        URLDecoder.decode(
                            cookie.subSequence(
                                cookie.indexOf("=") + 1,
                                cookie.indexOf(";").let { if (it < 0) cookie.length else it }
                            ).toString()
                        )
                    UnifiedLoginOuter.ussKey =
                        URLDecoder.decode(cookie.subSequence(0, cookie.indexOf("=")).toString())
                }

                // A later matching cookie in the same response overwrites the token stored from an
                // earlier one.
                if (cookie?.contains("PTOKEN=") == true) {
                    UnifiedLoginOuter.pToken =
                        URLDecoder.decode(
                            cookie.subSequence(
                                cookie.indexOf("=") + 1,
                                cookie.indexOf(";").let { if (it < 0) cookie.length else it }
                            ).toString()
                        )
                    UnifiedLoginOuter.pTokenKey =
                        URLDecoder.decode(cookie.subSequence(0, cookie.indexOf("=")).toString())
                }
            }
        }

        return response
    }

}
