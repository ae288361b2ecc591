/*
 * Pairs a finished task with the RequestResult derived from its response.
 */
package com.telrifen.adplayer.network

data class ExecuteResponse<Params : BaseParameters, Response, Task : BaseNetworkTask<Params, BaseResponse<Response>>>(
    val result: RequestResult<Response>,
    val task: Task
)
