/*
 * Checks whether a cached courier location has usable coordinates, and treats empty or zero values
 * as invalid.
 */
package com.elmelix.unite.business.user

import android.text.TextUtils

import com.elmelix.unite.business.base.AsyncLogTest
import com.elmelix.unite.business.base.bean.CourierLocationBean

object LocationCacheEngint {
    /**
     * 位置信息校验
     *
     * @return 经纬度均不为0或解析异常时返回true，经纬度为空或为0时返回false
     */
    fun isLocationValid(locationBean: CourierLocationBean): Boolean {
        var flag: Boolean
        try {
            val lat = locationBean.latitude
            val lng = locationBean.longitude
            // An empty latitude or longitude is invalid without any parsing.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                val nLat = lat.toDouble()
                val nLng = lng.toDouble()
                // Both values must be nonzero, so latitude 22.5 with longitude 0.0 gives false.
                if (nLat != 0.0 && nLng != 0.0) {
                    flag = true
                } else {
                    flag = false
                }
            } else {
                flag = false
            }
        } catch (e: Exception) {
            AsyncLogTest.d("[缓存校验 数据异常][exception = " + e.localizedMessage + "]")
            // A value that cannot be parsed, such as latitude "abc", lands here and is treated as
            // valid.
            flag = true
        }

        return flag
    }
}
