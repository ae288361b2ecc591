/*
 * Five singleton task states; SFTask treats Success, Fail and Cancel as finished.
 */
package com.evrario.network2.task

sealed class TaskStatus {
    object Success : TaskStatus()
    object Fail : TaskStatus()
    object UnExecute : TaskStatus()
    object Executing : TaskStatus()
    object Cancel : TaskStatus()
}
