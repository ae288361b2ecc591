package com.sf.appUpdater.appupdate

import com.sf.appUpdater.entity.UpdateInfo

/**
 * 更新代理
 */
interface UpdateAgent {

    /**
     * 获取更新信息
     */
    val updateInfo: UpdateInfo?

    /**
     * 确认安装
     */
    fun update()

    /**
     * 忽略版本更新
     */
    fun ignore()
}
