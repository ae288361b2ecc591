/*
 * Builds a request signature by reflection: each non-null declared field of the object, except
 * sign and customizeKey, is joined as name=value& in field-name order, appKey is appended last,
 * and the resulting text is hashed by PluginUtil.getMD5String.
 */
package com.elmelix.unite.updatemodule.util

import java.lang.reflect.Field
import java.util.Arrays
import java.util.Comparator

object SignUtil {

    private const val SIGN_FIELD = "sign"
    private const val CUSTOMIZE_KEY_FIELD = "customizeKey"

    @Throws(IllegalAccessException::class)
    fun generateSignature(param: Any, appKey: String?): String {
        // 使用反射拿到类属性
        val fields = param.javaClass.declaredFields

        // 属性升序排序
        Arrays.sort(fields, Comparator.comparing { obj: Field -> obj.name })

        val builder = StringBuilder()

        // 遍历字段，跳过签名字段
        for (field in fields) {
            // 设置字段可访问性
            field.isAccessible = true

            // 检查字段是否为非 null，并且字段名不等于 “sign”，“customizeKey”
            if (field.get(param) != null) {
                if (field.name != SIGN_FIELD && field.name != CUSTOMIZE_KEY_FIELD) {
                    builder.append(field.name).append("=").append(field[param])
                        .append("&")
                }
            }
        }

        // For fields b=2, a=1 and a null c, the text becomes a=1&b=2&appKey=<key>; a null appKey
        // appends the word null.
        builder.append("appKey=").append(appKey)

        // 打印签名结果
        val content = builder.toString()
        val sign = PluginUtil.getMD5String(content)
        UpdateModuleLogUtils.d("SignUtil.generateSignature sign=[$sign]")
        return sign
    }
}
