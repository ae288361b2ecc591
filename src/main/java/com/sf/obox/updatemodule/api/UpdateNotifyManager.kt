/*
 * Holds one optional listener each for H5, RN and plugin updates in a process-wide singleton and
 * forwards a serviceId to the matching listener. Callers register a listener with its setter
 * before notifying. Until then, or after null is passed to the setter, the notify call does
 * nothing.
 */
package com.sf.obox.updatemodule.api

/**
 *
 * @describe: 更新回调管理器
 */
object UpdateNotifyManager {

    /**
     * Registering again replaces the previous listener, since each slot holds only one.
     */
    private var notifyH5: IUpdateNotifyH5? = null
    private var notifyRN: IUpdateNotifyRN? = null
    private var notifyPlugin: IUpdateNotifyPlugin? = null

    fun setNotifyRN(notifyRN: IUpdateNotifyRN?) {
        UpdateNotifyManager.notifyRN = notifyRN
    }

    fun getNotifyRN(): IUpdateNotifyRN? {
        return notifyRN
    }

    fun setNotifyH5(notifyH5: IUpdateNotifyH5?) {
        UpdateNotifyManager.notifyH5 = notifyH5
    }

    fun getNotifyH5(): IUpdateNotifyH5? {
        return notifyH5
    }

    fun setNotifyPlugin(notifyPlugin: IUpdateNotifyPlugin?) {
        UpdateNotifyManager.notifyPlugin = notifyPlugin
    }

    fun getNotifyPlugin(): IUpdateNotifyPlugin? {
        return notifyPlugin
    }

    fun notifyUpdateH5(serviceId: String) {
        notifyH5?.notifyUpdate(serviceId)
    }

    fun notifyUpdateRN(serviceId: String) {
        notifyRN?.notifyUpdate(serviceId)
    }

    fun notifyUpdatePlugin(serviceId: String) {
        notifyPlugin?.notifyUpdate(serviceId)
    }
}
