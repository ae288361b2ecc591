/*
 * Defines a task with parameters, a nullable response and a status that only moves forward through
 * a partial ordering.
 */
package com.evrario.lib.multithreading.task

import java.io.UnsupportedEncodingException

/**
 * 任务对象
 * 约定成这个样子 可继承此类 定义任务参数 更新结果数据
 */
interface ITask<Params : IParams, Response> {

    var params: Params
    var response: Response?
    var status: TaskStatus

    sealed class TaskStatus {

        object UnExecute : TaskStatus()
        object Executing : TaskStatus()
        object Success : TaskStatus()
        object Fail : TaskStatus()
        object Cancel : TaskStatus()

        /**
         * Orders UnExecute below Executing, and Executing below the three finished states, which
         * all compare equal to each other.
         */
        operator fun compareTo(other: TaskStatus): Int =
            when (this) {
                UnExecute -> {
                    if (other is UnExecute) 0 else -1
                }
                Executing -> {
                    when (other) {
                        UnExecute -> 1
                        Executing -> 0
                        else -> -1
                    }
                }
                Success, Fail, Cancel -> {
                    if ((other is UnExecute) || (other is Executing)) 1 else 0
                }
            }
    }

    /**
     * 执行任务
     */
    @Throws(UnsupportedEncodingException::class)
    fun execute()

    /**
     * 通知状态改变
     */
    fun notifyStatusChanged(newStatus: TaskStatus) {
        // Locks the task so the comparison and the write happen together.
        synchronized(this) {
            // Only a strictly greater status is stored: after Executing, Cancel is taken, and a
            // later Success compares equal to Cancel and is ignored.
            if (newStatus > status) {
                status = newStatus
            }
        }
    }

    /**
     * 执行之前
     */
    fun doBeforeExecute() {}
    /**
     * 执行之后
     */
    fun doAfterExecute() {}

}
