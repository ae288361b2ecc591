package com.elmelix.delegate.api

import android.app.Activity

/**
 * Every hook receives the Activity plus a serviceId string, which may be null.
 */
interface IPluginLifeCycle {
    fun onResume(activity: Activity,serviceId:String?)
    fun onPause(activity: Activity,serviceId:String?)
    fun onCreate(activity: Activity,serviceId:String?)
    fun onDestroy(activity: Activity,serviceId:String?)
}
