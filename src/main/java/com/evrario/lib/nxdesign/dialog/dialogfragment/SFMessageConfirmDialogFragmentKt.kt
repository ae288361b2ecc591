/*
 * String constants for keys named for title, message, alignment and HTML.
 */
package com.evrario.lib.nxdesign.dialog.dialogfragment

const val K_TITLE = "k_title"
const val K_MESSAGE = "k_message"
const val K_ALIGNCENTER = "k_aligncenter"
const val K_ISHTML = "k_ishtml"
