/*
 * Contract to check an array of permissions within a Context, reporting through IResultCallback.
 */
package com.elmelix.delegate.api

import android.content.Context

import com.elmelix.delegate.callback.IResultCallback

interface IPermissionApi {

    fun checkPermissions(
        context: Context,
        permissions: Array<String>,
        callback: IResultCallback
    )
}
