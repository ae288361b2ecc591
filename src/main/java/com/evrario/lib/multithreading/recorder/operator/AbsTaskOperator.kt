/*
 * Base for operators that start tasks through MultiThreadManager under a fixed tag, which may be
 * null, and leave cancellation and lookup to subclasses.
 */
package com.evrario.lib.multithreading.recorder.operator

import com.evrario.lib.multithreading.MultiThreadManager
import com.evrario.lib.multithreading.task.IParams
import com.evrario.lib.multithreading.task.ITask

abstract class AbsTaskOperator(val tag: String? = null) {

    /**
     * Forwards to MultiThreadManager.execute with this operator's tag, and the callback receives
     * the task instance.
     */
    open fun <Params : IParams, Response, Task : ITask<Params, Response>> execute(
            params: Params,
            clazz: Class<Task>,
            callback: (Task) -> Unit)
            = MultiThreadManager.execute(params, tag, clazz, callback)

    open fun <Params : IParams, Response, Task : ITask<Params, Response>> executeSync(
            params: Params,
            clazz: Class<Task>): Task = MultiThreadManager.executeSync(params, tag, clazz)

    abstract fun <Task : ITask<*, *>> cancel(clazz: Class<Task>)

    /**
     * Unlike cancel, takes no class filter and is visible only inside the module.
     */
    internal abstract fun cancelAll()

    abstract fun <Task : ITask<*, *>> find(clazz: Class<Task>): List<Task>

    internal abstract fun findAll(): List<ITask<*, *>>
}
