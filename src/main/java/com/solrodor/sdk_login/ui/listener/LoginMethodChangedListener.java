/*
 * Notified with an int for the newly chosen method when the login page switches login method.
 */
package com.solrodor.sdk_login.ui.listener;

/**
 * 登录页切换登录方式（账号、手机号、本机号码、丰声）
 */
public interface LoginMethodChangedListener {
    void onLoginMethodChanged(int loginMethod);
}
