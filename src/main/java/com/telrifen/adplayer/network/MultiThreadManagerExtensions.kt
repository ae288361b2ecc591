/*
 * Runs a request task through MultiThreadManager, either synchronously or with a callback, using
 * an operator bound to the SFApplication instance. Both paths convert the finished task into a
 * RequestResult and wrap it with the task in an ExecuteResponse. A missing response becomes a
 * failure chosen by the task's exception. An envelope becomes Success only when success is true
 * and obj is non-null.
 */
package com.telrifen.adplayer.network

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.evrario.lib.application.SFApplication
import com.evrario.lib.multithreading.MultiThreadManager
import com.evrario.lib.multithreading.recorder.operator.AbsTaskOperator
import com.evrario.lib.multithreading.task.IParams
import java.io.IOException

/**
 * 根据参数，同步执行一次网络请求
 */
fun <Params : BaseParameters, Response, Task : BaseNetworkTask<Params, BaseResponse<Response>>> MultiThreadManager.executeSyncSupport(
    params: Params,
    clazz: Class<Task>
): ExecuteResponse<Params, Response, Task> {
    val task = with(SFApplication.getInstance()).executeSync(params, clazz)

    val result = taskResponse2RequestResult(task)

    return ExecuteResponse(result, task)
}

/**
 * 根据参数，异步执行一次网络请求
 */
fun <Params : BaseParameters, Response, Task : BaseNetworkTask<Params, BaseResponse<Response>>> MultiThreadManager.executeSupport(
    params: Params,
    clazz: Class<Task>,
    callback: (ExecuteResponse<Params, Response, Task>) -> Unit
) {
    execute(with(SFApplication.getInstance()), params, clazz, callback)
}

/**
 * 根据参数，异步执行一次网络请求
 *
 * @param params 请求参数
 * @param clazz 请求task
 * @param callback 请求的回调
 */
private fun <Params : BaseParameters, Response, Task : BaseNetworkTask<Params, BaseResponse<Response>>> execute(
    operator: AbsTaskOperator,
    params: Params,
    clazz: Class<Task>,
    callback: (ExecuteResponse<Params, Response, Task>) -> Unit
) {
    // The lambda receives the finished task and converts it there, so the caller's callback gets
    // an ExecuteResponse instead of the raw task.
    operator.execute(params, clazz) {

        val result = taskResponse2RequestResult(it)

        callback(ExecuteResponse(result, it))
    }
}

private fun <Params : BaseParameters, Response, Task : BaseNetworkTask<Params, BaseResponse<Response>>> taskResponse2RequestResult(
    task: Task
): RequestResult<Response> {
    val result: RequestResult<Response>

    val response = task.response

    //没有response时，根据task的异常转换为失败结果
    if (response == null) {
        val exception = task.exception
        // A JsonSyntaxException means the reply arrived but could not be parsed, which gives
        // DataNull (-2). Any other exception, or none, gives RequestFail (-1).
        val requestException =
            if (exception is JsonSyntaxException) {
                //表示网络请求成功，但是解析数据失败
                RequestException.DataNull()
            } else if (exception is IOException) {
                RequestException.RequestFail()
            } else {
                RequestException.RequestFail()
            }

        result = RequestResult.Fail(requestException)
        return result
    }

    println("jdoe $response")

    val data = response.obj
    val success = response.success
    val errorCode = response.errorCode
    val errorMessage = response.errorMessage

    // For example, success=true with obj=null yields Fail(DataNull), while success=false yields
    // ResponseError even when obj is present.
    result = if (success) {
        if (data == null) {
            RequestResult.Fail(RequestException.DataNull())
        } else {
            RequestResult.Success(data)
        }
    } else {
        // A null code falls back to -1000, and a null or empty message falls back to the default
        // failure text.
        val exception = RequestException.ResponseError(
            errorCode ?: "-1000",
            if (errorMessage.isNullOrEmpty()) "网络请求失败" else errorMessage
        )

        RequestResult.Fail(exception)
    }

    return result
}
