/*
 * Contract for turning a raw OkHttp response into UpdateInfo, where null means no update.
 */
package com.sf.appUpdater.appupdate

import com.sf.appUpdater.entity.UpdateInfo
import okhttp3.Response

/**
 * 从请求返回中解析出UpdateInfo
 */
interface OnResponseListener {
    fun formatUpdateInfo(resp: Response): UpdateInfo?
}
