/*
 * Keeps one tag's task records in a synchronized list and prunes records whose tasks have
 * finished. Subclasses attach a lifecycle observer through setObserver, which is called at
 * construction and on every addRecord. That observer later sets couldRecycle so the proxy can drop
 * the list. The nested operator queries and cancels tasks through findRecord.
 */
package com.evrario.lib.multithreading.recorder

import com.evrario.lib.multithreading.LogUtil
import com.evrario.lib.multithreading.recorder.operator.AbsTaskOperator
import com.evrario.lib.multithreading.task.ITask
import com.evrario.lib.multithreading.task.cancel
import java.util.Collections

internal abstract class ITaskRecorderList(open val recorderTag: String?) {
    internal var couldRecycle = false

    init {
        setObserver()
    }

    val recordList: MutableList<ITaskRecord<out ITask<*, *>>> =
            Collections.synchronizedList(mutableListOf())

    val operator: AbsTaskOperator = TaskListOperator(recorderTag)

    internal abstract fun setObserver()

    @Synchronized
    internal fun <Task : ITask<*, *>> addRecord(record: ITaskRecord<Task>) {
        // Reset so new work keeps the list alive, and re-run setObserver in case an observer
        // target was supplied since the last call.
        couldRecycle = false
        setObserver()
        recordList.add(record)
        recycle()
    }

    @Synchronized
    private fun removeRecord(record: ITaskRecord<out ITask<*, *>>) {
        val iterator = recordList.iterator()
        while (iterator.hasNext()) {
            // Compares with equals, so for a data-class record any record with an equal task
            // matches; only the first match is removed.
            if (record == iterator.next()) {
                iterator.remove()
                break
            }
        }
    }

    // 根据传来的redclass, 取出相应的record
    @Synchronized
    internal fun findRecord(clazz: Class<*>?): List<ITaskRecord<out ITask<*, *>>> {
        // A null class returns the live synchronized list itself, not a copy, so callers iterating
        // it must hold this list's lock.
        clazz ?: return recordList
        return arrayListOf<ITaskRecord<out ITask<*, *>>>().apply {
            recordList.forEach {
                // Exact class match: tasks whose class is a subclass of clazz are not returned.
                if (it.task.javaClass == clazz) {
                    add(it)
                }
            }
        }
    }

    // 判断该task是否存在于本列表中
    @Synchronized
    internal fun contains(task: ITask<*, *>?): Boolean {
        task ?: return false
        val record = recordList.find { it.task === task }
        return record != null
    }

    // 清除所有已结束(成功/失败/取消)的Record
    @Synchronized
    internal fun recycle() {
        val needClearRecordList = recordList.filter {
            LogUtil.log("recycle", "${it.task} ${it.task.status}")
            // The when must cover every status; finished records are collected first and removed
            // afterwards, so the list is not changed while it is being filtered.
            when (it.task.status) {
                ITask.TaskStatus.UnExecute -> { false }
                ITask.TaskStatus.Executing -> { false }
                ITask.TaskStatus.Success -> { true }
                ITask.TaskStatus.Fail -> { true }
                ITask.TaskStatus.Cancel -> { true }
            }
        }
        needClearRecordList.forEach {
            LogUtil.log("TaskRecorderProxy", "RecordList : $this 清除 ${it.task} 状态 ${it.task.status.javaClass.name}")
            removeRecord(it)
        }

        if (needClearRecordList.isNotEmpty()) {
            LogUtil.log("TaskRecorderProxy", "RecordList : $this 剩余请求数量${recordList.size}")
        }
    }


    internal abstract fun recycleRecordList()

    override fun toString(): String {
        return "$recorderTag"
    }

    inner class TaskListOperator(tag: String?): AbsTaskOperator(tag) {
        override fun cancelAll() {
            findAll().forEach {
                it.cancel()
            }
        }

        override fun findAll(): List<ITask<*, *>> {
            // Holds the list's lock while mapping, so the live list returned for a null class is
            // copied without concurrent changes.
            return synchronized(this@ITaskRecorderList) { findRecord(null).map { it.task } }
        }

        override fun <Task : ITask<*, *>> cancel(clazz: Class<Task>) {
            find(clazz).forEach {
                it.cancel()
            }
        }

        override fun <Task : ITask<*, *>> find(clazz: Class<Task>): List<Task> {
            return findRecord(clazz).mapNotNull {
                it.task as? Task
            }
        }

    }
}
