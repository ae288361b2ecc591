/*
 * Provides the string and number helpers that SFStatisticsCheck uses to validate property names
 * and values. Name checks use precompiled, case-insensitive regexes run with matches(), so a
 * pattern must cover the whole key. The keyword lists are split into general, event-only and
 * user-only sets. Other helpers convert camel case to underscore form and count a number's decimal
 * places from its text.
 */
package com.sf.basic.lib.statistics

import java.math.BigDecimal
import java.util.regex.Pattern
import kotlin.text.Regex

/**
 * desc   :工具类
 */
object Util {

    /**
     * A negative lookahead at the start rejects the listed reserved names and any name beginning
     * with user_tag, user_group, segment_ or $, and then the character classes check the allowed
     * characters. With CASE_INSENSITIVE, "TIME" is rejected as well as "time".
     */
    private val KEY_PATTERN = Pattern.compile(
        // 字段名以字母、下划线或 $ 开头，只能包含「字母，数字，下划线，$」，且不能是关键字
        "^(" +
                "(?!" +
                "^distinct_id$|" +
                "^original_id$|" +
                "^time$|" +
                "^properties$|" +
                "^id$|" +
                "^first_id$|" +
                "^second_id$|" +
                "^users$|" +
                "^events$|" +
                "^event$|" +
                "^user_id$|" +
                "^date$|" +
                "^datetime$|" +
                "^user_tag.*|" +
                "^user_group.*|" +
                "^segment_.*|" +
                "^\\$.*" +
                ")" +
                "[a-zA-Z_$][a-zA-Z\\d_$]*)$", Pattern.CASE_INSENSITIVE
    )

    // 关键字判断正则，如 distinct_id、event、events 等
    private val KEY_KEYWORDS_PATTERN = Pattern.compile(
        "^distinct_id|" +
                "original_id|" +
                "time|" +
                "properties|" +
                "id|" +
                "first_id|" +
                "second_id|" +
                "users|" +
                "events|" +
                "event|" +
                "user_id|" +
                "date|" +
                "datetime|" +
                "user_tag.*|" +
                "user_group.*|" +
                "segment_.*|" +
                "\\$.*" +
                "$", Pattern.CASE_INSENSITIVE
    )

    // 事件属性关键字判断正则，如 event_bucket、day 等
    private val KEY_EVENT_KEYWORDS_PATTERN = Pattern.compile(
        "^event_bucket|" +
                "day|" +
                "week_id|" +
                "month_id|" +
                "_offset|" +
                "sampling_group" +
                "$", Pattern.CASE_INSENSITIVE
    )

    // 用户属性关键字判断正则，如 _offset、first_id_type 等
    private val KEY_USER_KEYWORDS_PATTERN = Pattern.compile(
        "^_offset|" +
                "first_id_type|" +
                "second_id_type|" +
                "generated_from|" +
                "merged_to" +
                "$", Pattern.CASE_INSENSITIVE
    )

    // 字段名以字母或下划线开头，只能包含「字母，数字，下划线，$」
    private val KEY_EFFECTIVE_PATTERN = Pattern.compile(
        "^[a-zA-Z_][a-zA-Z\\d_$]*$",
        Pattern.CASE_INSENSITIVE
    )

    internal fun eventKeywords(key: String): Boolean {
        return KEY_EVENT_KEYWORDS_PATTERN.matcher(key).matches()
    }

    internal fun userKeywords(key: String): Boolean {
        return KEY_USER_KEYWORDS_PATTERN.matcher(key).matches()
    }


    /**
     * Because matches() needs the whole key to fit one alternative, "id" and "user_tag_x" match
     * but "order_id" does not.
     */
    internal fun keywords(key: String): Boolean {
        return KEY_KEYWORDS_PATTERN.matcher(key).matches()
    }

    /**
     * Returns true when the key fails KEY_PATTERN, e.g. for "time" or "1abc", and false for
     * "order_id".
     */
    internal fun invalidData(key: String): Boolean {
        return !KEY_PATTERN.matcher(key).matches()
    }

    /**
     * Unlike KEY_PATTERN, this pattern rejects no keywords and forbids $ only in the first
     * position, so "a$b" passes and "$a" fails.
     */
    internal fun isUnderscoreNaming(name: String): Boolean {
        val matcher = KEY_EFFECTIVE_PATTERN.matcher(name)
        return matcher.matches()
    }

    // 检测 key 是否包含大写字母
    internal fun containsUpperCaseLetter(text: String): Boolean {
        // Only ASCII A–Z count; other upper-case letters do not.
        val uppercaseLetterPattern = Regex("[A-Z]")
        return uppercaseLetterPattern.containsMatchIn(text)
    }

    // 将驼峰形式的字符串转换为下划线形式
    internal fun toUnderscore(camelCase: String): String {
        val result = StringBuilder()
        var lastIsUpperCase = false

        camelCase.forEach { char ->
            if (char.isUpperCase()) {
                // A run of capitals gets a single underscore before it, so "getURL" becomes
                // "get_url". A leading capital yields a leading underscore, so "Name" becomes
                // "_name".
                if (!lastIsUpperCase) {
                    // 添加下划线，除非是连续大写字母
                    result.append('_')
                }
                // 将大写字母转换为小写字母
                result.append(char.lowercaseChar())
                lastIsUpperCase = true
            } else {
                result.append(char)
                lastIsUpperCase = false
            }
        }

        return result.toString()
    }

    // 获取数字的小数位数
    internal fun getDecimalPlaces(number: Number): Int {
        val numberStr = number.toString()
        if (numberStr.contains('E')) {
            // Scientific notation goes through BigDecimal: "1.0E-5" strips to 1E-5 with scale 5,
            // while "1.0E10" gives scale -10, which is clamped to 0.
            return BigDecimal(numberStr).stripTrailingZeros().scale().coerceAtLeast(0)
        }
        // Otherwise the digits after the point are counted as printed, so a Double 1.0 counts 1
        // place and an Int 42 counts 0.
        if (!numberStr.contains(".")) {
            // 如果没有小数点，返回 0
            return 0
        }
        // 获取小数点后面的字符串，并计算长度
        return numberStr.substringAfter('.').length
    }

}
