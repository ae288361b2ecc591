/*
 * Null-tolerant string predicates: every method accepts null and treats it as empty, blank, not
 * Chinese or not numeric.
 */
package com.elmelix.unite.comui.utils;

import java.util.regex.Pattern;

/**
 * 字符串判断工具
 */
public class StringUtils {

    /**
     * Matches one character in the range U+4E00 to U+9FA5; characters outside it, including
     * Chinese punctuation, do not count.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private StringUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isWhitespace does not count the no-break space U+00A0, so a string made
            // only of those is not blank.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * 不为 null，去掉首尾空白后也不为空，且不是字面量 "null"
     */
    public static boolean isNotNull(String str) {
        // For example, "  NULL " gives false because the trimmed text matches "null" ignoring
        // case, while "0" gives true.
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }

    /**
     * 是否含有汉字
     */
    public static boolean isChinese(String str) {
        // find() looks anywhere in the string, so a single Han character is enough: "abc中" gives
        // true.
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 是否能解析为数字
     */
    public static boolean isDouble(String str) {
        if (str == null) {
            return false;
        }
        try {
            // parseDouble also accepts forms such as "1e3", "NaN", "Infinity" and "2f", so those
            // count as numbers, and " 12 " passes after trimming.
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
