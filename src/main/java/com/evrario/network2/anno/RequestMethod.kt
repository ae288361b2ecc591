/*
 * Class-level runtime annotation choosing a class's request style; getRequestMethodValue reads it
 * and falls back to POST when absent.
 */
package com.evrario.network2.anno

import java.lang.annotation.Inherited
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Inherited //父类有此注解，子类可继承
annotation class RequestMethod(val requestMethod: RequestMethodEnum = RequestMethodEnum.POST)
