/*
 * Outcome of a raw-string permission request: Success carries nothing, while Fail splits the
 * requested permissions into granted and denied lists.
 */
package com.evrario.lib.supportx.permission2

sealed class PermissionRequestResult {
    object Success : PermissionRequestResult()
    class Fail(
        /**
         * 已授权的权限
         */
        val grantedList: List<String>,
        /**
         * 未授权的权限
         */
        val deniedList: List<String>,
    ) : PermissionRequestResult()
}
