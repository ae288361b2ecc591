/*
 * Logs each HTTP exchange as one line to the "Network" logger and returns the call's result
 * unchanged. Two kinds of request skip logging and timing and are forwarded as is: those whose URL
 * ends with an entry of ConfigManager.blackLogList, and those with a multipart/form-data body. For
 * other requests, intercept reads the request body and proceeds with the call. It then peeks at
 * the response body, so the caller can still read the full body. log joins request, timing and
 * response fields, and headersToString masks credential headers on the way.
 */
package com.evrario.network2.logging

import com.evrario.lib.common.wrapper.DatePattern
import com.evrario.lib.common.wrapper.formatTime
import com.evrario.lib.common.wrapper.sf
import com.evrario.logger.LoggerManager
import com.evrario.network2.ConfigManager
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class HttpLoggerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // URLs on the black log list are passed through without logging
        ConfigManager.blackLogList.forEach {
            if (request.url().toString().endsWith(it)) {
                return chain.proceed(request)
            }
        }

        val reqTime = System.currentTimeMillis()
        val requestBody = request.body()
        var reqBodyStr = ""
        if (requestBody != null) {
            val requestBuffer = Buffer()
            // The body is serialized into a local buffer only so its text can be logged.
            requestBody.writeTo(requestBuffer)
            val charset = Charset.forName("UTF-8")
            val contentType = requestBody.contentType()
            if (contentType?.toString()?.startsWith("multipart/form-data") == true) {
                return chain.proceed(request)
            }
            // This falls back to UTF-8 when there is no content type or it has no charset
            // parameter.
            reqBodyStr = requestBuffer.readString(contentType?.charset(charset) ?: charset)
        }

        val newResponse: Response
        try {
            newResponse = chain.proceed(request)
        } catch (e: Exception) {
            val repTime = System.currentTimeMillis()
            val reqBodyDecoder =
                try {
                    // The body is URL-decoded for readability, so "a=1%202" logs as "a=1 2". A
                    // malformed escape makes decode throw, and a fixed failure text is logged
                    // instead.
                    URLDecoder.decode(reqBodyStr, "UTF-8")
                } catch (e: Exception) {
                    "解析失败"
                }
            log(reqTime, request, reqBodyDecoder, repTime, "Exception", "FAILED: $e")
            throw e
        }

        val repTime = System.currentTimeMillis()
        // At most 1024 * 1024 = 1,048,576 bytes are peeked, so longer bodies are cut off in the
        // log. The response handed back keeps its whole body.
        val responseBody = newResponse.peekBody(1024 * 1024L)
        // This pulls every peeked byte into the source's buffer before it is read.
        val source = responseBody.source().apply { request(Long.MAX_VALUE) }
        val buffer = source.buffer()
        var charset = Charset.forName("UTF-8")
        val contentType = responseBody.contentType()
        contentType?.let { _contentType ->
            try {
                charset = _contentType.charset(charset)
            } catch (e: UnsupportedCharsetException) {
                // For an unsupported charset name, the response is decoded as UTF-8.
                e.printStackTrace()
            }
        }
        // Reading from a clone leaves the peeked buffer itself unread.
        val repBodyStr = buffer.clone().readString(charset)

        val reqBodyDecoder =
            try {
                URLDecoder.decode(reqBodyStr, "UTF-8")
            } catch (e: Exception) {
                "解析失败"
            }
        log(reqTime, request, reqBodyDecoder, repTime, newResponse.code().toString(), repBodyStr)
        return newResponse
    }

    private fun log(reqTime: Long, request: Request, reqBody: String, repTime: Long, repCode: String, repBody: String) {
        // Fields are separated by "<<name-" markers, and an empty body is written as a
        // placeholder. The duration is repTime minus reqTime in milliseconds, for example 1500 −
        // 1200 = 300ms.
        val logStr =
            StringBuilder()
                .append("<<reqMethod-").append(request.method())
                .append("<<reqUrl-").append(request.url())
                .append("<<reqHeader-").append(headersToString(request))
                .append("<<reqBody-").append(reqBody.run { if (isEmpty()) "空" else this })
                .append("<<reqTime-").append(reqTime.sf.formatTime(DatePattern.Custom("yyyy-MM-dd HH:mm:ss")))
                .append("<<repTime-").append(repTime.sf.formatTime(DatePattern.Custom("yyyy-MM-dd HH:mm:ss")))
                .append("<<repDuration-").append(repTime - reqTime).append("ms")
                .append("<<repCode-").append(repCode)
                .append("<<repBody-").append(repBody.run { if (isEmpty()) "空" else this })
                .toString()
        // If no "Network" logger is returned, the line is dropped.
        LoggerManager.logger("Network")?.log("req-rep", logStr)
    }

    private fun headersToString(request: Request): String {
        var str = ""
        run {
            var i = 0
            val size = request.headers().size()
            while (i < size) {
                val name = request.headers().name(i)
                // Credential values are replaced by "***", but the header names are kept.
                val value = if (isCredentialHeader(name)) "***" else request.headers().value(i)
                str += "[" + name + "~" + value + "]"
                i++
            }
        }
        return str
    }

    /**
     * Header names are compared ignoring case, so "cookie" is masked too.
     */
    private fun isCredentialHeader(name: String): Boolean =
        name.equals("Authorization", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) ||
            name.equals("Cookie", ignoreCase = true) ||
            name.equals("Set-Cookie", ignoreCase = true)
}
