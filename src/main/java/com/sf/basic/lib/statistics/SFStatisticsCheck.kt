/*
 * Validates a JSON object of tracking properties against naming and value rules, and records each
 * violation in a caller-supplied map keyed by ErrorType through SFStatistics.putErrorMap.
 * checkParams is the entry point: it runs every key check first, then every value check, over the
 * same object. All checks are independent, so a single key or value can add several entries. The
 * naming rules come from the regex helpers in Util, while the value rules cover nulls, string and
 * list lengths, number range and decimal places, and allowed types. Nothing is thrown or removed;
 * the object is only read.
 */
package com.sf.basic.lib.statistics

import android.util.ArrayMap
import com.sf.basic.lib.statistics.ErrorType.*
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * desc   :统计关联属性校验
 */
object SFStatisticsCheck {

    /**
     * Passing a null errorMap turns validation off entirely. userTable chooses which extra keyword
     * list keys are tested against: the user-property list when true, or the event-property list
     * when false, the default.
     */
    internal fun checkParams(
        params: JSONObject,
        errorMap: ArrayMap<ErrorType, MutableList<Any>>?,
        userTable: Boolean = false
    ) {
        errorMap ?: return
        checkParamsKeys(params, errorMap, userTable)
        checkParamsValues(params, errorMap)
    }

    private fun checkParamsKeys(
        properties: JSONObject,
        errorMap: ArrayMap<ErrorType, MutableList<Any>>,
        isUserTable: Boolean
    ) {
        var propertyKey: String
        // Each check below runs whatever the earlier ones found. For example, "$id" fails the
        // underscore-naming rule because of its leading $ and also matches the "\$.*" keyword
        // alternative, giving two entries.
        for (key in properties.keys()) {
            propertyKey = key
            // key 不能为空
            if (propertyKey.isNullOrEmpty()) {
                SFStatistics.putErrorMap(EMPTY_PARAM, errorMap, "Property key is empty or null")
            }

            // key 的名称必须符合下划线命名规范
            if (!Util.isUnderscoreNaming(propertyKey)) {
                // Letters of either case pass this test, so a camel-case key such as "userName" is
                // accepted here and caught only by the upper-case check that follows.
                SFStatistics.putErrorMap(
                    INVALID_PARAMETER_NAME_CODE,
                    errorMap,
                    "key:$propertyKey"
                )
            }

            // key 中不能包含大写字母
            if (Util.containsUpperCaseLetter(propertyKey)) {
                SFStatistics.putErrorMap(
                    PARAMETER_NAME_SHOULD_BE_LOWERCASE_CODE,
                    errorMap,
                    "key:$propertyKey"
                )
            }


            // key 的长度不能超过 100
            if (propertyKey.length > 100) {
                // Length is counted in UTF-16 chars, not bytes.
                SFStatistics.putErrorMap(
                    PARAMETER_NAME_EXCEEDS_MAX_LENGTH_CODE,
                    errorMap,
                    "key:$propertyKey"
                )
            }
            // 字段名不能与关键字冲突
            if (Util.keywords(propertyKey)) {
                SFStatistics.putErrorMap(
                    PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE,
                    errorMap,
                    "key:$propertyKey"
                )
            }

            // 检查 用户属性 不能与关键字冲突
            if (isUserTable && Util.userKeywords(propertyKey)) {
                // Exactly one of this check and the next runs per key, so a name like "_offset",
                // which appears in both lists, is reported once.
                SFStatistics.putErrorMap(
                    PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE,
                    errorMap,
                    "key:$propertyKey"
                )
            }
            // 检查 事件属性 不能与关键字冲突
            if (!isUserTable && Util.eventKeywords(propertyKey)) {
                SFStatistics.putErrorMap(
                    PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE,
                    errorMap,
                    "key:$propertyKey"
                )
            }
        }
    }

