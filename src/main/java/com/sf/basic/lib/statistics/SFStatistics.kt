/*
 * Turns user-property and event model objects into a JSONObject by reflection, checks it, and
 * sends it to the Sensors Data SDK. Each public track method follows the same pipeline: wrap its
 * arguments in a model, build properties with putToJsonObject, run SFStatisticsCheck.checkParams,
 * optionally hand the result to a callback, then call profileSet or track. The mutable flags
 * isCheck and enableLog are read on every call and change how errors are collected and logged. Any
 * exception inside a pipeline is caught and logged, and that data is then not sent.
 */
package com.sf.basic.lib.statistics

import android.util.ArrayMap
import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sf.basic.lib.statistics.model.APMKeyValueEvent
import com.sf.basic.lib.statistics.model.CustomKeyValueEvent
import com.sf.basic.lib.statistics.model.PageViewEvent
import com.sf.basic.lib.statistics.model.SFUserProperties
import com.sf.basic.lib.statistics.model.UserProperties
import org.json.JSONObject
import java.util.Date

object SFStatistics {
    private val TAG = javaClass.simpleName
    /**
     * Read only by userProfileSet and eventReport, and only together with a non-null error map.
     */
    var enableAssert = true
    var enableLog = true    //是否用Log打印
    /**
     * When true, each track call allocates a fresh error map that putToJsonObject and checkParams
     * fill. When false, the map is null, problems are neither collected nor logged by putErrorMap,
     * and data is still reported.
     */
    var isCheck = false    // 是否参数检测


    /**********************************************************    API部分      ******************************************************************************/

    /**用户级别自定义的用户属性*/
    fun trackUserProperties(
        account: String? = null,
        name: String? = null,
        phone: String? = null,
        extraParams: Map<String, Any>? = null,
    ) {
        trackUserProperties(
            UserProperties(
                account = account, name = name, phone = phone, extraParams = extraParams
            )
        )
    }

    fun trackUserProperties(properties: UserProperties) {
        userProfileSet(properties, false)
    }

    /**内部用户属性*/
    fun trackSFUserProperties(
        empNo: String? = null,
        empName: String? = null,
        empRoleCode: String? = null,
        empRoleName: String? = null,
        employeePositionName: String? = null,
        employeeNetCode: String? = null,
        employeeDeptName: String? = null,
        employeeBizAreaCode: String? = null,
        employeeBizAreaName: String? = null,
        employeeHQName: String? = null,
        deptCode: String? = null,
        deptName: String? = null,
        superiorName: String? = null,
        superName: String? = null,
        fullName: String? = null,
        groupCode: String? = null,
        groupId: String? = null,
        groupType: String? = null,
        extraParams: Map<String, Any>? = null
    ) {
        trackSFUserProperties(
            SFUserProperties(
                empNo = empNo,
                empName = empName,
                empRoleCode = empRoleCode,
                empRoleName = empRoleName,
                employeePositionName = employeePositionName,
                employeeNetCode = employeeNetCode,
                employeeDeptName = employeeDeptName,
                employeeBizAreaCode = employeeBizAreaCode,
                employeeBizAreaName = employeeBizAreaName,
                employeeHQName = employeeHQName,
                deptCode = deptCode,
                deptName = deptName,
                superiorName = superiorName,
                superName = superName,
                fullName = fullName,
                groupCode = groupCode,
                groupId = groupId,
                groupType = groupType,
                extraParams = extraParams,
            )
        )

    }

    fun trackSFUserProperties(properties: SFUserProperties) {
        userProfileSet(properties, true)
    }

    /**
     * Shared by both user-property paths. sfUser only chooses the log label. Unlike the event
     * paths, it passes true as checkParams' third argument.
     */
    private fun userProfileSet(any: Any, sfUser: Boolean = true) {
        // A new map per call, so errors from one report never leak into the next.
        val errorMap: ArrayMap<ErrorType, MutableList<Any>>? = if (isCheck) ArrayMap() else null
        try {
            val properties = putToJsonObject(any, errorMap)
            SFStatisticsCheck.checkParams(properties, errorMap, true)
            if (errorMap != null && enableAssert) {
                errorMap.isEmpty()
            }
            if (sfUser) logD("神策上报内部用户属性:$properties")
            else logD("神策上报外部用户属性:$properties")
            // Sets the properties on the current user's profile instead of recording an event.
            SensorsDataAPI.sharedInstance()
                .profileSet(properties)
        } catch (e: Exception) {
            logE("error:${e.message}")
        }

    }


