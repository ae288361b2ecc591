/*
 * Turns an SFTask's host, path, headers and parameter maps into OkHttp Request objects, with one
 * builder per request shape. All shapes share the same header conversion and the URL from
 * buildUrlParams, so urlParams reach the query string even for POSTs. Only the body differs: form
 * fields, a JSON string, or a multipart form with files.
 */
@file:JvmName("OkExecutorKt")

package com.evrario.network2.core.lib.okhttp

import com.evrario.network2.params.AbsRequestParams
import com.evrario.network2.params.of
import com.evrario.network2.task.SFTask
import java.net.URLEncoder
import kotlin.text.Charsets
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

/**
 * func: params header keyValue 转换为okHttp上报的request方法
 */

internal fun <RequestData: AbsRequestParams, Response> SFTask<RequestData, Response>.getRequest(): Request {
    return Request.Builder().headers(Headers.of(headers.of())).url(buildUrlParams()).get().build()
}

internal fun <RequestData: AbsRequestParams, Response> SFTask<RequestData, Response>.postRequest(): Request {
    return Request.Builder().headers(Headers.of(headers.of())).url(buildUrlParams()).post(buildFormParams()).build()
}

internal fun <RequestData: AbsRequestParams, Response> SFTask<RequestData, Response>.jsonPostRequest(): Request {
    return Request.Builder().headers(Headers.of(headers.of())).url(buildUrlParams()).post(buildJsonPostParams()).build()
}

internal fun <RequestData: AbsRequestParams, Response> SFTask<RequestData, Response>.filePostRequest(): Request {
    return Request.Builder().headers(Headers.of(headers.of())).url(buildUrlParams()).post(buildFilePostParams()).build()
}

/**
 * func: 把Info中的map拼装成 okHttp 的FormBody
 */
private fun <RequestData: AbsRequestParams, Response>SFTask<RequestData, Response>.buildFormParams(): RequestBody {
    val builder = FormBody.Builder()
    formParams.forEach {
        builder.add(it.key, it.value)
    }
    return builder.build()
}

/**
 * Info中的Host 和 Path 拼接成url地址，并把map拼装成 urlParams
 */
private fun <RequestData: AbsRequestParams, Response>SFTask<RequestData, Response>.buildUrlParams(): String {
    var host = host
    while (host.endsWith("/")) {
        host = host.substring(0, host.length - 1)
    }
    val path = StringBuilder(path).let {
        if (!path.startsWith("/")) {
            it.insert(0, "/")
        }
        it.toString()
    }.replace("[/]{2,}".toRegex(), "/")

    val builder = StringBuilder(host + path)
    if (urlParams.isNotEmpty()) {
        builder.append("?")
        urlParams.entries.toList().forEachIndexed { index, entry->
            if (index != 0) {
                builder.append("&")
            }
            // Keys and values are form-encoded as UTF-8, so a space becomes + and & becomes %26;
            // pairs keep the map's iteration order.
            builder.append("${URLEncoder.encode(entry.key, Charsets.UTF_8.displayName())}=${URLEncoder.encode(entry.value, Charsets.UTF_8.displayName())}")
        }
    }
    return builder.toString()
}

/**
 * func: 把参数中的 jsonString 拼装成 okHttp 的RequestBody
 */
private fun <RequestData: AbsRequestParams, Response>SFTask<RequestData, Response>.buildJsonPostParams(): RequestBody {
    val mediaType = MediaType.parse("application/json; charset=utf-8")
    // The JSON string is sent as-is with a UTF-8 JSON content type; formParams are not included in
    // this body.
    return RequestBody.create(mediaType, params.getJsonParams())
}

private fun <RequestData: AbsRequestParams, Response>SFTask<RequestData, Response>.buildFilePostParams(): RequestBody {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    formParams.forEach {
        builder.addFormDataPart(it.key, it.value)
    }
    fileParams.forEach {
        // Each file part uses the file's name as its filename and is typed
        // application/octet-stream; all file parts follow the plain form fields.
        builder.addFormDataPart(it.key, it.value.name, RequestBody.create(MediaType.parse("application/octet-stream"), it.value))
    }
    return builder.build()
}
