package com.evrario.lib.sfdesign.dialog

/**
 * Placeholder image shown at the top of a dialog; height is in dp.
 */
data class HolderModel(val drawableRes: Int, val height: Float)
