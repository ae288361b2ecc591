/*
 * Formats a wrapped Date with a DatePattern. Non-Chinese locales get a fresh SimpleDateFormat, and
 * the Chinese locale uses the shared dateFormat guarded by dateLock, a pair that parseTime also
 * uses.
 */
package com.evrario.lib.common.wrapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  dateFormat、dateLock因为DateFormat.applyPattern方法是线程不安全的，故外部包装中的format方法会用到，
 * 所以dateFormat、dateLock此处可见，功能点里尽量少用到以上的dateFormat
 */

val dateFormat: SimpleDateFormat = SimpleDateFormat("", Locale.CHINA)
/**
 * Any code calling applyPattern on dateFormat must hold this lock until it is done using the new
 * pattern.
 */
val dateLock = Any()

/**
* Date wrapper
* @receiver Date
* @return ExtensionWrapper<Date>
*/
val Date.sf: ExtensionWrapper<Date>
    get() = ExtensionWrapper(this)


/**
 * 按指定格式格式化成时间字符串
 *
 * @param pattern DatePattern
 * @param locale Locale
 * @return String?
 */
fun ExtensionWrapper<out Date>.format(pattern: DatePattern, locale: Locale = Locale.CHINA): String? {
    if (locale != Locale.CHINA) {
        return try {
            SimpleDateFormat(pattern.pattern, locale).format(origin)
        } catch (e: Exception) {
            null
        }
    }
    // Errors such as an invalid pattern are swallowed, and null is returned.
    synchronized(dateLock) {
        try {
            dateFormat.applyPattern(pattern.pattern)
            return dateFormat.format(origin)
        } catch (e: Exception) {

        }
        return null
    }
}
