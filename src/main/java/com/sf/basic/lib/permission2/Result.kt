/*
 * Outcome of a typed permission request: Success, or Fail listing the permission types that
 * failed.
 */
package com.sf.basic.lib.permission2

sealed class Result {
    object Success : Result()
    class Fail(val failPermission: List<SFPermissionType>) : Result()
}
