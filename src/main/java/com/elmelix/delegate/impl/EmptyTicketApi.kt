/*
 * Ticket implementation that reports success with an empty ticket and returns an empty cached
 * ticket.
 */
package com.elmelix.delegate.impl

import com.elmelix.delegate.api.ITicketApi
import com.elmelix.delegate.callback.IResultCallback

class EmptyTicketApi : ITicketApi
{
    override fun getTicket(systemUrl: String, callback: IResultCallback)
    {
        callback.onSuccess("")
    }

    override fun getCacheTicket(): String
    {
        return ""
    }
}
