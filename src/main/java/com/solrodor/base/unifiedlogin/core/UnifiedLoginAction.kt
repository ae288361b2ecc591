/*
 * Pairs a label with a click handler that receives the clicked View.
 */
package com.solrodor.base.unifiedlogin.core

import android.view.View

data class UnifiedLoginAction (
    val label: String,
    val onClick: (View) -> Unit,
)
