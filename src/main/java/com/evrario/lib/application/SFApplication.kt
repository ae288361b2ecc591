/*
 * Base Application that installs MultiDex, stores itself as a static instance, and tracks started
 * activities to report foreground and background transitions. Tracking is set up only when
 * shouldInit holds, which by default means the process named after the package. The lifecycle
 * callback counts activity starts and stops. Going from zero to one calls appDidBecomeForeground,
 * which by default posts a task that runs every tag-keyed front listener.
 */
package com.evrario.lib.application

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Process
import androidx.multidex.MultiDex

abstract class SFApplication : Application() {

    /**
     * Activities started but not yet stopped; only the lifecycle callback changes it.
     */
    var activityCount = 0
        private set

    private val frontListeners: MutableList<Pair<String, () -> Unit>> = mutableListOf()

    private val lifeCycleCallbacks: ActivityLifecycleCallbacks = SFLifecycleCallback()

    private val handler = object : Handler() {}

    /**
     * True only if the running process with this pid is named after the package; any other
     * process, or no match, gives false.
     */
    protected open val shouldInit: Boolean
        get() {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processInfos = am.runningAppProcesses
            val mainProcessName = packageName
            val myPid = Process.myPid()
            for (info in processInfos) {
                if (info.pid == myPid) {
                    if (mainProcessName == info.processName) {
                        return true
                    }
                }
            }
            return false
        }

    override fun attachBaseContext(base: Context?) {
        // Must come before MultiDex.install, which needs the base context attached.
        super.attachBaseContext(base)
        /** 使用MultiDex */
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the shouldInit check, so getInstance works in every process.
        instance = this

        if (shouldInit) {
            registerActivityLifecycleCallbacks(getLifeCycleCallbacks())
            onCreateSupport()
        }

    }

    open fun onCreateSupport(){}

    open fun appDidBecomeBackground(){}

    open fun appDidBecomeForeground() {
        frontNotify()
    }

    fun isAppForeground() = activityCount > 0

    protected open fun getLifeCycleCallbacks(): ActivityLifecycleCallbacks{
        return lifeCycleCallbacks
    }

    @Synchronized
    fun addFrontListener(frontCallback: Pair<String, () -> Unit>): Boolean {
        // A duplicate tag returns false and keeps the earlier callback.
        val exist = frontListeners.any { it.first == frontCallback.first }

        return if (exist) {
            false
        } else {
            frontListeners.add(frontCallback)
            true
        }
    }

    @Synchronized
    fun removeFrontListener(frontCallbackTag: String): Boolean {
        var exist = false
        var index = 0

        // Tags are unique, so at most one entry matches.
        frontListeners.forEachIndexed { tempIndex, pair ->
            if (pair.first == frontCallbackTag) {
                exist = true
                index = tempIndex
            }
        }

        return if (exist) {
            frontListeners.removeAt(index)
            true
        } else {
            false
        }
    }

    @Synchronized
    fun frontNotify() {
        handler.post {
            // Copying under the lock lets listeners add or remove listeners while running, and the
            // list used is the one at run time, not at the frontNotify call.
            val snapshot = synchronized(this@SFApplication) { frontListeners.toList() }
            snapshot.forEach {
                it.second()
            }
        }
    }

    companion object {
        private lateinit var instance: Application

        @JvmStatic
        fun getInstance(): Application = instance

        /**
        获取boolean是否已经在lateinit初始化
         **/
        @JvmStatic
        fun isInitialized(): Boolean = ::instance.isInitialized
    }

    inner class SFLifecycleCallback: ActivityLifecycleCallbacks {

        /**
         * 若栈内Activity数量为0,则此时应用处于后台或刚刚创建
         */
        override fun onActivityStarted(activity: Activity?) {
            // Example: the first start sees 0, notifies foreground, then sets 1; another start
            // before any stop sees 1 and notifies nothing.
            if (activityCount == 0) {
                appDidBecomeForeground()
            }
            activityCount++
        }

        /**
         * 若栈内Activity数量为0,则此时APP处于后台
         */
        override fun onActivityStopped(activity: Activity?) {
            // Decrementing first lets the last stop reach 0 and report background.
            activityCount--

            if (activityCount == 0) {
                appDidBecomeBackground()
            }
        }
        //实现空方法
        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity?) {}

        override fun onActivityPaused(activity: Activity?) {}

        override fun onActivityResumed(activity: Activity?) {}

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
    }
}
