/*
 * Declares what a request must supply: target address, parameters in each encoding, and headers.
 */
package com.evrario.network2.params

import com.evrario.lib.multithreading.task.IParams
import java.io.File

interface IRequestParams: IParams {

    fun getHost(): String

    fun getPath(): String

    fun getFormParams(): Map<String, String>

    fun getUrlParams(): Map<String, String>

    fun getJsonParams(): String

    fun getFileParams(): Map<String, File>

    fun getHeaders(): Header
}
