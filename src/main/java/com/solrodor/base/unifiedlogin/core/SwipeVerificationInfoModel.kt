/*
 * Holds the ret, ticket and randstr values that Gson reads from JSON; it is Serializable, so it
 * fits into an Intent or Bundle.
 */
package com.solrodor.base.unifiedlogin.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SwipeVerificationInfoModel(
    @SerializedName("ret") val ret: Int? = null,
    @SerializedName("ticket") val ticket: String? = null,
    @SerializedName("randstr") val randStr: String? = null
):Serializable
