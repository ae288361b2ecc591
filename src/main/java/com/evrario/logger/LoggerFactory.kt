/*
 * Builds the ILogger for a key, or null if there is none.
 */
package com.evrario.logger

interface LoggerFactory
{
    fun create(uniqueKey: String): ILogger?
}
