/*
 * Receives the outcome of a version check: update info, an error, or no update.
 */
package com.sf.appUpdater.appupdate

import com.sf.appUpdater.entity.UpdateInfo
import com.sf.appUpdater.exception.UpdateException

/**
 * 检查更新代理者
 */
interface CheckAgent {

    fun setResponse(response: UpdateInfo)
    fun setError(e: UpdateException?)
    fun setNoUpdate()
}
