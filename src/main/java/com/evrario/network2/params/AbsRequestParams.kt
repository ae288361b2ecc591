/*
 * Turns a request object's own fields into request parameters by reflection, so a subclass only
 * declares fields. generateAllParams is the single source: it gathers dynamic entries and field
 * values, applies the filters, and keys each value by its @SerializedName value or else its field
 * name. The form, URL, JSON and file getters then each format that same map their own way. Values
 * are read on each call, so a field changed between calls shows up in the next result.
 */
package com.evrario.network2.params

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evrario.network2.anno.AllowNull
import com.evrario.network2.anno.UrlParam
import com.evrario.network2.anno.isFieldNeedVerify
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

abstract class AbsRequestParams : IRequestParams {

    /**
     * Extra entries keyed by parameter name, each holding the value and its runtime class;
     * getUrlParams leaves them out.
     */
    private val dynamicParams = hashMapOf<String, Pair<Any?, Type>>()

    override fun getFormParams(): Map<String, String> {
        return formatToForm()
    }

    override fun getUrlParams(): Map<String, String> {
        return formatToForm(true)
    }

    /**
     * Files and nulls are skipped because they can't become form text. Booleans, Strings and Chars
     * become text directly, while objects go through Gson with the field's declared type, so a
     * list field becomes a JSON array string.
     */
    private fun formatToForm(isUrlParams: Boolean = false): Map<String, String> {
        val map = hashMapOf<String, String>()
        generateAllParams(isUrlParams).forEach { (key, pair) ->
            val value = pair.first
            val realType = pair.second
            if (value is File) {
                return@forEach
            }

            when (value) {
                is Int, Short, Long, Float, Double, Byte -> {
                    map[key] = value.toString()
                }
                is Boolean -> {
                    map[key] = value.toString()
                }
                is String -> {
                    map[key] = value
                }
                is Char -> {
                    map[key] = value.toString()
                }
                null -> return@forEach
                else -> {
                    map[key] = Gson().toJson(value, realType)
                }
            }
        }
        return map
    }

    /**
     * Collects fields from the top subclass down, superclass fields first; returning null at
     * AbsRequestParams keeps its own fields, such as dynamicParams, out. When keys collide, the
     * later subclass field overwrites the earlier one in the map.
     */
    private fun getAllParams(clazz: Class<*>): List<Field>? {
        if (clazz == AbsRequestParams::class.java) {
            return null
        }
        val list = arrayListOf<Field>()
        getAllParams(clazz.superclass)?.let {
            list.addAll(it)
        }
        list.addAll(clazz.declaredFields)
        return list
    }

    private fun doNullVerify(field: Field): Boolean {
        return field.isAnnotationPresent(AllowNull::class.java) || field.get(this) != null
    }

    /**
     * Only Strings must be non-empty; every other type passes.
     */
    private fun doEmptyVerify(field: Field): Boolean {
        val value = field.get(this)
        return if (value is String) {
            value.isNotEmpty()
        } else true
    }

    /**
     * Numbers, Booleans, Strings and Chars become JSON primitives. Everything else, including
     * Files and nulls, goes to Gson.toJsonTree with the declared field type.
     */
    override fun getJsonParams(): String {
        val jsonObject = JsonObject()
        generateAllParams().forEach { (key, pair) ->
            val value = pair.first
            val realType = pair.second
            when (value) {
                is Number -> {
                    jsonObject.addProperty(key, value)
                }
                is Boolean -> {
                    jsonObject.addProperty(key, value)
                }
                is String -> {
                    jsonObject.addProperty(key, value)
                }
                is Char -> {
                    jsonObject.addProperty(key, value)
                }
                else -> {
                    Gson().toJsonTree(value, realType).let {
                        jsonObject.add(key, it)
                    }
                }
            }
        }
        return jsonObject.toString()
    }

    override fun getFileParams(): Map<String, File> {
        return formatToFile()
    }

    private fun formatToFile(): Map<String, File> {
        val map = hashMapOf<String, File>()
        generateAllParams().forEach { (key, pair) ->
            val value = pair.first
            when (value) {
                is File -> {
                    map[key] = value
                }
            }
        }
        return map
    }

    /**
     * The runtime class is stored, so generic arguments are lost: a List<String> is recorded as
     * its concrete list class.
     */
    fun <T : Any> addDynamicParam(key: String, value: T) {
        val type: Type = value.javaClass
        dynamicParams[key] = Pair(value, type)
    }

    private fun generateAllParams(isUrlParams: Boolean = false): Map<String, Pair<Any?, Type>> {
        // Backing fields of the IRequestParams properties are not request parameters
        val ignoreGettingParamsList = listOf(
            "host",
            "path",
            "formParams",
            "fileParams",
            "urlParams",
            "jsonParams",
            "headers"
        )
        // Dynamic entries go in first, so a field with the same key replaces them.
        val map = hashMapOf<String, Pair<Any?, Type>>()
        if (!isUrlParams) {
            map.putAll(dynamicParams)
        }
        (getAllParams(this.javaClass) ?: emptyList()).forEach {
            // Needed to read private fields in subclasses.
            it.isAccessible = true
            if (Modifier.isStatic(it.modifiers)) {
                return@forEach
            }
            if (ignoreGettingParamsList.indexOf(it.name) != -1) {
                return@forEach
            }

            if (isUrlParams && !it.isAnnotationPresent(UrlParam::class.java)) {
                return@forEach
            }
            // A verified field that is null and lacks @AllowNull is dropped, not sent.
            if (it.isFieldNeedVerify() && !doNullVerify(it)) {
                return@forEach
            }
            // For example, a field userId annotated @SerializedName("user_id") holding 5 is stored
            // under "user_id", and the form gives "5".
            val key = if (it.isAnnotationPresent(SerializedName::class.java)) {
                val annotation = it.getAnnotation(SerializedName::class.java) as SerializedName
                annotation.value
            } else it.name
            val type = it.type
            val fieldValue = it.get(this)
            // A verified String field that is empty is dropped as well.
            if (fieldValue is String && it.isFieldNeedVerify() && !doEmptyVerify(it)) {
                return@forEach
            }
            map[key] = Pair(fieldValue, type)
        }
        return map
    }

    companion object {
        private val TAG: String = AbsRequestParams::class.java.simpleName
    }

}
