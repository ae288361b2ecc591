/*
 * Formats the current time in the device's default locale and time zone. A new formatter per call
 * avoids sharing SimpleDateFormat, which is not thread-safe.
 */
package com.sf.utils.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间工具
 */
object DateTimeUtils {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun getNowString(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }
}
