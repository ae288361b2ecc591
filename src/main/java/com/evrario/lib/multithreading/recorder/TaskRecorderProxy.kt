/*
 * Global registry of recorder lists, one per tag, where a null tag is used for lists tied to no
 * lifecycle. A list must be created with createRecordList or createRecordListByViewModel before
 * add can store records under its tag. Each add also prunes finished records of the null-tag list
 * and drops tagged lists whose observer has marked them recyclable. The operator searches and
 * cancels tasks across every registered list.
 */
package com.evrario.lib.multithreading.recorder

import androidx.fragment.app.FragmentManager
import com.evrario.lib.multithreading.recorder.operator.AbsTaskOperator
import com.evrario.lib.multithreading.recorder.viewmodel.AbsObserveViewModel
import com.evrario.lib.multithreading.task.ITask
import com.evrario.lib.multithreading.task.cancel
import java.util.Collections

object TaskRecorderProxy {

    const val TAG = "TaskRecorderProxy"
    private val recordLists: MutableList<ITaskRecorderList> =
            Collections.synchronizedList(mutableListOf())

    internal val operator: AbsTaskOperator = TaskProxyOperator()

    @Synchronized
    internal fun <Task : ITask<*, *>> add(tag: String?, record: ITaskRecord<Task>) {
        // If no list exists for the tag the record is stored nowhere; the target list prunes its
        // own finished records inside addRecord.
        findRecorderList(tag)?.addRecord(record)
        recycle()
    }


    @Synchronized
    internal fun createRecordList(tag: String?, fragmentManager: FragmentManager? = null): ITaskRecorderList {
        val parent = findRecorderList(tag)
        // 若该tag的RecordList不存在则新建, 否则复用已有的RecordList
        val list = if (parent == null) {
            ViewControlTaskRecorderList(tag, fragmentManager)
        } else {
            parent
        }.apply {
            (this as? ViewControlTaskRecorderList)?.setFragmentManager(fragmentManager)
        }
        // Only a newly created list is registered; a reused list gets the new fragment manager,
        // e.g. a second call with tag "A" returns the first list holding the latest manager.
        if (parent == null) recordLists.add(list)
        return list
    }


    @Synchronized
    internal fun createRecordListByViewModel(tag: String?, viewModel: AbsObserveViewModel? = null): ITaskRecorderList {
        val parent = findRecorderList(tag)
        // 若该tag的RecordList不存在则新建, 否则复用已有的RecordList
        val list = if (parent == null) {
            ViewModelTaskRecorderList(tag)
        } else {
            parent
        }.apply {
            (this as ViewModelTaskRecorderList).setViewModel(viewModel)
        }
        if (parent == null) recordLists.add(list)
        return list
    }

    // 根据传来的redclass, 取出相应的record
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    internal fun findRecord(clazz: Class<*>?): List<ITaskRecord<ITask<*, *>>> {
        return arrayListOf<ITaskRecord<ITask<*, *>>>().apply {
            recordLists.forEach {
                val needAddRecords = it.findRecord(clazz)
                // Results are concatenated in list registration order; a null class collects every
                // record of every list.
                addAll(needAddRecords as List<ITaskRecord<ITask<*, *>>>)
            }
        }
    }

    // 该task存在与哪个RecordList中
    @Synchronized
    internal fun findRecorderList(task: ITask<*, *>?): ITaskRecorderList {
        val recorderList: ITaskRecorderList? = recordLists.find { it.contains(task) }
        // A task found in no list maps to the null-tag list, which is created and registered on
        // first use.
        return recorderList ?: createRecordList(null)
    }



    // 根据tag, 取出相应的RecordList
    @Synchronized
    internal fun findRecorderList(tag: String?): ITaskRecorderList? {
        return recordLists.find {
            // Tags are compared by equality, and a null tag matches the list registered with a
            // null tag.
            it.recorderTag == tag
        }
    }

    // 清除默认RecordList中已结束的Record, 并移除可回收的RecordList
    @Synchronized
    private fun recycle() {
        // The cast selects the String overload of findRecorderList; other lists are pruned only by
        // their own addRecord.
        findRecorderList(null as? String)?.recycle()
        // Lists marked recyclable stay registered until the next add triggers this pass; null-tag
        // lists are never removed here.
        recordLists.filter {
            it.recorderTag != null && it.couldRecycle
        }.forEach {
            // 可回收时,删除该tag的ObserverFragment和相应observer
            if (it.couldRecycle) {
                it.recycleRecordList()

                val iterator = recordLists.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() == it) {
                        iterator.remove()
                        break
                    }
                }
            }
        }
    }

    class TaskProxyOperator: AbsTaskOperator() {
        override fun cancelAll() {
            findAll().forEach {
                it.cancel()
            }
        }

        override fun findAll(): List<ITask<*, *>> {
            return findRecord(null).map { it.task }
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
