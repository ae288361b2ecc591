/*
 * Wraps one Gson instance from SFJson.newGson() with extension helpers for serializing and
 * parsing. @PublishedApi lets public inline callers use this internal object. The reified helpers
 * build a TypeToken so that generic target types keep their type arguments.
 */
package com.sf.basic.lib.sfjson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@PublishedApi
internal object JsonTransfer {
    private val gson: Gson = SFJson.newGson()

    fun Any?.toJson(): String? {
        // Any Throwable during serialization yields null instead of propagating.
        return try {
            gson.toJson(this)
        }catch (e: Throwable){
            null
        }

    }

    inline fun <reified T> type(): Type {
        return object : TypeToken<T>() {}.type
    }

    fun <T> String.toTarget(type: Type): T {
        return gson.fromJson(this, type)
    }

    inline fun <reified T> String.toTarget(): T? {
        return toTarget(type<T>())
    }

    /**
     * Parse failures of any kind become null here.
     */
    inline fun <reified T> String.toTargetOrNull(): T? {
        return try {
            toTarget(type<T>())
        }catch (e: Throwable){
            null
        }

    }

    inline fun <reified T> String.toTargetOrDefault(default: T): T {
        return try {
            // Both a null result and a thrown error fall back to default.
            toTarget(type<T>()) ?: default
        }catch (e: Throwable){
            default
        }
    }
}
