/*
 * Generates identifiers and checks array membership. getUUID renders a random UUID as 32 hex
 * digits with no dashes. gen packs the current time, a random UUID and two flag bytes into 26
 * bytes and Base64-encodes them behind a fixed prefix. The private digits and write helpers do the
 * hex padding and big-endian packing for these two.
 */
package com.elmelix.unite.business.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.util.UUID;

public class CommonUtil {
    /**
     * @return 32位的UUID（去掉"-"）
     */
    public static String getUUID() {
        
        UUID uuid = UUID.randomUUID();
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        StringBuilder sb = new StringBuilder(32);
        // The five slices are 8, 4, 4, 4 and 12 hex digits, the same grouping as UUID.toString(),
        // so each of the 128 bits appears once.
        sb.append(digits(msb >> 32, 8));
        sb.append(digits(msb >> 16, 4));
        sb.append(digits(msb, 4));
        sb.append(digits(lsb >> 48, 4));
        sb.append(digits(lsb, 12));
        return sb.toString();
        
    }
    
    private static String digits(long val, int digits) {
        // Setting the bit just above the wanted width forces leading zeros, which substring(1)
        // then drops: digits(0xABC, 4) ORs in 0x10000 to give 0x10ABC, hex "10abc", result "0abc".
        long hi = 1L << (digits * 4);
        return Long.toHexString(hi | (val & (hi - 1)))
                .substring(1);
    }
    
    /**
     * 检测数组中是否 包含某字符串
     *
     * @param str
     * @param strs
     * @return
     */
    public static boolean isContainsInArray(String str, String[] strs) {
        if (strs == null || strs.length == 0) {
            return false;
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (String a : strs) {
            if (str.equals(a)) {
                return true;
            }
        }
        return false;
    }
    
    
    private final static byte DELIVERY = 1;
    private final static String INDEX = "sf";
    private final static byte genflg = 1;
    
    
    public static String genDeliveryId() {
        return gen(DELIVERY);
    }
    
    /**
     * Layout is 26 bytes: 8 for current time millis, 16 for a random UUID, then genflg, then flg.
     * The result is "sf" plus Base64 on a single line, with no trailing line break.
     */
    public static String gen(byte flg) {
        
        UUID uuid = UUID.randomUUID();
        
        byte[] data = new byte[26];
        
        write(data, 0, System.currentTimeMillis());
        write(data, 8, uuid.getMostSignificantBits());
        write(data, 16, uuid.getLeastSignificantBits());
        data[24] = genflg;
        data[25] = flg;
        // 26 bytes encode to 36 Base64 characters, eight full groups plus one group with a single
        // '=' pad, so each id is 38 characters long.
        return INDEX + Base64.encodeToString(data, Base64.NO_WRAP);
    }
    
    private static void write(byte[] b, int offset, long v) {
        b[offset] = (byte) (v >>> 56);
        b[offset + 1] = (byte) (v >>> 48);
        b[offset + 2] = (byte) (v >>> 40);
        b[offset + 3] = (byte) (v >>> 32);
        b[offset + 4] = (byte) (v >>> 24);
        b[offset + 5] = (byte) (v >>> 16);
        b[offset + 6] = (byte) (v >>> 8);
        b[offset + 7] = (byte) v;
    }
}
