/*
 * Builds a request signature by sorting a JsonObject's fields by key, joining them as key=value
 * pairs with '&', and taking the MD5 hex of that string.
 */
package com.telrifen.adplayer.utils

import com.google.gson.JsonObject
import com.elmelix.unite.comui.utils.StringUtils
import java.util.Comparator
import java.util.StringJoiner
import java.util.TreeMap

object SignUtils {

    /**
     * 根据传入的 JsonObject 生成签名
     * @param paramsObj 请求的原始参数，JsonObject格式
     * @return 生成的签名字符串
     */
    fun getSign(paramsObj: JsonObject?): String? {
        if (paramsObj == null) return null
        val entrySet = paramsObj.entrySet().iterator()
        val joiner = StringJoiner("&")

        // 对参数进行排序
        val paramsMap = TreeMap<String, String>(Comparator.naturalOrder())
        while (entrySet.hasNext()) {
            val entry = entrySet.next()
            // 判断key是否为空
            if (StringUtils.isBlank(entry.key) || entry.value == null) {
                continue
            }
            // Each value is read with asString, so it must be a JSON primitive; the TreeMap orders
            // keys by case-sensitive natural String order.
            val value = paramsObj[entry.key].asString
            paramsMap[entry.key] = value
        }

        for (entry in paramsMap.entries) {
            val key = entry.key
            val value = entry.value
            // Empty values are dropped here, e.g. {"b":"2","a":"1","c":""} joins to a=1&b=2.
            if (key.isEmpty() || value.isEmpty()) {
                continue
            }
            joiner.add("$key=$value")
        }
        return MD5Utils.getMD5(joiner.toString())
    }
}
