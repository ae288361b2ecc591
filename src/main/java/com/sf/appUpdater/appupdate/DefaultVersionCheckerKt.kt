/*
 * Builds default request headers from the fields of a RequestBean parsed out of the JSON request
 * body.
 */
@file:JvmName("DefaultVersionCheckerKt")

package com.sf.appUpdater.appupdate

import android.text.TextUtils
import com.google.gson.Gson
import com.sf.appUpdater.entity.RequestBean
import okhttp3.Headers

fun getRequestHeader(body: String): Headers {
    if (TextUtils.isEmpty(body)) {
        // An empty body yields no headers at all.
        return Headers.Builder().build()
    } else {
        val entity: RequestBean = Gson().fromJson<RequestBean>(body, RequestBean::class.java)
        // Null string fields become empty values, and other fields go through toString(). OkHttp
        // rejects non-ASCII header values, so a field holding Chinese text makes this throw
        // IllegalArgumentException.
        return Headers.of(
            hashMapOf(
                "appId" to entity.appId.toString(),
                "osType" to entity.osType.toString(),
                "systemByteNum" to entity.systemByteNum.toString(),
                "areaCode" to (entity.areaCode ?: ""),
                "cityCode" to (entity.cityCode ?: ""),
                "deptCode" to (entity.deptCode ?: ""),
                "empNo" to (entity.empNo ?: ""),
                "brandCode" to (entity.brandCode ?: ""),
                "modelCode" to (entity.modelCode ?: ""),
                "osVersionCode" to (entity.osVersionCode ?: ""),
                "warehouseCode" to (entity.warehouseCode ?: ""),
                "versionCode" to (entity.versionCode ?: ""),
            )
        )
    }
}
