package com.sf.common;

/**
 * String checks of the push SDK.
 */
public class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
