/*
 * Lifecycle implementation whose create, resume, pause and destroy hooks all do nothing, so it can
 * stand in where no plugin needs activity events.
 */
package com.elmelix.delegate.impl

import android.app.Activity

import com.elmelix.delegate.api.IPluginLifeCycle

class EmptyPluginLifeCycle : IPluginLifeCycle
{
    override fun onCreate(activity: Activity, serviceId: String?)
    {
        
    }

    override fun onResume(activity: Activity, serviceId: String?)
    {
        
    }

    override fun onPause(activity: Activity, serviceId: String?)
    {
        
    }

    override fun onDestroy(activity: Activity, serviceId: String?)
    {
        
    }
}
