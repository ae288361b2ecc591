/*
 * Mutable bean of request input fields: appId, timeStamp, osType and systemByteNum start at zero,
 * and every other field starts at null until the caller sets it.
 */
package com.sf.appUpdater.entity

/**
 * 请求入参
 */
class RequestBean {
    var appId = 0
    var brandCode: String? = null
    var deptCode: String? = null
    var areaCode: String? = null
    var warehouseCode: String? = null
    var empNo: String? = null
    var cityCode: String? = null
    var versionCode: String? = null
    var modelCode: String? = null
    var timeStamp: Long = 0
    var osType = 0
    var systemByteNum = 0
    var osVersionCode: String? = null
    var sign: String? = null
    var customizeKey: Map<String, String>? = null
}
