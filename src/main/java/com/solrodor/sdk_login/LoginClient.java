/*
 * Static entry point: getService passes the requested interface type to LoginServiceFactory and
 * returns the instance it supplies.
 */
package com.solrodor.sdk_login;

import com.solrodor.sdk_login.proxy.LoginServiceFactory;

/**
 * 请使用LoginClient创建LoginService，
 * 请勿手动创建LoginService
 */
public class LoginClient {
    private LoginClient() {
    }

    public static <T> T getService(Class<T> service) {
        return LoginServiceFactory.getServiceIml(service);
    }
}
