/*
 * Extends a fragment wrapped in ExtensionWrapper with two calls into
 * MultiThreadManager.with(origin), one returning the task and one handing it to a callback, and
 * the fragment itself with a helper that runs a lambda off the main thread.
 */
package com.evrario.lib.multithreading.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evrario.lib.common.wrapper.ExtensionWrapper
import com.evrario.lib.multithreading.MultiThreadManager
import com.evrario.lib.multithreading.task.IParams
import com.evrario.lib.multithreading.task.ITask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <Params : IParams, Response, Task : ITask<Params, Response>> ExtensionWrapper<Fragment>.executeSync(params: Params, clazz: Class<Task>): Task = MultiThreadManager.with(origin).executeSync(params, clazz)

fun <Params : IParams, Response, Task : ITask<Params, Response>> ExtensionWrapper<Fragment>.execute(params: Params, clazz: Class<Task>, callback: ((Task) -> Unit)) =
        MultiThreadManager.with(origin).execute(params, clazz, callback)

fun <T> Fragment.runOnIOCallbackOnMainThread(task: () -> T, callback: (T) -> Unit) {
    lifecycleScope.launch {
        // The task runs on Dispatchers.IO and its result returns to the fragment's lifecycle scope
        // on the main dispatcher; that scope ends when the fragment is destroyed.
        callback(withContext(Dispatchers.IO) { task.invoke() })
    }
}
