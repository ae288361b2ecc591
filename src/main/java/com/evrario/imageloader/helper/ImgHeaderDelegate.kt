package com.evrario.imageloader.helper

/**
 * 提供多种设置头部信息的途径
 */
interface ImgHeaderDelegate {
    /**
     * 是否需要header,一般根据域名就能区分
     */
    fun request(picUrl: String?, callback: (Map<String, String>?, Long?) -> Unit)

}
