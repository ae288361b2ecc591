/*
 * A task carries one request's parameters and results, and running it hands the task to the
 * library's network executor synchronously. Host, path, parameters and headers are read from
 * params lazily, once each on first access, so changes made to params afterwards are not seen.
 * taskStatus starts as UnExecute and is updated through notifyResponseStateChange. response,
 * rawResult, exception and responseStream are plain slots to be filled in while the task runs.
 */
package com.evrario.network2.task

import com.evrario.lib.multithreading.task.MultiThreadTask
import com.evrario.network2.anno.getRequestMethodValue
import com.evrario.network2.core.NetworkLib
import com.evrario.network2.params.AbsRequestParams
import java.io.InputStream
import java.io.UnsupportedEncodingException

abstract class SFTask<RequestData : AbsRequestParams, Response> : MultiThreadTask<RequestData, Response>() {
    var exception: java.lang.Exception? = null
    override var response: Response? = null
    var rawResult: String? = null
    internal var responseStream: InputStream? = null
    /**
     * Worked out once from the task's runtime class when the task is built.
     */
    internal val requestMethod = getRequestMethodValue(javaClass)
    internal var taskStatus: TaskStatus = TaskStatus.UnExecute
        set(value) {
            field = value
        }

    val host by lazy {
        params.getHost()
    }

    val path by lazy {
        params.getPath()
    }

    val formParams by lazy {
        params.getFormParams()
    }

    val fileParams by lazy {
        params.getFileParams()
    }

    val urlParams by lazy {
        params.getUrlParams()
    }

    val headers by lazy {
        params.getHeaders()
    }

    @Throws(UnsupportedEncodingException::class)
    override fun execute() {
        // Blocks the calling thread until executeSync returns.
        NetworkLib.networkImpl.executor.executeSync(this)
    }

    internal fun notifyResponseStateChange(type: TaskStatus) {
        taskStatus = type
    }

    /**
     * Reading formParams and urlParams here triggers their lazy reflection, which fixes their
     * values for the rest of the task.
     */
    override fun toString() = StringBuilder().run {
        append("<path : $host$path>")
        // State is shown only once the task has finished as Success, Fail or Cancel, and the
        // result only on Success.
        if (taskStatus == TaskStatus.Success || taskStatus == TaskStatus.Fail || taskStatus == TaskStatus.Cancel) {
            append("\n <state : ${taskStatus.javaClass.name}>")
        }
        if (taskStatus == TaskStatus.Success) {
            append(" <result : ${response?.toString()}>")
        }
        if (formParams.isNotEmpty()) {
            append("\n <form param : $formParams>")
        }
        if (urlParams.isNotEmpty()) {
            append(" <url param : $urlParams>")
        }
        toString()
    }
}
