/*
 * Modes a task class can choose through TaskExecuteMode.
 */
package com.evrario.lib.multithreading.annotation

enum class ExecuteMode{

    /**
     * 正常方式执行，不做任何处理，多个任务并存
     */
    Normal,

    /**
     * 单例模式执行
     * 相同任务会将上一个任务进行cancel
     */
    SingleInstance,
}
