/*
 * Builds a map of download details under fixed report keys and hands it, with a fixed event id and
 * two labels, to the gather tracker obtained from DelegateCollect.
 */
package com.elmelix.unite.updatemodule.util

import com.elmelix.delegate.DelegateCollect

/**
 * 组件下载信息点位
 */
object ReportDownloadPoint {
    fun reportPoint(
        url: String?,
        downloadType: String,
        length: String?,
        serviceId: String?,
        serviceName: String? = null,
        version: String? = null
    ) {
        // Null arguments are stored as null entries, so all six keys are always present in the
        // map.
        val params: HashMap<String, String?> = HashMap<String, String?>()
        params["request_url"] = url
        params["request_requestbyte"] = length
        params["download_type"] = downloadType
        params["service_id"] = serviceId
        params["service_name"] = serviceName
        params["service_version"] = version
        DelegateCollect.getInstance().gather.track(
            "url_download_info", "资源下载信息", "资源下载信息", params
        )
    }

}
