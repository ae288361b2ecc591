/*
 * No-op alarm implementation: adding a task always reports failure, and removing one does nothing.
 */
package com.elmelix.delegate.impl

import com.elmelix.delegate.api.IAlarmApi

class EmptyAlarmApi : IAlarmApi
{
    override fun addAlarmTask(map: Map<String, Any>): Boolean
    {
        return false
    }

    override fun removeAlarmTask(serviceId: String)
    {

    }
}
