/*
 * Fixed set of button styles, each giving a color value and whether the button is enabled; only
 * ButtonStatusDisable reports disabled.
 */
package com.evrario.lib.nxdesign.dialog

sealed class ButtonStatus {

    /**
     * Reads NXDialog.getThemeColor() on each call, so it follows later changes, unlike the fixed
     * resource ids below.
     */
    object ButtonStatusTheme : ButtonStatus() {
        override fun getColor(): Int = NXDialog.getThemeColor()
        override fun isButtonEnable(): Boolean = true
    }

    object ButtonStatusBlack: ButtonStatus(){

        override fun getColor(): Int = R.color.lib_nxd_dialog_black
        override fun isButtonEnable(): Boolean = true
    }

    object ButtonStatusGrey: ButtonStatus(){

        override fun getColor(): Int = R.color.lib_nxd_dialog_button_weak
        override fun isButtonEnable(): Boolean = true
    }


    object ButtonStatusDisable : ButtonStatus() {
        override fun getColor(): Int = R.color.lib_nxd_dialog_button_disable
        override fun isButtonEnable(): Boolean = false
    }

    object ButtonStatusWarning : ButtonStatus() {
        /**
         * Like ButtonStatusTheme, this reads from NXDialog on every call.
         */
        override fun getColor(): Int = NXDialog.getWarningColor()
        override fun isButtonEnable(): Boolean = true
    }

    /**
     * Black, Grey and Disable return color resource ids, while Theme and Warning return NXDialog's
     * current values.
     */
    abstract fun getColor(): Int
    abstract fun isButtonEnable(): Boolean
}
