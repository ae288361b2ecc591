/*
 * Contract for builders whose build method yields a DialogFragment.
 */
package com.evrario.lib.nxdesign.dialog

import androidx.fragment.app.DialogFragment

abstract class NXDialogBaseBuilder {
    abstract fun build():DialogFragment

}
