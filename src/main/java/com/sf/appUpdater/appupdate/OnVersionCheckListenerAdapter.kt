/*
 * Empty implementations of both callbacks, so subclasses override only the one they need.
 */
package com.sf.appUpdater.appupdate

import com.sf.appUpdater.entity.UpdateInfo

/**
 * 版本检测监听适配器
 */
abstract class OnVersionCheckListenerAdapter : OnVersionCheckListener {

    override fun onNoUpdate() {}

    override fun onUpdate(updateInfo: UpdateInfo) {}
}
