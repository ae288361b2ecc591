package com.sf.appUpdater.appupdate

import com.sf.appUpdater.entity.UpdateInfo

/**
 * 版本检测监听
 */
interface OnVersionCheckListener {

    /**
     * 不需要更新
     */
    fun onNoUpdate()

    /**
     * 需要更新
     */
    fun onUpdate(updateInfo: UpdateInfo)
}
