/*
 * Bridges OkHttp's cookie storage to the process-wide Android WebView CookieManager, so cookies
 * from HTTP responses and WebView pages share one store. saveFromResponse passes each cookie to
 * saveCookie, and loadForRequest reads the stored header string for the request's scheme and host
 * and parses it back into Cookie objects.
 */
package com.telrifen.adplayer.network.cookie

import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import com.evrario.lib.application.SFApplication

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

object SfCookieJar : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookieList: MutableList<Cookie>) {
        cookieList.forEach {
            saveCookie(it)
        }
    }

    override fun loadForRequest(httpUrl: HttpUrl): MutableList<Cookie> {
        return requestCookies(httpUrl)
    }

    fun saveCookie(cookie: Cookie) {
        // CookieSyncManager.getInstance() throws unless createInstance has run first, which is why
        // every sync is preceded by createInstance.
        CookieSyncManager.createInstance(SFApplication.getInstance())
        CookieManager.getInstance().setAcceptCookie(true)
        // Only name=value is written, keyed by the cookie's domain, so the OkHttp cookie's path,
        // expiry and flags are not carried over.
        CookieManager.getInstance().setCookie(cookie.domain(), "${cookie.name()}=${cookie.value()}")
        CookieSyncManager.getInstance().sync()
    }

    fun requestCookies(httpUrl: HttpUrl): MutableList<Cookie> {
        val url = "${httpUrl.scheme()}://${httpUrl.host()}"
        CookieManager.getInstance().getCookie(url)
        val cookie = CookieManager.getInstance().getCookie(url)
        // A null result, meaning no cookies stored, gives an empty list.
        val cookieStringList = cookie?.split(";") ?: emptyList()
        // Entries that cannot be parsed are skipped
        return cookieStringList.asSequence()
            .mapNotNull { cookieString -> Cookie.parse(httpUrl, cookieString) }
            .toMutableList()
    }

    fun removeAllCookies() {
        CookieSyncManager.createInstance(SFApplication.getInstance())
        CookieManager.getInstance().removeAllCookie()
        CookieSyncManager.getInstance().sync()
    }
}