    /**
     * 检测值
     */
    private fun checkParamsValues(
        properties: JSONObject,
        errorMap: ArrayMap<ErrorType, MutableList<Any>>
    ) {

        for (propertyKey in properties.keys()) {
            // opt returns the stored object, and a JSON null comes back as JSONObject.NULL rather
            // than Kotlin null, which is why the next comparison uses that sentinel.
            val propertyValue = properties.opt(propertyKey)

            // Value为null
            if (propertyValue == JSONObject.NULL) {
                // JSONObject.NULL is none of the supported types, so a null value is also reported
                // as UNSUPPORTED_DATA_TYPE by the type check further down.
                SFStatistics.putErrorMap(
                    EMPTY_PARAM,
                    errorMap,
                    "key:" + propertyKey.toString() + ",value:Property value is empty or null"
                )
            }

            // 检测字符串过长
            if (propertyValue is CharSequence && propertyValue.length > 1024) {
                // This limit counts chars, unlike the 255-byte limit applied to list items below.
                SFStatistics.putErrorMap(
                    STRING_TOO_LONG_CODE,
                    errorMap,
                    "key:" + propertyKey.toString() + ",value:" + propertyValue
                )
            }
            // The 9E15 bound lies just under 2^53 (about 9.007E15), beyond which a double can no
            // longer hold every integer exactly. The value is compared as a double whatever its
            // boxed type.
            if (propertyValue is Number) {
                //检测数字范围，防止精度丢失
                if ((propertyValue.toDouble() < -9E15 || propertyValue.toDouble() > 9E15)) {
                    SFStatistics.putErrorMap(
                        NUMBER_OUT_OF_RANGE_CODE,
                        errorMap,
                        "key:" + propertyKey.toString() + ",value:" + propertyValue
                    )
                }
                //检测数字的精度
                if (Util.getDecimalPlaces(propertyValue) > 3) {
                    // Decimal places are taken from the number's string form, so 1.2345 (4 places)
                    // is reported while 1.235 is not.
                    SFStatistics.putErrorMap(
                        NUMBER_PRECISION_EXCEEDED_CODE,
                        errorMap,
                        "key:" + propertyKey.toString() + ",value:" + propertyValue
                    )
                }
            }
            // 检测列表过大
            if (propertyValue is List<*>) {
                // The size error is reported once for the whole list, and the element check still
                // runs afterwards.
                if (propertyValue.size > 500) {
                    SFStatistics.putErrorMap(
                        ARRAY_SIZE_EXCEEDED_CODE,
                        errorMap,
                        "key:" + propertyKey.toString() + ",value:" + propertyValue
                    )
                }
                // 检测数组数据类型错误（数组里面的内容全是 String）
                for (item in propertyValue) {
                    if (item is CharSequence) {
                        // toByteArray uses UTF-8 here, so 100 CJK characters take 300 bytes and
                        // exceed the 255-byte limit although they are well under it in chars.
                        val bytes = item.toString().toByteArray()
                        // 检测字符串过长
                        if (bytes.size > 255) {
                            SFStatistics.putErrorMap(
                                ENCODED_LENGTH_EXCEEDED_CODE,
                                errorMap,
                                "key:" + propertyKey.toString() + ",value:" + propertyValue
                            )
                        }
                    } else {
                        SFStatistics.putErrorMap(
                            UNSUPPORTED_DATA_TYPE,
                            errorMap,
                            "The array property value must be an instance of List<String> or JSONArray only contains String. [key='$propertyKey', value='$propertyValue']"
                        )
                        // The loop stops at the first non-string element, so a mixed List produces
                        // one type error however many bad items it holds. The JSONArray loop below
                        // has no such break and reports every offending index.
                        break
                    }
                }
            }
            //检测是否是支持的数据类型
            if (propertyValue !is CharSequence
                && propertyValue !is Number && propertyValue !is JSONArray
                && propertyValue !is Boolean && propertyValue !is Date
                && propertyValue !is List<*>
            ) {
                // Only these six types are accepted at the top level; a nested JSONObject, for
                // instance, is rejected here.
                SFStatistics.putErrorMap(
                    UNSUPPORTED_DATA_TYPE,
                    errorMap,
                    "key:" + propertyKey.toString() + ",value:" + propertyValue + ",class=" + propertyValue.javaClass.canonicalName
                )
            }

            // 检测数组数据类型错误（JSONArray里面的内容全是 String）
            if (propertyValue is JSONArray) {
                // JSONArray is not a List, so its elements are checked here instead of in the List
                // branch, and no size or byte-length limit is applied to them.
                for (i in 0 until propertyValue.length()) {
                    if (propertyValue.opt(i) !is CharSequence) {
                        SFStatistics.putErrorMap(
                            UNSUPPORTED_DATA_TYPE,
                            errorMap,
                            "The array property value must be an instance of List<String> or JSONArray only contains String. [key='$propertyKey', value='$propertyValue']"
                        )
                    }
                }
            }
        }

    }

}
