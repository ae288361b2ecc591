package com.evrario.network2.convert.gsonadapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson that reads response bodies into the tasks' response types.
 */
object SFGson {
    fun newGson(): Gson = GsonBuilder().create()
}
