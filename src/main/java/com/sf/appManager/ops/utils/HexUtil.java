/*
 * Converts bytes to lowercase hex, two characters per byte, high nibble first.
 */
package com.sf.appManager.ops.utils;

public final class HexUtil {
    private static final String     HEX_CHARS        = "0123456789abcdef";

    private HexUtil() {
    }

    /**
     * 字节数组转成十六进制字符串表示形式
     *
     * @param bytes
     *            字节数组
     * @return 十六进制字符串表示形式
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift drops sign-extended bits, e.g. byte -1 (0xFF) gives indices
            // 15 and 15, so "ff".
            sb.append(HEX_CHARS.charAt((bytes[i] >>> 4) & 0x0F));
            sb.append(HEX_CHARS.charAt(bytes[i] & 0x0F));
        }
        return sb.toString();
    }

}
