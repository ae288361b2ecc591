/*
 * Holds the file-level default text size for dialog buttons.
 */
@file:JvmName("SFDialogKt")

package com.evrario.lib.sfdesign.dialog

const val defaultButtonTextSize = 16f
