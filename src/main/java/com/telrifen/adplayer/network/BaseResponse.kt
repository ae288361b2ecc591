/*
 * Gson reply envelope: a success flag, an error code and message, and the payload read from the
 * JSON key obj.
 */
package com.telrifen.adplayer.network

import com.google.gson.annotations.SerializedName

data class BaseResponse<Data>(
    @SerializedName("errorCode")
    val errorCode: String? = "",

    @SerializedName("errorMessage")
    val errorMessage: String? = "",

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("obj")
    val obj: Data?
) : IModel
