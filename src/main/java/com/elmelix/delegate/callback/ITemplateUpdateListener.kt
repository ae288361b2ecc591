package com.elmelix.delegate.callback

/**
 * Receives template update events; the finish callback reports overall success with a message.
 */
interface ITemplateUpdateListener
{
    /**
     * 模版更新事件
     * @param templateCode 模版编码
     * @param templateVersion 模版版本
     */
    fun onTemplateUpdate(templateCode: String?, templateVersion: String?)

    /**
     * 模块更新结束
     * @param success 是否执行更新成功
     * @param message 执行结果信息
     */
    fun onTemplateUpdateFinish(success: Boolean, message: String?)
}
