/*
 * Tells whether a user id is numeric or free text; UnifiedLoginUserIdConfig defaults to NUMBER.
 */
package com.solrodor.base.unifiedlogin.core

enum class UnifiedLoginUserIdType {
    NUMBER, STRING
}
