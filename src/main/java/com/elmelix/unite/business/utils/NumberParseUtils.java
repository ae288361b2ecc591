/*
 * Lenient number parsing: each parse method returns a default, either the caller's or 0 from
 * Default, for empty text or for text the JDK parser rejects. The failure is logged through
 * ArtemisLogUtils instead of being thrown. The rounding helpers format a double with DecimalFormat
 * and then read the text back.
 */
package com.elmelix.unite.business.utils;

import com.elmelix.unite.artemis.util.ArtemisLogUtils;
import com.elmelix.unite.comui.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberParseUtils {

    interface Default {
        int defInt = 0;
        long defLong = 0;
        float defFloat = 0f;
        double defDouble = 0f;
    }

    public static double parseDouble(String numText, double defaultNum) {
        if (StringUtils.isEmpty(numText)) {
            return defaultNum;
        }
        try {
            // Double.parseDouble trims whitespace and accepts exponents, so " 1e3" yields 1000.0.
            // Integer.parseInt and Long.parseLong reject whitespace and decimals, so "1.5" falls
            // back to the default.
            return Double.parseDouble(numText);
        } catch (Exception e) {
            ArtemisLogUtils.e(e.getMessage());
        }
        return defaultNum;
    }

    public static double parseDouble(String numText) {
        return parseDouble(numText, Default.defDouble);
    }

    public static double parseDouble(Double num) {
        // A null Double becomes the text "null", which ends at the default 0 whether StringUtils
        // treats it as empty or the parse rejects it.
        return parseDouble(String.valueOf(num), Default.defDouble);
    }

    public static int parseInt(String numText, int defaultNum) {
        if (StringUtils.isEmpty(numText)) {
            return defaultNum;
        }
        try {
            // Values outside the int range also throw NumberFormatException, so "3000000000"
            // returns the default instead of wrapping.
            return Integer.parseInt(numText);
        } catch (Exception e) {
            ArtemisLogUtils.e(e, e.getMessage());
        }
        return defaultNum;
    }

    public static int parseInt(String numText) {
        return parseInt(numText, Default.defInt);
    }

    public static float parseFloat(String numText, float defaultNum) {
        if (StringUtils.isEmpty(numText)) {
            return defaultNum;
        }
        try {
            return Float.parseFloat(numText);
        } catch (Exception e) {
            ArtemisLogUtils.e(e, e.getMessage());
        }
        return defaultNum;
    }

    public static float parseFloat(String numText) {
        return parseFloat(numText, Default.defFloat);
    }

    public static long parseLong(String numText, long defaultNum) {
        if (StringUtils.isEmpty(numText)) {
            return defaultNum;
        }
        try {
            return Long.parseLong(numText);
        } catch (Exception e) {
            ArtemisLogUtils.e(e, e.getMessage());
        }
        return defaultNum;
    }

    public static long parseLong(String numText) {
        return parseLong(numText, Default.defLong);
    }

    /**
     * 采用四舍五入保留两位小数
     *
     * @param d
     * @return
     */
    public static double getTwoDecimal(double d) {
        // Locale.US fixes '.' as the separator so Double.valueOf can read the text back.
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 formats as ".12" and becomes 0.12.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(d));
    }

    /**
     * 采用四舍五入保留一位小数
     *
     * @param d
     * @return
     */
    public static double getOneDecimal(double d) {
        DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(d));
    }
}
