/*
 * Wraps a Long millisecond timestamp in ExtensionWrapper through sf, then formats it as a date or
 * finds the first and last millisecond of its day. Day boundaries come from a fixed eight-hour
 * offset instead of the device time zone, so they follow UTC+8 whatever the locale. Each
 * deprecated property computes the same value as its millisecond counterpart.
 */
package com.evrario.lib.common.wrapper

import java.util.Date
import java.util.Locale

val Long.sf: ExtensionWrapper<Long>
    get() = ExtensionWrapper(this)

/**
 * 格式化日期
 * @param pattern  日期格式
 * @param locale  地区
 */
fun ExtensionWrapper<Long>.formatTime(pattern: DatePattern, locale: Locale = Locale.CHINA): String = Date().apply { time = origin }.sf.format(pattern,locale) ?: ""

/**
 * 当天起始时间的时间戳(毫秒):00:00:00
 */
@Deprecated("Use beginTimeStampMillisecond instead", ReplaceWith("beginTimeStampMillisecond"), DeprecationLevel.WARNING)
val ExtensionWrapper<Long>.beginTimeStampSecond: Long
    get() {
        // Shifts into the UTC+8 day grid, truncates to a whole day, then shifts back. For example,
        // origin 0 gives shifted 28800000, truncated to 0, then minus OFFSET gives -28800000.
        val shifted = origin + OFFSET
        return (shifted / DAY_MILLISECOND) * DAY_MILLISECOND - OFFSET
    }

/**
 * 当天结束时间的时间戳(毫秒):23:59:59
 */
@Deprecated("Use endTimeStampMillisecond instead", ReplaceWith("endTimeStampMillisecond"), DeprecationLevel.WARNING)
val ExtensionWrapper<Long>.endTimeStampSecond: Long
    get() {
        // One day minus one millisecond after the start, which is the last millisecond of that
        // day.
        return beginTimeStampSecond + DAY_MILLISECOND - 1
    }


/**
 * 当天起始时间的时间戳(毫秒):00:00:00
 */
val ExtensionWrapper<Long>.beginTimeStampMillisecond: Long
    get() {
        val shifted = origin + OFFSET
        return (shifted / DAY_MILLISECOND) * DAY_MILLISECOND - OFFSET
    }

/**
 * 当天结束时间的时间戳(毫秒):23:59:59
 */
val ExtensionWrapper<Long>.endTimeStampMillisecond: Long
    get() {
        return beginTimeStampMillisecond + DAY_MILLISECOND - 1
    }

// 8小时的偏移量
private const val OFFSET = 28800000L
/**
 * 86,400,000 milliseconds in one day.
 */
private const val DAY_MILLISECOND = 24 * 60 * 60 * 1000L
