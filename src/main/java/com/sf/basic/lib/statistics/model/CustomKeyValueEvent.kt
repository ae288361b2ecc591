package com.sf.basic.lib.statistics.model

/**
 * desc   :自定义事件
 */
data class CustomKeyValueEvent(

    var eventType: String?,

    // 事件id
    var eventID: String?,

    // 埋点事件名称
    var event: String?,

    // 自定义属性
    var extraParams: Map<String, Any>?
)
