/*
 * File helpers for the updater: the name from a URL, byte copying, a check for the app's data
 * directory, recursive deletion and quiet stream closing.
 */
package com.sf.appUpdater.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * url路径中的文件名（不含扩展名），取不到时返回null
     */
    public static String getFilename(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        // dot > 0 keeps a name that only starts with a dot, such as ".apk", whole. A last segment
        // "app-1.2.apk" returns "app-1.2".
        return dot > 0 ? path.substring(0, dot) : path;
    }

    public static boolean copyFile(File src, File dest) {
        InputStream in = null;
        OutputStream out = null;
        // Copies through an 8 KB buffer and overwrites dest. If opening src fails, out stays null
        // and closeStream skips it.
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeStream(in);
            closeStream(out);
        }
    }

    /**
     * 是否为应用内部存储目录（/data/data/包名 之下）
     */
    public static boolean isInternalStorage(Context context, File file) {
        if (file == null) {
            return false;
        }
        String dataDir = context.getApplicationInfo().dataDir;
        // Compares path strings by prefix. A null dataDir makes the result false.
        return dataDir != null && file.getAbsolutePath().startsWith(dataDir);
    }

    /**
     * 删除目录下的所有文件
     */
    public static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, and then nothing is
        // deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory. Failed deletes are ignored, and dir itself is kept.
                deleteFiles(file);
            }
            file.delete();
        }
    }

    public static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                // Close errors are swallowed, so this is safe to call twice from finally blocks.
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
