package com.elmelix.unite.comui.utils;

import java.io.File;

/**
 * 文件工具：删除文件或整个目录（插件、RN 包、离线 H5 的安装目录）
 */
public class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file, or the directory with everything under it. A missing path is no error. */
    public static void delFile(String path) {
        if (path == null) {
            return;
        }
        delFile(new File(path));
    }

    /** Deletes the file, or the directory with everything under it. A missing file is no error. */
    public static void delFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFile(child);
                }
            }
        }
        file.delete();
    }
}