    /**页面事件*/
    fun trackPageViewEvent(
        event: String? = null,
        eventType: String? = null,
        pageName: String? = null,
        pagePath: String? = null,
        extraParams: Map<String, Any>? = null,
        /**
         * 部分参数需要满足条件或指定才行
         */
        callBack: ((properties: JSONObject, ArrayMap<ErrorType, MutableList<Any>>?) -> Unit)? = null,
    ) {
        trackPageViewEvent(
            PageViewEvent(
                event = event,
                eventType = eventType,
                pageName = pageName,
                pagePath = pagePath,
                extraParams = extraParams
            ),
            callBack
        )
    }

    /**
     * The callback receives the very JSONObject that is later reported, so entries it adds or
     * removes are what gets sent. It also sees the collected errors before reporting.
     */
    fun trackPageViewEvent(
        params: PageViewEvent,
        /**
         * 部分参数需要满足条件或指定才行
         */
        callBack: ((properties: JSONObject, ArrayMap<ErrorType, MutableList<Any>>?) -> Unit)? = null,
    ) {
        val errorMap: ArrayMap<ErrorType, MutableList<Any>>? = if (isCheck) ArrayMap() else null
        try {
            val properties = putToJsonObject(params, errorMap)
            SFStatisticsCheck.checkParams(properties, errorMap)
            callBack?.invoke(properties, errorMap)
            // The event field is kept out of the properties and becomes the event name instead.
            // Null or empty falls back to "page", matching the default logged by putToJsonObject.
            val event = if (params.event.isNullOrEmpty()) "page" else params.event!!
            eventReport(event, properties, errorMap)
        } catch (e: Exception) {
            logE("error:${e.message}")
        }
    }

    /**自定义交互事件-Key-Value事件---点击事件*/
    fun trackCustomKeyValueEvent(
        eventType: String? = null,
        eventID: String? = null,
        event: String? = null,
        extraParams: Map<String, Any>? = null,
        /**
         * 部分参数需要满足条件或指定才行
         */
        callBack: ((JSONObject, ArrayMap<ErrorType, MutableList<Any>>?) -> Unit)? = null
    ) {
        trackCustomKeyValueEvent(
            CustomKeyValueEvent(
                eventType = eventType,
                eventID = eventID,
                event = event,
                extraParams = extraParams
            ),
            callBack
        )
    }

    fun trackCustomKeyValueEvent(
        params: CustomKeyValueEvent,
        /**
         * 部分参数需要满足条件或指定才行
         */
        callBack: ((JSONObject, ArrayMap<ErrorType, MutableList<Any>>?) -> Unit)? = null,
    ) {
        val errorMap: ArrayMap<ErrorType, MutableList<Any>>? = if (isCheck) ArrayMap() else null
        try {
            val properties = putToJsonObject(params, errorMap)
            SFStatisticsCheck.checkParams(properties, errorMap)
            callBack?.invoke(properties, errorMap)
            // Null or empty event falls back to "click", the same default putToJsonObject names in
            // its warning.
            val event = if (params.event.isNullOrEmpty()) "click" else params.event!!
            eventReport(event, properties, errorMap)
        } catch (e: Exception) {
            logE("error:${e.message}")
        }
    }

    /**自定义交互事件-Key-Value事件--APM*/
    fun trackAPMKeyValueEvent(
        eventType: String? = null,
        eventID: String? = null,
        event: String? = null,
        traceID: String? = null,
        extraParams: Map<String, Any>? = null,
        /**
         * 部分参数需要满足条件或指定才行
         */
        callBack: ((JSONObject, ArrayMap<ErrorType, MutableList<Any>>?) -> Unit)? = null,
    ) {
        trackAPMKeyValueEvent(
            APMKeyValueEvent(
                eventType = eventType,
                eventID = eventID,
                event = event,
                traceID = traceID,
                extraParams = extraParams
            ),
            callBack
        )
    }

    fun trackAPMKeyValueEvent(
        params: APMKeyValueEvent,
        /**
         * 部分参数需要满足条件或指定才行
         */
        callBack: ((JSONObject, ArrayMap<ErrorType, MutableList<Any>>?) -> Unit)? = null,
    ) {
        val errorMap: ArrayMap<ErrorType, MutableList<Any>>? = if (isCheck) ArrayMap() else null
        try {
            val properties = putToJsonObject(params, errorMap)
            SFStatisticsCheck.checkParams(properties, errorMap)
            callBack?.invoke(properties, errorMap)
            logD("神策上报APM事件数据:$properties")
            // Null or empty event falls back to "apm".
            val event = if (params.event.isNullOrEmpty()) "apm" else params.event!!
            eventReport(event, properties, errorMap)
        } catch (e: Exception) {
            logE("error:${e.message}")
        }
    }

