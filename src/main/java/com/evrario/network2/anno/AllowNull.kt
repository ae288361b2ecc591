/*
 * Deprecated runtime marker for fields; the message points to IgnoreVerify, which makes
 * isFieldNeedVerify return false for a field.
 */
package com.evrario.network2.anno

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@Deprecated(message = "use annotation com.evrario.network2.anno.IgnoreVerify instead")//可以使用 com.evrario.network2.anno.IgnoreVerify 跳过检测字段是否为空
annotation class AllowNull
