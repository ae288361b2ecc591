/*
 * MD5 helpers: hex-encoding a string's UTF-8 digest, and building a request signature from an
 * object's fields by reflection.
 */
package com.sf.appUpdater.utils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class CryptoUtils {

    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints as "ff" instead of a
                // negative number. %02x pads to two digits, which gives 32 hex characters in
                // total.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 利用反射生成MD5签名：字段按名称排序，非空字段（sign、customizeKey除外）拼成name=value&，
     * 最后拼上appKey=<appCode>
     */
    public static String generateSignature(Object request, String appCode) throws IllegalAccessException {
        // Only fields declared on the runtime class are used. Inherited fields are not part of the
        // signature.
        Field[] fields = request.getClass().getDeclaredFields();
        // getDeclaredFields has no guaranteed order. Sorting by name makes the signed string
        // stable across runs.
        Arrays.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field f1, Field f2) {
                return f1.getName().compareTo(f2.getName());
            }
        });
        StringBuilder builder = new StringBuilder();
        for (Field field : fields) {
            field.setAccessible(true);
            Object value = field.get(request);
            if (!(value == null || field.getName().equals("sign") || field.getName().equals("customizeKey"))) {
                // For fields a="x", b=null and sign="s" with appCode "k", the string becomes
                // "a=x&appKey=k". The values are formatted with String.valueOf.
                builder.append(field.getName()).append("=").append(value).append("&");
            }
        }
        builder.append("appKey=").append(appCode);
        // A null appCode is appended as the text "null".
        return md5(builder.toString());
    }
}
