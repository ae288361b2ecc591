/*
 * Reads a task's execution mode from the annotation on its class and applies it before the task
 * runs.
 */
@file:JvmName("MultiThreadManagerKt")

package com.evrario.lib.multithreading

import com.evrario.lib.multithreading.annotation.ExecuteMode
import com.evrario.lib.multithreading.annotation.getTaskTypeValue
import com.evrario.lib.multithreading.recorder.TaskRecorderProxy
import com.evrario.lib.multithreading.task.IParams
import com.evrario.lib.multithreading.task.ITask

fun <
        RequestParams : IParams,
        Response,
        Task : ITask<RequestParams, Response>> Task.getExecuteMode() =
    this.javaClass.getTaskTypeValue() ?: ExecuteMode.Normal

internal fun <
        RequestParams : IParams,
        Response,
        Task : ITask<RequestParams, Response>> Task.handleExecuteMode() {
    // Normal does nothing. SingleInstance asks the shared operator to cancel tasks of this same
    // class. An unannotated class counts as Normal.
    when(this.getExecuteMode()){
        ExecuteMode.Normal -> {}
        ExecuteMode.SingleInstance -> TaskRecorderProxy.operator.cancel(this.javaClass)
    }
}