    /**
     * The common last step of all three event paths: send the properties under eventName through
     * the SDK's track call.
     */
    private fun eventReport(
        eventName: String,
        properties: JSONObject,
        errorMap: ArrayMap<ErrorType, MutableList<Any>>?
    ) {
        if (errorMap != null && enableAssert) {
            errorMap.isEmpty()
        }
        logD("神策上报通用事件数据:$properties")
        SensorsDataAPI.sharedInstance()
            .track(eventName, properties)
    }

    /**************************************************************** 工具函数 ************************************************************************************/
    private fun putToJsonObject(
        any: Any,
        errorMap: ArrayMap<ErrorType, MutableList<Any>>? = null
    ): JSONObject {
        // Reads every declared field of the model's runtime class. String fields become entries
        // keyed by Util.toUnderscore(fieldName), and Map fields are flattened entry by entry.
        // Fields that are null or of any other type are skipped. It then stamps
        // event_happened_time and records problems in errorMap when one is given.
        val properties = JSONObject()
        // Reflection does not promise any field order, so which of two clashing keys is seen first
        // can differ between runs.
        any::class.java.declaredFields.forEach {
            // Kotlin properties are backed by private fields, so access must be enabled before the
            // read below.
            it.isAccessible = true
            val value = it[any]

            // event 作为事件名上报，不放入属性中
            if (it.name == "event") {
                // The warning only tells the reader which default applies. The caller picks the
                // actual event name again on its own. Models that are not one of the three event
                // types get an empty default.
                if (value?.toString().isNullOrEmpty()) {
                    var defaultValue = if(any is CustomKeyValueEvent)"click"
                    else if(any is APMKeyValueEvent)"apm"
                    else if(any is PageViewEvent)"page"
                    else ""
                    logW(
                        ErrorType.EMPTY_PARAM.toString()
                                +"key:${it.name}," +"value:${value}"
                                +" 将采用默认值${defaultValue}代替"
                    )
                }
                // Skips only this field, not the rest of the loop.
                return@forEach
            }

            // For map entries the first value wins. If the key is already present, the entry is
            // dropped and logged as a conflict. For example, a map key that equals an already
            // converted field name keeps the field's value.
            if (value is Map<*, *>) {
                value.keys.forEach { k ->
                    val key = k.toString()
                    val oldValue = properties.optString(key, null)
                    if (oldValue == null) {
                        properties.put(key, value[k])
                    } else {
                        putErrorMap(
                            ErrorType.PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE,
                            errorMap,
                            "extraParams中 重复key：${key} value:${value[k]}"
                        )
                    }
                }
            } else if (value is String) {
                val key = Util.toUnderscore(it.name)
                val oldValue = properties.optString(key, null)
                // Unlike the map branch, a duplicate here is only recorded. The put below still
                // overwrites the earlier value.
                if (oldValue != null) {
                    putErrorMap(
                        ErrorType.PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE,
                        errorMap,
                        "extraParams中 重复key：${key},value:${value}"
                    )
                }
                properties.put(key, value)
            }
        }
        // An empty result is flagged but still returned, so the caller goes on to report it.
        if (properties.length() == 0) {
            putErrorMap(ErrorType.EMPTY_PARAM, errorMap, "")
        } else {
            // A non-zero numeric event_happened_time supplied through a map is kept and flagged as
            // a conflict. When it is absent, zero or not numeric, optLong yields 0 and the current
            // epoch milliseconds replace it. For example, "abc" is overwritten, while 123 stays.
            val longValue = properties.optLong("event_happened_time",0)
            if(longValue!=0L){
                putErrorMap(
                    ErrorType.PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE,
                    errorMap,
                    "extraParams中 重复key：event_happened_time,value:${longValue}"
                )
            }else{
                properties.put("event_happened_time",Date().time)
            }
        }
        return properties
    }

    /**
     * All three log helpers do nothing when enableLog is false. logW and logE are internal, so
     * other classes in this module can share the same switch.
     */
    private fun logD(msg: String, tag: String = TAG) {
        if (!enableLog) return
        Log.d(tag, msg)
    }

    internal fun logW(msg: String, tag: String = TAG) {
        if (!enableLog) return
        Log.w(tag, msg)
    }

    internal fun logE(msg: String, tag: String = TAG) {
        if (!enableLog) return
        Log.e(tag, msg)
    }

    /**
     * Groups messages by error type and creates the list on first use. For example, two duplicate
     * keys produce one PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE entry holding two messages.
     */
    internal fun putErrorMap(
        errorType: ErrorType,
        errorMap: ArrayMap<ErrorType, MutableList<Any>>?,
        otherMsg: Any
    ) {
        // Returns before logging, so with isCheck off these problems produce no warning at all.
        if (errorMap == null) return
        if (errorMap[errorType] == null) {
            errorMap[errorType] = ArrayList()
        }
        errorMap[errorType]?.add(otherMsg)
        logW("$errorType->【$otherMsg】")
    }
}
