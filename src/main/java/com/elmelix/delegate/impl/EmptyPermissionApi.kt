/*
 * Placeholder permission check that always fails through the callback, so callers reach their
 * failure path straight away.
 */
package com.elmelix.delegate.impl

import android.content.Context

import com.elmelix.delegate.api.IPermissionApi
import com.elmelix.delegate.callback.IResultCallback

class EmptyPermissionApi : IPermissionApi
{
    override fun checkPermissions(context: Context, permissions: Array<String>, callback: IResultCallback)
    {
        callback.onFailed("empty impl")
    }
}
