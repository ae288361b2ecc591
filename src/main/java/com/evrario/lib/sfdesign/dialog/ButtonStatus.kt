/*
 * Each status object gives a dialog button its colour and whether it takes clicks; only
 * ButtonStatusDisable turns clicks off. Theme and Warning prefer a colour held by SFDialog and
 * fall back when it is null.
 */
package com.evrario.lib.sfdesign.dialog

import android.content.Context
import com.evrario.lib.sfdesign.styles.getColorRes
import com.evrario.lib.sfdesign.styles.sfd

sealed class ButtonStatus {

    /**
     * SFDialog's theme colour when init set one, else the theme's brand colour.
     */
    object ButtonStatusTheme : ButtonStatus() {
        /**
         * With no colour from SFDialog, the brand attribute of the context's theme is looked up,
         * lib_sfd_dialog_theme being the default handed to getColorRes.
         */
        override fun getColor(context: Context): Int = SFDialog.getThemeColor()
            ?: context.theme.sfd.getColorRes(R.attr.lib_sfd_color_brand_normal, R.color.lib_sfd_dialog_theme)
        override fun isButtonEnable(): Boolean = true
    }

    object ButtonStatusBlack : ButtonStatus() {
        override fun getColor(context: Context): Int = R.color.lib_sfd_dialog_black
        override fun isButtonEnable(): Boolean = true
    }

    object ButtonStatusGrey : ButtonStatus() {
        override fun getColor(context: Context): Int = R.color.lib_sfd_dialog_button_weak
        override fun isButtonEnable(): Boolean = true
    }

    object ButtonStatusDisable : ButtonStatus() {
        override fun getColor(context: Context): Int = R.color.lib_sfd_dialog_button_disable
        override fun isButtonEnable(): Boolean = false
    }

    object ButtonStatusWarning : ButtonStatus() {
        /**
         * A non-null SFDialog.warningColor takes precedence over the red resource.
         */
        override fun getColor(context: Context): Int = SFDialog.warningColor ?: R.color.lib_sfd_dialog_red
        override fun isButtonEnable(): Boolean = true
    }

    /**
     * A color resource id.
     */
    abstract fun getColor(context: Context): Int
    abstract fun isButtonEnable(): Boolean
}
