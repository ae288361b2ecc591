/*
 * Type-level outcome: Fail exposes the SFPermissionType values that failed through failPermission.
 */
package com.evrario.lib.supportx.permission2

sealed class Result {
    object Success : Result()
    class Fail(failPermission: List<SFPermissionType>) : Result() {
        val failPermission = failPermission
    }
}
