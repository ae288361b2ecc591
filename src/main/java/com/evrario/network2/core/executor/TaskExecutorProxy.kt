/*
 * Singleton executor forwarding each task to the executor of NetworkLib.networkImpl, so every call
 * gets a newly created OkHttp-backed backend.
 */
package com.evrario.network2.core.executor

import com.evrario.network2.core.NetworkLib
import com.evrario.network2.params.AbsRequestParams
import com.evrario.network2.task.SFTask
import java.io.UnsupportedEncodingException

object TaskExecutorProxy : IExecutor {

    @Throws(UnsupportedEncodingException::class)
    override fun <RequestData : AbsRequestParams, Response, Task : SFTask<RequestData, Response>> executeSync(task: Task): Task {
        return NetworkLib.networkImpl.executor.executeSync(task)
    }
}
