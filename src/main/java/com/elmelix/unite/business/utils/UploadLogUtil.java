/*
 * Lists the entry names in the storage's log directory; File.list returns null when that path is
 * missing or is not a directory.
 */
package com.elmelix.unite.business.utils;

import com.sf.adapter.storage.StorageConfig;

import java.io.File;

/**
 * description：日志工具
 */

public class UploadLogUtil {
    private static final String LOG_RELATIVE_PATH = "log";

    public static String[] getAllModuleName() {
        File baseLogDir = new File(StorageConfig.INSTANCE.getStorage().getLogDir());
        return baseLogDir.list();
    }
}
