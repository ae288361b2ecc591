/*
 * Contract to add an alarm task from a map, or remove one by serviceId.
 */
package com.elmelix.delegate.api

interface IAlarmApi {
    fun addAlarmTask(map: Map<String, Any>): Boolean
    fun removeAlarmTask(serviceId: String)
}
