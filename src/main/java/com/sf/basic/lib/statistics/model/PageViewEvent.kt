package com.sf.basic.lib.statistics.model

/**
 * desc   :页面PV统计
 */
data class PageViewEvent(

    // 埋点事件名称
    var event: String?,

    // 页面汇报事件名称
    var eventType: String?,

    /**
     * 页面名称
     */
    var pageName: String?,

    /**
     * 页面路由，如果无路由，无特殊情况采用类名
     */
    var pagePath: String?,

    // 自定义属性
    var extraParams: Map<String, Any>?
)
