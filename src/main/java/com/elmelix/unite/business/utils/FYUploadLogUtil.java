/*
 * Lists the entry names in the "fylog" folder under getExceptRecord() and the app package name;
 * File.list returns null when that path is not a directory.
 */
package com.elmelix.unite.business.utils;

import com.sf.adapter.storage.StorageConfig;
import com.elmelix.base.AppContext;

import java.io.File;

public class FYUploadLogUtil {
    private static final String LOG_RELATIVE_PATH = "fylog";

    public static String[] getAllModuleName() {
        File baseLogDir = new File(StorageConfig.INSTANCE.getStorage().getExceptRecord() + File.separator + AppContext.getAppContext().getPackageName() + File.separator + LOG_RELATIVE_PATH);
        return baseLogDir.list();
    }
}
