/*
 * Uses the same external-or-internal root as AppCompatSandBoxStorage. It also returns that root as
 * the picture directory instead of the public Pictures folder, so pictures share the root with the
 * other feature directories.
 */
package com.sf.adapter.storage

import android.content.Context

class AppCompatSpecialStorage(context: Context) : AbsStorage(context) {
    override fun getRootDir(): String {
        if (storageDir.rootDir.isEmpty()) {
            storageDir.rootDir = context.getExternalFilesDir("").takeIf { it != null }
                ?.absolutePath
                ?: context.filesDir.absolutePath
        }
        return storageDir.rootDir
    }

    /**
     * 图片目录与根目录相同
     */
    override fun getPictureDir(): String {
        if (storageDir.pictureDir.isEmpty()) {
            storageDir.pictureDir = getRootDir()
        }
        return storageDir.pictureDir
    }
}
