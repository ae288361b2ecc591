/*
 * Stores one proxy per class name in a locked map; a later add for the same class replaces the
 * earlier proxy.
 */
package com.elmelix.delegate.dynamic

object AnyProxyService {
    private val map: MutableMap<String, Any> = LinkedHashMap()
    fun addProxy(clazz: Class<*>, proxy: Any) {
        synchronized(map) {
            map[clazz.name] = proxy
        }
    }

    fun <T> getProxy(clazz: Class<T>): T? {
        synchronized(map) {
            return map[clazz.name] as T?
        }
    }
}
