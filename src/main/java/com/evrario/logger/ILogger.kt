/*
 * Logging interface: records an action with optional extra data.
 */
package com.evrario.logger

interface ILogger
{
    fun log(action: String, ext: Any? = null)
}
