/*
 * Computes lowercase hexadecimal MD5 strings for files, strings and byte arrays, and checks a file
 * or password against an expected digest. It also removes invalid plugin beans from a list and
 * serialises maps to JSON. All digests go through one static MessageDigest, whose update calls
 * build state until digest() returns the hash and resets it. The methods that use it are therefore
 * synchronized, so that two callers' bytes never mix.
 */
package com.elmelix.unite.updatemodule.util;

import com.google.gson.GsonBuilder;
import com.elmelix.unite.comui.utils.StringUtils;
import com.sf.appManager.ops.utils.MD5Util;
import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 插件工具类，提供 MD5 计算与校验、无效插件过滤及 JSON 转换
 */
public class PluginUtil {

    /**
     * Left null when the platform has no MD5 provider.
     */
    protected static MessageDigest messagedigest = null;

    static {
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsaex) {
            System.err.println(MD5Util.class.getName()
                    + "初始化失败，MessageDigest不支持MD5Util。");
            nsaex.printStackTrace();
        }
    }

    /**
     * Reads the file in 1024-byte chunks and feeds each into the shared digest. The stream is
     * closed only after a normal read.
     */
    public static synchronized String getFileMD5String(File file) throws IOException {
        InputStream fis;
        fis = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        int numRead = 0;
        while ((numRead = fis.read(buffer)) > 0) {
            messagedigest.update(buffer, 0, numRead);
        }
        fis.close();
        return bufferToHex(messagedigest.digest());
    }
    /**
     * Encodes the string with the platform default charset, so the same text can hash differently
     * where that charset differs.
     */
    public static String getMD5String(String s) {
        return getMD5String(s.getBytes());
    }

    public static synchronized String getMD5String(byte[] bytes) {
        messagedigest.update(bytes);
        return bufferToHex(messagedigest.digest());
    }

    private static String bufferToHex(byte bytes[]) {
        return bufferToHex(bytes, 0, bytes.length);
    }

    /**
     * Produces two characters per byte, so a 16-byte MD5 becomes 32 characters.
     */
    private static String bufferToHex(byte bytes[], int offset, int length) {
        StringBuffer stringbuffer = new StringBuffer(2 * length);
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            appendHexPair(bytes[i], stringbuffer);
        }
        return stringbuffer.toString();
    }

    private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        // The mask keeps the high nibble free of sign extension. Byte -81 (0xAF) gives index 10,
        // 'a', and then index 15, 'f', so it prints "af".
        char c0 = hexDigits[(bt & 0xf0) >> 4];
        char c1 = hexDigits[bt & 0xf];
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }

    /**
     * Compares the MD5 of the plain text with the given hash. The comparison is case-sensitive, so
     * the stored hash must be lowercase.
     */
    public static boolean checkPassword(String password, String md5) {
        password = getMD5String(password);
        return password.equals(md5);
    }

    protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 判断文件的md5是否有效
     * @param md5
     * @param file
     * @return
     */
    public  static  boolean isTheFileMd5Valid(String md5,File file){

        // Returns false when no MD5 is expected, the file is null or the file does not exist.
        if (StringUtils.isEmpty(md5) || Objects.isNull(file) || !file.exists()) return  false;

        String checkFileMd5 =null;

        try {
            // A read failure leaves checkFileMd5 null, so the equality check below returns false.
            checkFileMd5 = PluginUtil.getFileMD5String(file);
        } catch (Exception e) {
            e.printStackTrace();
            UpdateModuleLogUtils.e(e);
        }

        UpdateModuleLogUtils.d( "isTheFileMd5Valid md5=" + md5 + ", fileMd5=" + checkFileMd5);
        // Case-sensitive, so an uppercase expected MD5 never matches the lowercase result.
        return md5.equals(checkFileMd5);
    }

    /**
     * Times the MD5 of one local file and prints the whole seconds elapsed.
     */
    public static void main(String arg[]) throws IOException {
        long begin = System.currentTimeMillis();
        File big = new File("/Users/example/work/main.jar");
        String md5 = getFileMD5String(big);
        long end = System.currentTimeMillis();
        System.out.println("md5:" + md5 + " time:" + ((end - begin) / 1000) + "s");
    }

    /**
     * Collects the beans that fail isThePluginValid into a second list and removes them after the
     * loop, so the list is not changed while it is being iterated. A null or empty list is left as
     * it is.
     */
    public static void removeInvalidData(List<PluginVersionInfoBean> pluginVersionInfoBeanList) {
        List<PluginVersionInfoBean> invalidList = null;
        if (Objects.nonNull(pluginVersionInfoBeanList) && pluginVersionInfoBeanList.size()>0){
            for (PluginVersionInfoBean bean : pluginVersionInfoBeanList) {
                if (!bean.isThePluginValid()) {
                    if (invalidList == null) {
                        invalidList = new ArrayList<>();
                    }
                    invalidList.add(bean);
                }
            }
            if (Objects.nonNull(invalidList) && !invalidList.isEmpty()) {
                pluginVersionInfoBeanList.removeAll(invalidList);
            }
        }
    }

    public static String map2JsonExtra(Map<String, Object> map) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(map);
    }
    public static String map2Json(Map<String, HashMap<String, Object>> map) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(map);
    }
}
