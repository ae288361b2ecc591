/*
 * Defines the callback invoked with a serviceId when an update is signalled.
 */
package com.sf.obox.updatemodule.api

interface IUpdateNotify {
    fun notifyUpdate(serviceId: String)
}
