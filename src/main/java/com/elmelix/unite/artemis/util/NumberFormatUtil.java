/*
 * Formats number strings and doubles to fixed decimal places, with fallbacks for blank,
 * non-numeric or zero input, and checks ID card numbers against a pattern.
 */
package com.elmelix.unite.artemis.util;

import com.elmelix.unite.comui.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtil {

    public static String getDoubleWithTwoDecimal(double doubleFee) {
        String thwdecinum = "";
        if (doubleFee != 0) {
            // Zero gives an empty string here, while getThreeDoubleToStr gives "0.00";
            // String.format uses the default locale's decimal separator.
            thwdecinum = String.format("%.2f", doubleFee);
        }
        return thwdecinum;
    }

    public static String getDoubleWithTwoDecimal(String strFree) {
        String thwdecinum = "";
        if (!StringUtils.isEmpty(strFree)) {
            String oweAmount = strFree.replace(" ", "");
            if(!StringUtils.isEmpty(oweAmount) && StringUtils.isDouble(oweAmount)){
                thwdecinum = String.format("%.2f", Double.valueOf(oweAmount));
            }
        }

        return thwdecinum;
    }

    public static String getDoubleWithThreeDecimal(String strFree) {
        String threeDecimal = "";
        if (!StringUtils.isEmpty(strFree)) {
            String oweAmount = strFree.replace(" ", "");
            if(!StringUtils.isEmpty(oweAmount) && StringUtils.isDouble(oweAmount)){
                threeDecimal = String.format("%.3f", Double.valueOf(oweAmount));
            }
        }

        return threeDecimal;
    }

    public static double getDoubleFee(String doubleFee) {
        double rs = 0;
        if (!StringUtils.isEmpty(doubleFee)) {
            String oweAmount = doubleFee.replace(" ", "");
            if(!StringUtils.isEmpty(oweAmount) && StringUtils.isDouble(oweAmount)){
                rs = Double.valueOf(oweAmount);
            }
            if (0 != rs) {
                // Locale.US keeps the separator a dot so that Double.valueOf can parse the result:
                // a string such as "1 234.567" becomes 1234.567, then "1234.57", then 1234.57.
                DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                rs=Double.valueOf(df.format(rs));
            }
        }
        return rs;
    }

    public static String getThreeDoubleToStr(double doubleFee) {
        String thwdecinum = "0.00";
        if (doubleFee != 0) {
        	try {
        		thwdecinum = String.format("%.3f", doubleFee);
        	}catch (Exception e) {
        		ArtemisLogUtils.e(e,e.getMessage());
			}
        }
        return thwdecinum;
    }

    public static double formatDouble(double d,int size) {
        //保留size位小数 四舍五入
        BigDecimal bg = BigDecimal.valueOf(d);
        // BigDecimal.valueOf goes through the double's string form, so 2.675 with size 2 rounds
        // half up to 2.68.
        return bg.setScale(size, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 身份证有效验证  校验15位或18位身份证,使用正则进行身份验证 **/
    public static boolean validIdCard(String idCard) {
        // Accepts either 15 digits (first digit 1-9, then month and day after eight digits) or 18
        // characters (a year starting 1-9 after six digits, then month, day, three digits and a
        // final digit or uppercase X); idCard must not be null.
        String idValid = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)";
        return idCard.matches(idValid);
    }

}
