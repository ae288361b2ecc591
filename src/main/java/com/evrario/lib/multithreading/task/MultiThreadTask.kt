/*
 * Base task holding the state fields; params must be assigned before it is read, and status starts
 * as UnExecute.
 */
package com.evrario.lib.multithreading.task

/**
 * 任务对象
 * 约定成这个样子 可继承此类 定义任务参数 更新结果数据
 */
abstract class MultiThreadTask<Params : IParams, Response> : ITask<Params, Response> {
    override lateinit var params: Params
    override var response: Response? = null
    override var status: ITask.TaskStatus = ITask.TaskStatus.UnExecute
}
