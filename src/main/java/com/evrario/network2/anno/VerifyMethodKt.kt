@file:JvmName("VerifyMethodKt")

package com.evrario.network2.anno

import java.lang.reflect.Field

/**
 * 字段未标注 IgnoreVerify 时需要校验是否为空
 */
fun Field.isFieldNeedVerify(): Boolean = !isAnnotationPresent(IgnoreVerify::class.java)
