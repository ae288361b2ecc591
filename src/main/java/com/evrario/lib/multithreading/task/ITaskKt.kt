package com.evrario.lib.multithreading.task

/**
 * 取消任务的指定操作
 */
fun <Task : ITask<*, *>> Task.cancel() = notifyStatusChanged(ITask.TaskStatus.Cancel)
