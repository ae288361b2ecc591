/*
 * Failure reasons carried by RequestResult.Fail, each with a code and a message: RequestFail
 * defaults to -1, DataNull defaults to -2, and ResponseError takes the server's values. The
 * private constructor allows only these nested subclasses.
 */
package com.telrifen.adplayer.network

sealed class RequestException private constructor(val errorCode: String, val errorMessage: String) {
    /**
     * 请求失败
     */
    class RequestFail(errorCode: String = "-1", errorMessage: String = "网络请求失败") :
        RequestException(errorCode, errorMessage)

    /**
     * 返回数据为空/解析出来的数据为空
     */
    class DataNull(errorCode: String = "-2", errorMessage: String = "网络请求失败，返回数据为空") :
        RequestException(errorCode, errorMessage)

    /**
     * 返回数据里包含的错误信息
     */
    class ResponseError(errorCode: String, errorMessage: String) :
        RequestException(errorCode, errorMessage)
}
