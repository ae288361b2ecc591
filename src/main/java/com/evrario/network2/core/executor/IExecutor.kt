/*
 * Contract for running a task synchronously and returning a task of the same type, possibly
 * throwing UnsupportedEncodingException.
 */
package com.evrario.network2.core.executor

import com.evrario.network2.params.AbsRequestParams
import com.evrario.network2.task.SFTask
import java.io.UnsupportedEncodingException

interface IExecutor {
    @Throws(UnsupportedEncodingException::class)
    fun <RequestData : AbsRequestParams, Response, Task : SFTask<RequestData, Response>> executeSync(task: Task): Task
}
