package com.sf.obox.updatemodule.api

/**
 *
 * @describe: RN更新回调
 */
interface IUpdateNotifyRN : IUpdateNotify {

}
