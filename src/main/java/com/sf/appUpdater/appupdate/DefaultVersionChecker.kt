/*
 * Performs the version check as an asynchronous JSON POST with OkHttp and reports the result to a
 * CheckAgent. URL, body and headers come from CustomRequest, its onResponseListener turns a 2xx
 * response into UpdateInfo, and failures and response bodies are also logged through AmpLogger or
 * MainLogUtils.
 */
package com.sf.appUpdater.appupdate

import android.text.TextUtils
import com.sf.appUpdater.AppUpdater
import com.sf.appUpdater.common.AmpLogger
import com.sf.appUpdater.entity.CustomRequest
import com.sf.appUpdater.entity.UpdateInfo
import com.sf.appUpdater.enums.ExceptionEnum
import com.sf.appUpdater.exception.UpdateException
import com.sf.appUpdater.utils.MainLogUtils
import java.io.IOException
import kotlin.text.Charsets
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class DefaultVersionChecker(private val okHttpClient: OkHttpClient, private val ampLogger: AmpLogger) :
    VersionChecker {

    override fun checkVersion(checkAgent: CheckAgent, customRequest: CustomRequest) {
        // An empty or null URL is reported as CHECK_URL_EMPTY before any request is built.
        if (TextUtils.isEmpty(customRequest.url)) {
            checkAgent.setError(UpdateException(ExceptionEnum.CHECK_URL_EMPTY))
            return
        }

        // A null body is sent as an empty JSON-typed payload rather than omitted.
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), customRequest.body?.let {
                it.toByteArray(Charsets.UTF_8)
            } ?: "".toByteArray(Charsets.UTF_8)
        )

        // Caller-supplied headers win; otherwise headers are derived from the body, and a body
        // that is not valid RequestBean JSON throws synchronously from this call.
        val headers = customRequest.headers ?: getRequestHeader(customRequest.body ?: "")

        val request = Request.Builder()
            .url(customRequest.url ?: "")
            .headers(headers)
            .post(requestBody)
            .build()

        // enqueue runs these callbacks on an OkHttp worker thread, so the CheckAgent methods are
        // not called on the main thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                checkAgent.setError(UpdateException(ExceptionEnum.NETWORK_CONNECTION_EXCEPTION))
                MainLogUtils.e("检测升级异常：IOException," + e.message)
                ampLogger.e("检测升级异常：IOException," + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // peekBody copies the body without consuming it, so the listener can still
                    // read it with string().
                    var respStr = response.peekBody(Long.MAX_VALUE).string()
                    ampLogger.d(AppUpdater.TAG + ":【请求返回】" + respStr)

                    var updateInfo: UpdateInfo? = null
                    // With no onResponseListener, updateInfo stays null and a successful response
                    // counts as no update.
                    customRequest.onResponseListener?.apply {
                        updateInfo = this.formatUpdateInfo(response)
                    }
                    if (updateInfo != null) {
                        checkAgent.setResponse(updateInfo!!)
                    } else {
                        checkAgent.setNoUpdate()
                    }
                } else {
                    MainLogUtils.w(AppUpdater.TAG, "version check failed")
                    ampLogger.e(AppUpdater.TAG + ":version check failed")
                    checkAgent.setError(UpdateException(ExceptionEnum.SERVER_RESPONSE_ERROR))
                }
                response.close()
            }
        })
    }

}
