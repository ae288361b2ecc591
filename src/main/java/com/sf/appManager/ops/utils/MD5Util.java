/*
 * MD5 digest helpers that produce raw bytes or lowercase hex. Text is encoded as UTF-8 before
 * hashing. Some variants append a postfix or a secret key after the data, and digest streams a
 * file or InputStream in 1 KB chunks. Errors are handled per method: md5Hex(String) and
 * signWithMd5New return null, and the stream digest rethrows read errors but returns "" for
 * others.
 */
package com.sf.appManager.ops.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 *
 */
public final class MD5Util {
    private static final String CHARSET     = "UTF-8";
    private static final String HEX_CHARS   = "0123456789abcdef";
    /**
     * Lookup table for bytes2HexStr, with the same lowercase alphabet as HEX_CHARS.
     */
    private static final char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
            'f' };

    /**
     * 把构造方法私有
     */
    private MD5Util() {
    }

    /**
     * Returns a new MessageDigest on each call, since instances hold state and are not
     * thread-safe; every Java platform must provide MD5, so the wrapping exception is not
     * expected.
     */
    static MessageDigest getDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5算法不存在", e);
        }
    }

    /**
     * MD5算法摘要
     *
     * @param data
     *            被摘要的数据
     * @return MD5摘要结果
     */
    public static byte[] md5(byte[] data) {
        return getDigest().digest(data);
    }

    /**
     * MD5算法摘要
     *
     * @param data
     *            被摘要的文本
     * @return MD5摘要二进制形式
     * @throws Exception
     */
    public static byte[] md5(String data) throws Exception {
        // getBytes with a charset name declares UnsupportedEncodingException, hence the throws
        // clause.
        return md5(data.getBytes(CHARSET));
    }

    /**
     * MD5算法摘要，并输出十六进制字符串形式
     *
     * @param data
     *            被进行摘要的二进制数据
     * @return MD5摘要的十六进制表示
     */
    public static String md5Hex(byte[] data) {
        return HexUtil.toHexString(md5(data));
    }

    /**
     * MD5算法摘要，并输出十六进制字符串形式
     *
     * @param data
     *            被进行摘要的文本
     * @return MD5摘要的十六进制表示
     */
    public static String md5Hex(String data) {
        // Stays null if hashing throws, e.g. null data makes getBytes throw NullPointerException,
        // which is caught here, so null is returned.
        String result = null;
        try {
            result = HexUtil.toHexString(md5(data));
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * postfix
     *
     * @description 在进行二进制形式的摘要之前，预先将二进制数据附加上指定的二进制内容
     *
     * @param data
     *            原始二进制内容
     * @param postfix
     *            附加的二进制内容
     * @return 原始二进制内容附加上指定内容并进行MD5摘要后的结果
     */
    public static byte[] md5(byte[] data, byte[] postfix) {
        MessageDigest digest = MD5Util.getDigest();
        digest.update(data); // 原始数据
        // Updating with data and then postfix equals hashing their concatenation, e.g. the bytes
        // of "ab" then "c" give the same digest as "abc".
        return digest.digest(postfix); // 进行附加内容的摘要并直接返回摘要结果
    }

    /**
     * postfix
     *
     * @description 在进行二进制形式的摘要之前，预先将二进制数据附加上指定的二进制内容
     * @param data
     *            要进行摘要的文本
     * @param postfix
     *            要附加的文本
     * @return MD5摘要的十六进制字符串
     */
    public static String md5Hex(String data, String postfix) {
        // Null or empty data returns "" without hashing, even when postfix is non-empty; a null
        // postfix counts as empty.
        if (TextUtils.isEmpty(data))
            return "";
        if (postfix == null)
            postfix = "";
        return md5Hex(data + postfix); // 进行文本的MD5拼接摘要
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
            sb.append(HEX_CHARS.charAt((bytes[i] >>> 4) & 0x0F));
            sb.append(HEX_CHARS.charAt(bytes[i] & 0x0F));
        }
        return sb.toString();
    }

    /**
     * MD5签名（相比旧有MD5签名，该签名方式参数可以为任何类型）
     *
     * @param auth
     *            MD5签名密钥
     * @param params
     *            签名的参数，可以为String或byte[]
     * @return
     */
    public static String signWithMd5New(String auth, Object... params) {
        // Hashes the UTF-8 text or raw bytes of each non-null param in order, then the auth key;
        // e.g. auth "k" with params "a", null, "b" hashes the bytes of "abk".
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (Object item : params) {
                if (item == null) {
                    continue;
                }
                if (item instanceof String) {
                    md.update(((String) item).getBytes(StandardCharsets.UTF_8));
                } else { // byte[]
                    // Any non-null item that is not a String is cast to byte[], so other types
                    // throw ClassCastException.
                    md.update((byte[]) item);
                }
            }
            // auth is appended last, after all params, and must be non-null.
            md.update(auth.getBytes(StandardCharsets.UTF_8));
            byte[] digest = md.digest();
            return HexUtil.toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A null file gives null, while a missing file throws FileNotFoundException. The stream is
     * closed in finally, and a close failure is ignored so the digest result stands.
     */
    public static String digest(File data) throws IOException {
        if (data == null){
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(data);
            return digest(is);
        }finally {
            if(is != null){
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String digest(InputStream is) throws IOException {
        if(is == null)
            return null;
        try {
            MessageDigest messageDigest = getDigest();
            byte[] buffer = new byte[1024];

            int bytes;
            // Ends when read returns -1 at end of stream; the > 0 test also stops on a zero-byte
            // read.
            while ((bytes = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, bytes);
            }
            byte[] d = messageDigest.digest();
            // The MD5 output is always 16 bytes, so bytes2HexStr returns 32 hex characters here,
            // never null.
            return bytes2HexStr(d);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            // Read errors reach the caller as IOException; other errors are printed and "" is
            // returned.
            return "";
        }

    }

    /**
     * Returns null for null or empty input; otherwise it produces the same lowercase hex as
     * HexUtil.
     */
    private static String bytes2HexStr(byte[] b) {
        if(b == null || b.length == 0)
            return null;
        char out[] = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            byte c = b[i];
            out[i * 2 + 1] = digits[c & 0x0F];
            // The cast keeps the low byte of the shifted value, and & 0x0F then picks the high
            // nibble, e.g. 0xAB gives index 10 ('a') here and 11 ('b') above.
            out[i * 2] = digits[(byte) (c >>> 4) & 0x0F];
        }
        return new String(out);
    }
}
