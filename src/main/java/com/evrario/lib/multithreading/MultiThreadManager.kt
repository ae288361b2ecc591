/*
 * Binds task records to an owner, and creates and runs tasks. Each with overload goes through
 * addObserver. It builds a key from the owner's class name plus its toString, picks a
 * FragmentManager where one applies, and returns the operator of the record list that
 * TaskRecorderProxy gives back. execute and executeSync both build a task in preExecute and add a
 * MultiThreadTaskRecord for it under the tag. They then pass the task to Executor, either
 * asynchronously with a callback or on the calling thread.
 */
package com.evrario.lib.multithreading

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evrario.lib.multithreading.executor.Executor
import com.evrario.lib.multithreading.recorder.MultiThreadTaskRecord
import com.evrario.lib.multithreading.recorder.TaskRecorderProxy
import com.evrario.lib.multithreading.recorder.operator.AbsTaskOperator
import com.evrario.lib.multithreading.recorder.viewmodel.AbsObserveViewModel
import com.evrario.lib.multithreading.task.IParams
import com.evrario.lib.multithreading.task.ITask

/**
 * 线程管理类
 * 操作实现类
 */
object MultiThreadManager {


    @Deprecated("")
    fun with(viewModel: AbsObserveViewModel): AbsTaskOperator = addObserver(viewModel)

    /*
    * 绑定到上下文
    * */
    fun with(context: Context): AbsTaskOperator = addObserver(context)

    /*
    * 绑定到Fragment
    * */
    fun with(fragment: Fragment): AbsTaskOperator = addObserver(fragment)

    /*
    * 绑定到任务
    * */
    fun with(task: ITask<*, *>): AbsTaskOperator = addObserver(task)

    /**
     * A Context that is not a FragmentActivity matches no branch, so createRecordList gets a null
     * key and a null FragmentManager. The same holds for a Fragment that fails the attachment
     * check or throws while being checked.
     */
    private fun addObserver(obj: Any): AbsTaskOperator {
        var key: String? = null
        var fm: FragmentManager? = null
        when (obj) {
            is FragmentActivity -> {
                key = "${obj.javaClass.name}${obj}"
                fm = obj.supportFragmentManager
            }
            is Fragment -> {
                try {
                    // Only a Fragment that has a host, is added and still holds an activity gets a
                    // key and its child FragmentManager; otherwise the run block is skipped.
                    obj.takeIf { it.host != null && it.isAdded && it.activity != null }
                            ?.run {
                                key = "${obj.javaClass.name}${obj}"
                                fm = childFragmentManager
                            }
                }catch (t:Exception){
                    //Fragment状态异常时不绑定
                    key = null
                    fm = null
                }
            }
            is ITask<*, *> -> {
                // Tasks and view models return early and never reach createRecordList.
                return TaskRecorderProxy.findRecorderList(obj).operator
            }
            is AbsObserveViewModel -> {
                key = "${obj.javaClass.name}${obj}"
                return TaskRecorderProxy
                    .createRecordListByViewModel(key, obj).operator
            }
        }
        return TaskRecorderProxy
            .createRecordList(key, fm)
            .operator
    }

    /**
     * 执行一个异步任务
     * params：任务所需的参数
     * tag：记录任务时使用的标记
     * callback：任务执行完成后的回调
     */
    internal fun <Params : IParams, Response, Task : ITask<Params, Response>> execute(
        params: Params,
        tag: String?,
        clazz: Class<Task>,
        callback: ((Task) -> Unit)
    ) {
        // preExecute has already applied the execution mode, so a SingleInstance cancel request
        // for this class is made before the new record is added.
        Executor.execute(preExecute(params, clazz).apply {
            val record = MultiThreadTaskRecord(this)
            TaskRecorderProxy.add(tag, record)
        }, callback)
    }

    /*直接执行一个同步方法，不会走回调*/
    fun <Params : IParams, Response, Task : ITask<Params, Response>> executeSync(
        params: Params,
        clazz: Class<Task>
    ) = executeSync(params, null, clazz)

    /*直接执行一个同步方法，不会走回调*/
    internal fun <Params : IParams, Response, Task : ITask<Params, Response>> executeSync(
        params: Params,
        tag: String?,
        clazz: Class<Task>
    ): Task {
        return Executor.executeSync(preExecute(params, clazz).apply {
            val record = MultiThreadTaskRecord(this)
            TaskRecorderProxy.add(tag, record)
        })
    }

    private fun <
            Params : IParams,
            Response,
            Task : ITask<Params, Response>> preExecute(params: Params, clazz: Class<Task>): Task {
        try {
            // Task classes need a public no-argument constructor for newInstance, and whatever it
            // throws reaches the caller.
            val task = clazz.newInstance().apply {
                this.params = params
            }
            task.handleExecuteMode()
            return task
        } catch (error: Throwable) {
            throw error
        }
    }

}
