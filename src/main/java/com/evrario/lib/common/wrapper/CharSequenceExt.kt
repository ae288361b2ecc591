/*
 * Wraps a CharSequence in ExtensionWrapper and adds number formatting, date parsing, separator
 * insertion and clipboard copy, all reading the text through origin. Chinese-locale parsing shares
 * dateFormat and dateLock with the Date format extension, so the two never use the shared
 * formatter at the same time.
 */
package com.evrario.lib.common.wrapper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.evrario.lib.application.SFApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 描述：CharSequence 拓展
 */
val CharSequence.sf: ExtensionWrapper<CharSequence>
    get() = ExtensionWrapper(this)

/**
 * 格式化解析为金额
 * @param pattern NumberFormatPattern
 * @param useBigDecimal 是否使用BigDecimal
 */
fun ExtensionWrapper<out CharSequence>.formatDecimals(pattern: NumberFormatPattern,
                                                      useBigDecimal: Boolean = false): CharSequence? {
    // Text that is not a valid number gives null from either branch instead of throwing; the
    // actual formatting is left to the BigDecimal or Double wrapper.
    if (useBigDecimal) {
        val bigDecimal = origin.toString().toBigDecimalOrNull()
        return bigDecimal?.sf?.formatDecimals(pattern)
    }
    val decimal = origin.toString().toDoubleOrNull()
    return decimal?.sf?.formatDecimals(pattern)
}

/**
 * 按指定格式将字符串解析成时间
 * @param pattern DatePattern
 * @param locale Locale
 */
fun ExtensionWrapper<out CharSequence>.parseTime(pattern: DatePattern, locale: Locale = Locale.CHINA): Date? {
    return if (locale != Locale.CHINA) {
        try {
            SimpleDateFormat(pattern.pattern, locale).parse(origin.toString())
        } catch (e: ParseException) {
            null
        }
    } else {
        // applyPattern changes the shared formatter, so setting the pattern and parsing must
        // happen together under the lock; unparseable text yields null.
        synchronized(dateLock) {
            try {
                dateFormat.applyPattern(pattern.pattern)
                dateFormat.parse(origin.toString())
            } catch (e: ParseException) {
                null
            }
        }
    }
}

/**
 * 插入逻辑
 * @param config CharSequenceInsertConfig
 */
fun ExtensionWrapper<out CharSequence>.insert(config: CharSequenceInsertConfig): String? {
    // An out-of-range position throws inside the try and is swallowed, and the finally block then
    // returns the builder unchanged, so the result equals the original text.
    if (config is CharSequenceInsertConfig.Single) {
        val res = StringBuilder(origin)
        try {
            res.insert(config.position, config.sequence)
        } catch (e: StringIndexOutOfBoundsException) {
        } catch (e: Throwable) {
        } finally {
            return res.toString()
        }
    } else if (config is CharSequenceInsertConfig.Interval) {
        val interval = config.interval
        val sequence = config.sequence
        // A zero interval would make the modulo below divide by zero, so zero or negative values
        // return the text as is.
        if (interval <= 0) {
            return origin.toString()
        }
        val length = origin.length
        val result = StringBuilder()
        if (config.reverse.not()) {
            // Counting from the left, the separator follows every interval-th character, e.g.
            // "1234567" with interval 3 and "-" gives "123-456-7".
            for (index in 1..length) {
                if ((index % interval) == 0) {
                    result.append("${origin[index - 1]}${sequence}")
                } else {
                    result.append(origin[index - 1])
                }
            }
        } else {
            for (index in 0 until length) {
                // Counting from the right, the separator goes before a character when the count of
                // characters from it to the end is a multiple of interval; skipping index 0 avoids
                // a leading separator, e.g. "1234567" with interval 3 gives "1-234-567".
                if (index != 0 && ((length - index) % interval) == 0) {
                    result.append("$sequence${origin[index]}")
                } else {
                    result.append(origin[index])
                }
            }
        }
        return result.toString()
    }
    return null
}

/**
 * CharSequence拷贝到系统粘贴板
 * @param context Context
 */
fun ExtensionWrapper<out CharSequence>.copyToClipboard(context: Context = SFApplication.getInstance()) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", origin)
    clipboard.setPrimaryClip(clip)
}
