/*
 * Two singleton confirmation outcomes, so a when over them can be exhaustive.
 */
package com.evrario.lib.nxdesign.dialog

sealed class EnumConfirmResult{

    object CONFIRM : EnumConfirmResult()

    object CANCEL : EnumConfirmResult()

}
