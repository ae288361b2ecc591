/*
 * Maps raw permission strings to display lines, which the deny dialogs deduplicate before listing.
 */
package com.evrario.lib.supportx.permission2

import android.content.Context

interface IPermissionTranslator {
    fun translate(context: Context, permissions: List<String>): List<String>
}
