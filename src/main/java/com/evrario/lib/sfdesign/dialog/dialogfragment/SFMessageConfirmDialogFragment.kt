package com.evrario.lib.sfdesign.dialog.dialogfragment

/**
 * Key strings for the title, message and two flags; each value must stay distinct.
 */
const val K_TITLE = "k_title"

const val K_MESSAGE = "k_message"

const val K_ISHTML = "k_ishtml"

const val K_ALIGNCENTER = "k_aligncenter"
