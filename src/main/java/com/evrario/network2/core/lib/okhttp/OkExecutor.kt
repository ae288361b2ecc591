/*
 * Runs one SFTask synchronously on a shared OkHttp client configured from ConfigManager, and
 * reports the outcome through task status changes. The request shape follows task.requestMethod.
 * Any method other than GET, POST_JSON or POST_FILE is sent as a form POST.
 */
package com.evrario.network2.core.lib.okhttp

import com.evrario.lib.multithreading.task.ITask
import com.evrario.network2.ConfigManager
import com.evrario.network2.anno.RequestMethodEnum
import com.evrario.network2.convert.SfConverter
import com.evrario.network2.core.executor.IExecutor
import com.evrario.network2.params.AbsRequestParams
import com.evrario.network2.task.SFTask
import com.evrario.network2.task.TaskStatus
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Request

object OkExecutor : IExecutor {
    override fun <RequestData : AbsRequestParams, Response, Task : SFTask<RequestData, Response>> executeSync(task: Task): Task {
        val client = CustomOkHttpClient.getInstance(cookieJar = ConfigManager.getConfig().cookieJar, interceptor = ConfigManager.getConfig().interceptors)

        val params = task.params

        val request: Request = when (task.requestMethod) {
            RequestMethodEnum.GET -> task.getRequest()
            RequestMethodEnum.POST_JSON -> task.jsonPostRequest()
            RequestMethodEnum.POST_FILE -> task.filePostRequest()
            else -> task.postRequest()
        }
        val call = client.newCall(request)
        task.notifyResponseStateChange(TaskStatus.Executing)

        // Executing is announced before the cancel check, so a cancelled task still receives it
        // but no call is made.
        if (task.status == ITask.TaskStatus.Cancel) {
            return task
        }

        try {
            call.execute().use { response -> //同步执行

                if (response.code() == 200) {
                    val text = response.body()?.byteStream()?.readBytes()?.toString(Charset.defaultCharset())
                    task.rawResult = text
                    val isConvertSuccess = SfConverter.convert(task, text)
                    if (isConvertSuccess) {
                        task.notifyResponseStateChange(TaskStatus.Success)
                        return task
                    }
                }
            }
            // Reached for any non-200 code or failed conversion, after use has closed the
            // response.
            task.notifyResponseStateChange(TaskStatus.Fail)
        } catch (e: IOException) {
            task.exception = e
            // A cancelled call also surfaces as IOException; the exception is stored, but Fail is
            // not reported.
            if (!call.isCanceled) task.notifyResponseStateChange(TaskStatus.Fail)
        }
        return task
    }
}
