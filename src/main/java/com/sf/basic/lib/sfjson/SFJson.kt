/*
 * Returns a new default-configured Gson on each call; no instance is shared.
 */
package com.sf.basic.lib.sfjson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson 的统一创建入口
 */
object SFJson {

    @JvmStatic
    fun newGson(): Gson {
        return GsonBuilder().create()
    }
}
