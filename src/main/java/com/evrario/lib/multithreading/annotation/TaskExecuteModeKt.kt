/*
 * Looks up a class's TaskExecuteMode by reflection and returns null when the annotation is absent.
 */
@file:JvmName("TaskExecuteModeKt")

package com.evrario.lib.multithreading.annotation

private fun Class<*>.isTaskTypePresent() = this.isAnnotationPresent(TaskExecuteMode::class.java)

fun Class<*>.getTaskTypeValue(): ExecuteMode? =
    if (this.isTaskTypePresent()) this.getAnnotation(TaskExecuteMode::class.java).type else null
