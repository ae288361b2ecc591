/*
 * Request styles a class can declare through RequestMethod.
 */
package com.evrario.network2.anno

enum class RequestMethodEnum {
    POST, GET, POST_JSON, POST_FILE
}
