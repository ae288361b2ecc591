/*
 * Decides how an available update is presented, driving the UpdateAgent passed in.
 */
package com.sf.appUpdater.appupdate

/**
 * 更新提示符
 */
interface UpdatePrompter {
    fun prompt(updateAgent: UpdateAgent)
}
