/*
 * Returns one ILogger per key, created lazily by factory and kept in cache. factory must be set
 * before the first lookup.
 */
package com.evrario.logger

object LoggerManager
{
    private val cache = HashMap<String, ILogger>()

    var factory: LoggerFactory? = null

    fun logger(uniqueKey: String): ILogger?
    {
        var logger: ILogger? = null
        if (cache.containsKey(uniqueKey))
        {
            logger = cache[uniqueKey]
        }
        else
        {
            // A null result is not cached, so the factory is asked again on the next call.
            logger = factory?.create(uniqueKey)
            if (logger != null)
            {
                cache[uniqueKey] = logger
            }
        }
        return logger
    }
}
