/*
 * Parses a JSON body into the task's response with SFGson, recording failures on the task instead
 * of throwing.
 */
package com.evrario.network2.convert

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.evrario.network2.convert.gsonadapter.SFGson
import com.evrario.network2.params.AbsRequestParams
import com.evrario.network2.task.SFTask
import java.lang.reflect.ParameterizedType

object SfConverter {
    fun <RequestData : AbsRequestParams, Response, Task : SFTask<RequestData, Response>> convert(task: Task, jsonString: String?): Boolean {
        if (jsonString == null) {
            task.exception = JsonSyntaxException("返回数据为空")
            return false
        }

        try {
            task.response = SFGson.newGson().fromJson<Response>(jsonString, getResponseTypeToken(task).type)
        } catch (ex: Exception) {
            task.exception = ex
            task.response = null
        }

        // True even when parsing failed; only a null body gives false, so task.exception must also
        // be checked.
        return true
    }

    private fun <RequestData : AbsRequestParams, Response, Task : SFTask<RequestData, Response>> getResponseTypeToken(task: Task): TypeToken<Response> {
        // Response type is the second type argument of the task's superclass, e.g. SFTask<P, R>
        // gives R; a failed cast is caught in convert.
        val pt = task.javaClass.genericSuperclass as ParameterizedType
        return TypeToken.get(pt.actualTypeArguments[1]) as TypeToken<Response>
    }
}
