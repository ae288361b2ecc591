/*
 * Copies a file or a directory tree recursively with plain streams, logging I/O failures through
 * ArtemisLogUtils.
 */
package com.elmelix.unite.artemis.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件复制工具
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Copies a file, or a directory with everything under it, to dest (parent directories are
     * made). Returns false when the source is missing or a copy fails.
     */
    public static boolean copyFiles(File src, File dest) {
        if (src == null || dest == null || !src.exists()) {
            return false;
        }
        if (src.isDirectory()) {
            if (!dest.exists() && !dest.mkdirs()) {
                return false;
            }
            File[] children = src.listFiles();
            // listFiles returns null on an I/O error; that case is treated as an empty directory
            // and still reports success.
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that fails, leaving whatever was already copied in
                    // place.
                    if (!copyFiles(child, new File(dest, child.getName()))) {
                        return false;
                    }
                }
            }
            return true;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored; if the parent could not be made, opening the output
            // stream throws and the method returns false.
            parent.mkdirs();
        }
        // An existing dest file is overwritten; try-with-resources closes both streams even when a
        // read or write fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            ArtemisLogUtils.e(e, "FileUtil copyFiles failed");
            return false;
        }
    }
}
