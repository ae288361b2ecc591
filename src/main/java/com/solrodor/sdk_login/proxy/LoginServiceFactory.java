/*
 * Lazily creates and caches one implementation per service interface, keyed by its Class. Only
 * LoginService is known, and it maps to LoginServiceImpl. The method is synchronized, so
 * concurrent first calls still create a single instance. Any other class throws
 * IllegalArgumentException on every call, since nothing is cached for it.
 */
package com.solrodor.sdk_login.proxy;

import com.solrodor.sdk_login.service.LoginService;
import com.solrodor.sdk_login.service.impl.LoginServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * LoginClient 背后的实现表：每个接口一个进程内单例，登录状态（监听、初始化配置）在各页面间共享
 */
public class LoginServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private LoginServiceFactory() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getServiceIml(Class<T> service) {
        Object impl = SERVICES.get(service);
        if (impl == null) {
            if (service == LoginService.class) {
                impl = new LoginServiceImpl();
            } else {
                throw new IllegalArgumentException("no implementation for " + service.getName());
            }
            SERVICES.put(service, impl);
        }
        return (T) impl;
    }
}
