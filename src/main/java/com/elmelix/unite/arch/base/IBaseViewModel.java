package com.elmelix.unite.arch.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 所有ViewModel的基类，让ViewModel拥有LifecycleObserver生命周期的感知能力
 */

public interface IBaseViewModel extends LifecycleObserver {
    /**
     * 监听界面的所有生命周期事件
     *
     * @param owner
     * @param event
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner owner, Lifecycle.Event event);

    /**
     * 监听界面回调的生命周期
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    /**
     * 绑定owner对象的Context
     *
     * @param context
     */
    void bindContext(Context context);

    /**
     * 监听界面回调的生命周期
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    /**
     * 监听界面回调的生命周期
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    /**
     * 监听界面回调的生命周期
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    /**
     * 监听界面回调的生命周期
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    /**
     * 监听界面回调的生命周期
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);

    /**
     * 绑定自定义LifecycleOwner
     *
     * @param owner
     */
    void bindLifecycleOwner(LifecycleOwner owner);
}
