/*
 * Bitmap and file helpers: they scale bitmaps, JPEG-compress and Base64-encode images, read files
 * or streams into byte arrays, and write decoded Base64 or raw bytes to disk. Every writer here
 * goes through openOutputStream, which checks an existing target or creates its missing parent
 * directories before opening it for overwrite. Base64 in both directions uses NO_WRAP, so encoded
 * strings carry no line breaks.
 */
package com.elmelix.unite.comuser.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.elmelix.unite.comui.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Scales to exactly 960x720 whatever the source aspect ratio, and keeps the source bitmap
     * alive.
     */
    public static Bitmap compressByScale(Bitmap bitmap) {
        return scale(bitmap, 960, 720, false);
    }

    /**
     * Returns null for a null or zero-sized source. The source is recycled only when asked and
     * only when createScaledBitmap produced a different object, since it can hand back the same
     * bitmap when the size already matches.
     */
    public static Bitmap scale(Bitmap src, int newWidth, int newHeight, boolean recycle) {
        if (isEmptyBitmap(src)) {
            return null;
        }
        Bitmap ret = Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
        if (recycle && !src.isRecycled() && ret != src) {
            src.recycle();
        }
        return ret;
    }

    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    public static String getCompressAndBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is the 0 to 100 JPEG setting passed straight to Bitmap.compress; the whole
        // encoded image is held in memory before encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        String imgStr = null;
        imgStr = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        LogUtils.d("size: " + imgStr.length());
        return imgStr;
    }

    public static byte[] fileToByte(File file) throws IOException {
        // The stream is closed in the finally block even when reading throws, and the IOException
        // still reaches the caller.
        InputStream is = new FileInputStream(file);
        try {
            return toByte(is);
        } finally {
            is.close();
        }

    }

    public static byte[] toByte(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[100];
        int n;
        // Reads in 100-byte chunks until read reports end of stream (-1), appending only the n
        // bytes actually read.
        while ((n = is.read(b, 0, 100)) > 0) {
            bos.write(b, 0, n);
        }
        return bos.toByteArray();
    }

    /**
     * 读取图片文件并转为 Base64 字符串
     *
     * @param  file 图片文件
     */
    public static String getImgStr(File file) {
        byte[] imgData = null;
        try {
            InputStream is = new FileInputStream(file);
            imgData = new byte[is.available()];
            is.read(imgData);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives null rather than an exception.
            return null;
        }
        return new String(Base64.encode(imgData, Base64.NO_WRAP));

    }

    /**
     * A(java.lang.String) -> base64 -> byte[] -> file
     */
    public static File base64ToFile(String base64, String filePath) {
        File dest = null;
        try {
            // Bad Base64 input and any I/O failure are both rethrown as one RuntimeException
            // carrying the original message.
            dest = new File(filePath);
            // 进行Base64解码
            byte[] data = Base64.decode(base64, Base64.NO_WRAP);
            // 将字节内容写出到文件输出流
            FileOutputStream fos = openOutputStream(dest);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("base64字符串异常或地址异常\n" + e.getMessage());
        }

        return dest;
    }

    /**
     * 往磁盘写文件
     *
     */
    public static File byteToFile(byte[] data, String filePath) {
        File dest = null;
        try {
            // The data is written in full over any existing file; failures are wrapped in a
            // RuntimeException as in the path-based base64ToFile.
            dest = new File(filePath);
            FileOutputStream fos = openOutputStream(dest);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("byte[] 数组异常 或 地址异常\n" + e.getMessage());
        }
        return dest;
    }

    /**
     * A(java.lang.String) -> base64 -> byte[] -> file
     */
    public static File base64ToFile(String base64, File dest) throws Exception {
        // 进行Base64解码
        byte[] data = Base64.decode(base64, Base64.NO_WRAP);

        // 将字节内容写出到文件输出流
        FileOutputStream fos = openOutputStream(dest);
        // Unlike the path overload, decoding and write errors reach the caller as thrown, not
        // wrapped; the stream is still closed in finally.
        try {
            fos.write(data);
        } finally {
            fos.close();
        }

        return dest;
    }

    /**
     * Rejects an existing target that is a directory or not writable. Otherwise it makes sure the
     * parent directory exists and opens the file, truncating any previous content.
     */
    public static FileOutputStream openOutputStream(File file) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }

            if (file.canWrite() == false) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();
            //如果将要创建文件的父目录不存在
            if (parent != null && parent.mkdirs() == false && parent.isDirectory() == false) {
                throw new IOException("Directory '" + parent + "' could not be created");
            }
        }
        return new FileOutputStream(file, false);
    }

}
