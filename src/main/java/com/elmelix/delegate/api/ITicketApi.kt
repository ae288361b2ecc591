/*
 * Contract to fetch a ticket for a system URL via callback, or read a cached one.
 */
package com.elmelix.delegate.api

import com.elmelix.delegate.callback.IResultCallback

interface ITicketApi {
    fun getTicket(systemUrl: String, callback: IResultCallback)
    fun getCacheTicket(): String
}
