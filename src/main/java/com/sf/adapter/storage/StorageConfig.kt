/*
 * init must run before storage is read, or the lateinit property throws; the flag picks the
 * sandbox or special layout.
 */
package com.sf.adapter.storage

import android.content.Context

object StorageConfig {
    lateinit var storage: IStorage

    fun init(context: Context, inSandBox: Boolean) {
        storage = if (inSandBox) {
            AppCompatSandBoxStorage(context)
        } else {
            AppCompatSpecialStorage(context)
        }
    }
}
