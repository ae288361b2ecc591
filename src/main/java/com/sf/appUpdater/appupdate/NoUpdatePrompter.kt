/*
 * Skips user confirmation by starting the update as soon as prompt is called.
 */
package com.sf.appUpdater.appupdate

/**
 * 非提示更新器
 */
internal class NoUpdatePrompter : UpdatePrompter {

    override fun prompt(updateAgent: UpdateAgent) {
        updateAgent.update()
    }
}
