/*
 * Extends an activity wrapped in ExtensionWrapper with two calls into
 * MultiThreadManager.with(origin), one returning the task and one handing it to a callback, and
 * the activity itself with a helper that runs a lambda on the IO dispatcher.
 */
package com.evrario.lib.multithreading.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evrario.lib.common.wrapper.ExtensionWrapper
import com.evrario.lib.multithreading.MultiThreadManager
import com.evrario.lib.multithreading.task.IParams
import com.evrario.lib.multithreading.task.ITask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <Params : IParams, Response, Task : ITask<Params, Response>> ExtensionWrapper<AppCompatActivity>.executeSync(params: Params, clazz: Class<Task>): Task = MultiThreadManager.with(origin).executeSync(params, clazz)

fun <Params : IParams, Response, Task : ITask<Params, Response>> ExtensionWrapper<AppCompatActivity>.execute(params: Params, clazz: Class<Task>, callback: ((Task) -> Unit)) =
        MultiThreadManager.with(origin).execute(params, clazz, callback)

fun <T> AppCompatActivity.runOnIOThread(task: () -> T, callback: (T) -> Unit) {
    lifecycleScope.launch {
        // The callback runs after the IO work returns, back on the lifecycle scope's main
        // dispatcher; if that scope is cancelled first, it is never called.
        callback(withContext(Dispatchers.IO) { task.invoke() })
    }
}
