/*
 * Roots all paths in the app-specific external files directory, and falls back to internal files
 * storage when getExternalFilesDir returns null.
 */
package com.sf.adapter.storage

import android.content.Context

class AppCompatSandBoxStorage(context: Context) : AbsStorage(context) {

    override fun getRootDir(): String {
        if (storageDir.rootDir.isEmpty()) {
            storageDir.rootDir = context.getExternalFilesDir("").takeIf { it != null }
                ?.absolutePath
                ?: context.filesDir.absolutePath
        }
        return storageDir.rootDir
    }
}
