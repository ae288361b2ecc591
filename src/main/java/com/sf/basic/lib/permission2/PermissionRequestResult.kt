/*
 * Outcome of a raw-permission request: Success, or Fail carrying both the granted and denied
 * lists.
 */
package com.sf.basic.lib.permission2

sealed class PermissionRequestResult {
    object Success : PermissionRequestResult()
    class Fail(val grantedList: List<String>, val deniedList: List<String>) : PermissionRequestResult()
}
