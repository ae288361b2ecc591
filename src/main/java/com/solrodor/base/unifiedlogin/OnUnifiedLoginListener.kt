/*
 * Receives a login outcome: an activity, login type and data on success, or the type and a message
 * on failure.
 */
package com.solrodor.base.unifiedlogin

import android.app.Activity

import com.solrodor.base.unifiedlogin.core.UnifiedLoginData

interface OnUnifiedLoginListener {
    fun onLoginSuccess(activity: Activity, loginType: Int, data: UnifiedLoginData)
    fun onLoginFail(loginType: Int, message: String)
}
