/*
 * Roots every path at the top of shared external storage, so all directories land outside
 * app-specific folders.
 */
package com.sf.adapter.storage

import android.content.Context
import android.os.Environment

/**
 * 传统的存储方式, 根目录为外部存储根目录
 */
class DefaultStorage(context: Context) : AbsStorage(context) {
    override fun getRootDir(): String {
        if (storageDir.rootDir.isEmpty()) {
            storageDir.rootDir = Environment.getExternalStorageDirectory().absolutePath
        }
        return storageDir.rootDir
    }
}
