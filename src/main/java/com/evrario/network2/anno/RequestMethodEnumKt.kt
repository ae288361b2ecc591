/*
 * Resolves a class's request style from its RequestMethod annotation, including one inherited from
 * a superclass, returning POST when none.
 */
@file:JvmName("RequestMethodEnumKt")

package com.evrario.network2.anno

fun getRequestMethodValue(clazz: Class<*>): RequestMethodEnum {
    return if (isRequestMethodPresent(clazz)) clazz.getAnnotation(RequestMethod::class.java).requestMethod else RequestMethodEnum.POST
}

private fun isRequestMethodPresent(clazz: Class<*>): Boolean = clazz.isAnnotationPresent(RequestMethod::class.java)
