package com.elmelix.unite.updatemodule.newupdate

/**
 * Request body of the app management platform's app list. SignUtil signs it from its declared
 * fields by name, so it holds exactly the fields the request sets (sign and customizeKey are
 * left out of the signature).
 */
class AppPlatformReqBean {
    var appId: String? = null
    var osType: Int? = null
    var empNo: String? = null
    var cityCode: String? = null
    var areaCode: String? = null
    var deptCode: String? = null
    var brandCode: String? = null
    var modelCode: String? = null
    var osVersionCode: String? = null
    var timeStamp: String? = null
    var warehouseCode: String? = null
    var customizeKey: Map<String, String>? = null
    var sign: String? = null
}
