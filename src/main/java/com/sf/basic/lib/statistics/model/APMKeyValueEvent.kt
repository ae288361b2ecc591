package com.sf.basic.lib.statistics.model

/**
 * All fields are nullable and mutable, and equality covers all five, extraParams included.
 */
data class APMKeyValueEvent(

    var eventType: String?,

    // 事件id
    var eventID: String?,

    // 埋点事件名称
    var event: String?,

    // trace ID
    var traceID: String?,

    // 自定义属性
    var extraParams: Map<String, Any>?
)
