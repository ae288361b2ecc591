/*
 * Annotation marking a task class's execution mode; leaving out the argument gives Normal.
 */
package com.evrario.lib.multithreading.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 任务执行模式
 * 注意：只读取任务类上的该注解
 */
@Target(
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE
)
/**
 * Runtime retention lets getTaskTypeValue read it by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TaskExecuteMode(
    val type: ExecuteMode = ExecuteMode.Normal
)
