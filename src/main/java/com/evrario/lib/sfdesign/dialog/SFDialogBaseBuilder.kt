/*
 * Common base whose subclasses each produce a DialogFragment through build.
 */
package com.evrario.lib.sfdesign.dialog

import androidx.fragment.app.DialogFragment

abstract class SFDialogBaseBuilder {
    abstract fun build(): DialogFragment
}
