/*
 * Single shared entry point for routing a call to a named module. Each public method validates the
 * module name and the RouterBean's action, then builds an SFPR carrying the action, the bean and
 * the bean's context if present. The call then runs synchronously or asynchronously. The
 * synchronous path returns the PRResult itself. The asynchronous paths return the call id produced
 * by SFPR, and report a failed validation by returning an empty string instead of an error result.
 */
package com.elmelix.route;

import com.sf.pr.core.component.IComponentCallback;
import com.sf.pr.core.component.PRResult;
import com.sf.pr.core.component.SFPR;
import com.sf.pr.core.component.remote.RouterBean;
import com.elmelix.unite.comui.utils.StringUtils;

/**
 * 路由跳转工具类
 */


public class ComponentRouterHelper {

    /**
     * 同步调用
     */
    private static final int SYNC = 1;

    /**
     * 异步调用
     */
    private static final int ASYNC = 2;

    /**
     * 异步回调
     */
    private static final int ASYNC_CALLBACK = 3;

    /**
     * 异步且回调在主线程
     */
    private static final int ASYNC_MAIN_CALLBACK = 4;

    /**
     * The holder class creates the single instance lazily and thread-safely on the first
     * getInstance call, through JVM class initialization.
     */
    private static class SingletonHolder {
        private static final ComponentRouterHelper INSTANCE = new ComponentRouterHelper();
    }

    public static ComponentRouterHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 同步调用
     *
     * @param moduleName 模块名称（componentClass名称）
     * @param bean       传入参数Bean
     * @return 返回调用结果
     */
    public PRResult call(String moduleName, RouterBean bean) {
        return onCall(moduleName, bean, SYNC);
    }


    /**
     * 异步调用
     *
     * @param moduleName 模块名称（componentClass名称）
     * @param bean       传入参数Bean
     * @return 调用id，参数校验失败时为空串
     */
    public String callAsync(String moduleName, RouterBean bean) {
        return onCall(moduleName, bean, ASYNC, null);
    }

    /**
     * 异步且带回调
     *
     * @param moduleName        模块名称（componentClass名称）
     * @param bean              传入参数Bean
     * @param iComponentCallback 回调接口
     * @return 调用id，参数校验失败时为空串
     */
    public String callAsync(String moduleName, RouterBean bean
            , IComponentCallback iComponentCallback) {
        return onCall(moduleName, bean, ASYNC_CALLBACK, iComponentCallback);
    }


    /**
     * 异步且带回调（回调在主线程）
     *
     * @param moduleName        模块名称（componentClass名称）
     * @param bean              传入参数Bean
     * @param iComponentCallback 回调接口
     * @return 调用id，参数校验失败时为空串
     */
    public String callAsyncCallbackOnMainThread(String moduleName
            , RouterBean bean, IComponentCallback iComponentCallback) {
        return onCall(moduleName, bean, ASYNC_MAIN_CALLBACK, iComponentCallback);
    }

    /**
     * The call is valid only when moduleName is not blank, bean is non-null and its action is not
     * blank, as judged by StringUtils.isBlank. The null check runs before bean.getAction(), so a
     * null bean does not throw here.
     */
    private boolean validate(String moduleName, RouterBean bean) {
        return !(StringUtils.isBlank(moduleName) || null == bean || StringUtils.isBlank(bean
                .getAction()));
    }

    private PRResult onCall(String moduleName, RouterBean bean, int callType) {

        if (!validate(moduleName, bean)) {
            // A failed check yields an error PRResult rather than an exception, so callers must
            // inspect the result.
            return PRResult.error(" action or bean or module name is null , plz check !");
        }

        SFPR sfpr = generateBuilder(moduleName, bean);
        return callType == SYNC ? sfpr.call() : PRResult.success();
    }

    private String onCall(String moduleName, RouterBean bean, int callType
            , IComponentCallback iComponentCallback) {

        if (!validate(moduleName, bean)) {
            return "";
        }

        SFPR sfpr = generateBuilder(moduleName, bean);

        // Starts empty, so an unmatched callType also returns an empty id, the same value a failed
        // validation gives.
        String callId = "";
        switch (callType) {
            case ASYNC:
                callId = sfpr.callAsync();
                break;
            case ASYNC_CALLBACK:
                callId = sfpr.callAsync(iComponentCallback);
                break;
            case ASYNC_MAIN_CALLBACK:
                callId = sfpr.callAsyncCallbackOnMainThread(iComponentCallback);
                break;
            default:
                break;
        }

        return callId;
    }

    private SFPR generateBuilder(String moduleName, RouterBean bean) {

        SFPR.Builder sfprBuilder =
                SFPR.obtainBuilder(moduleName)
                        .setActionName(bean.getAction())
                        .setRouterBean(bean);

        // Context is applied only when the bean carries one; otherwise setContext is not called at
        // all.
        if (null != bean.getContext()) {
            sfprBuilder.setContext(bean.getContext());
        }

        return sfprBuilder.build();
    }
}
