/*
 * Wraps one task so recorder lists can hold and query it.
 */
package com.evrario.lib.multithreading.recorder

import com.evrario.lib.multithreading.task.ITask

interface ITaskRecord<Task : ITask<*, *>> {
    val task: Task
}
