/*
 * Data-class record for one task, compared and hashed by that task.
 */
package com.evrario.lib.multithreading.recorder

import com.evrario.lib.multithreading.task.ITask

data class MultiThreadTaskRecord<Task : ITask<*, *>>(override val task: Task) : ITaskRecord<Task>
