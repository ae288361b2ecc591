/*
 * Result handed to callers: Success holds the parsed payload and Fail holds a RequestException.
 * Because T is covariant, a result for a subtype can stand where a supertype result is expected.
 */
package com.telrifen.adplayer.network

/**
 * 请求结果
 * 封装请求的结果数据
 */
sealed class RequestResult<out T> {

    /**
     * 成功时，内部是被解析后正确的对象
     */
    data class Success<T>(val data: T) : RequestResult<T>()

    /**
     * 失败时，结果带有请求错误的信息
     */
    data class Fail<T>(val exception: RequestException) : RequestResult<T>() {
        companion object {
            const val ERRMSG_DEFAULT = "网络请求失败"

            const val ERRMSG_NULL_DATA = "$ERRMSG_DEFAULT，返回数据为空"
        }
    }
}
