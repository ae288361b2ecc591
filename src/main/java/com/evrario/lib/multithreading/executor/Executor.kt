/*
 * Runs a prepared task through doBeforeExecute, then execute wrapped in status notifications, then
 * doAfterExecute. The async path runs the hooks and the callback on the main thread and only
 * execute on an IO thread. The sync path runs everything up to execute on the caller's thread and
 * posts doAfterExecute to the main thread. A Cancel status seen at any check skips the remaining
 * steps.
 */
package com.evrario.lib.multithreading.executor

import com.evrario.lib.multithreading.task.IParams
import com.evrario.lib.multithreading.task.ITask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * MultiThreadManager的内部实现类
 * 不提供给外部使用
 */
internal object Executor {

    /**
     * 执行一个异步任务
     * 任务本身在io线程执行，前置、回调和后置在主线程执行
     */
    fun <Params: IParams, Response, Task : ITask<Params, Response>> execute(
        task: Task,
        callback: ((Task) -> Unit)
    ) {
        MainScope().launch(Dispatchers.Main) {
            //任务执行前
            task.doBeforeExecute()

            // Suspends the main-thread coroutine, without blocking that thread, until the IO work
            // finishes.
            val ret = async(Dispatchers.IO) { executeInternal(task) }.await()
            //cancel任务直接返回
            if (task.status == ITask.TaskStatus.Cancel) return@launch

            //回调返回结果
            callback.invoke(ret)
            //cancel任务直接返回
            if (task.status == ITask.TaskStatus.Cancel) return@launch

            //任务执行后
            task.doAfterExecute()
        }
    }

    fun <Params: IParams, Response, Task : ITask<Params, Response>> executeSync(
        task: Task
    ): Task {
        //执行任务前置
        task.doBeforeExecute()
        //执行任务
        val ret = executeInternal(task)
        //cancel任务直接返回
        if (task.status == ITask.TaskStatus.Cancel) return ret

        //执行任务后置
        MainScope().launch(Dispatchers.Main) {
            task.doAfterExecute()
        }
        return ret
    }

    /**
     * Any Exception from execute becomes Fail and is not rethrown. If the status reads Cancel
     * right after Executing is notified, execute is skipped and the task is returned as is.
     */
    private fun <Params: IParams, Response, Task : ITask<Params, Response>> executeInternal(task: Task): Task {
        try {
            //通知开始执行
            task.notifyStatusChanged(ITask.TaskStatus.Executing)
            //再次判断是否已被cancel了
            if (task.status == ITask.TaskStatus.Cancel) return task
            task.execute()
            task.notifyStatusChanged(ITask.TaskStatus.Success)
        } catch (e: Exception) {
            task.notifyStatusChanged(ITask.TaskStatus.Fail)
        }
        return task
    }

}
