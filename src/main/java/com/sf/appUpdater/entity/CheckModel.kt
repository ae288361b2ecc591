/*
 * Mutable data holder for a user id, several codes, custom key-value pairs and a timestamp; every
 * field defaults to null.
 */
package com.sf.appUpdater.entity

data class CheckModel(
    var userId: String? = null,
    var deptCode: String? = null,
    var areaCode: String? = null,
    var cityCode: String? = null,
    var warehouseCode: String? = null,
    var customizeKey: Map<String, String>? = null,
    var currentTimeMillis: Long? = null
)
