/*
 * ViewModel that receives owner lifecycle callbacks through the annotated IBaseViewModel methods,
 * keeps a Context until ON_DESTROY and collects Rx disposables that onCleared clears. Navigation
 * and event requests are posted onto a CommonEventLiveData that the view observes. getCommonEvent
 * creates that object lazily, but the start, back, postEvent and setValue methods read the field
 * directly, so getCommonEvent must have run first; only postEventNew goes through the getter.
 */
package com.elmelix.unite.arch.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.elmelix.unite.arch.base.event.CommonEventLiveData;
import com.elmelix.unite.arch.base.event.CommonEventRegistDispatcher;
import com.elmelix.unite.arch.base.inject.CommonEventEnum;
import com.elmelix.unite.arch.bus.event.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础的ViewModel，所有的ViewModel都继承该类
 */
public class BaseViewModel extends ViewModel
        implements IBaseViewModel, Consumer<Disposable> {
    public static final String ACTION_LOGOUT = "actionLogout";//退出
    public static final String ACTION_BACK = "actionBack";//返回
    public static final String KEY_ACTION = "keyAction";
    public SingleLiveEvent<String> showToast = new SingleLiveEvent<>();
    public SingleLiveEvent<String> showLoadingDialog = new SingleLiveEvent<>();


    /**
     * Set by bindLifecycleOwner, which the base activity and fragment call before adding this as
     * an observer.
     */
    private LifecycleOwner owner;
    protected Context context;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private CommonEventLiveData commonEvent;

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {


    }

    @Override
    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Dropping the context on ON_DESTROY keeps the view model from holding the destroyed
        // screen.
        if (null != context) {
            this.context = null;
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    /**
     * 绑定LifecycleOwner
     *
     * @param owner
     */
    @Override
    public void bindLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * 在内存中被释放
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added Disposable but keeps the container usable, so later
        // addSubscribe calls still work.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void accept(Disposable disposable) {
        addSubscribe(disposable);
    }

    public void addSubscribe(Disposable disposable) {
        // Recreates the container if it was ever set to null, so adding never throws.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public CommonEventLiveData getCommonEvent() {
        if (commonEvent == null) {
            commonEvent = new CommonEventLiveData();
        }
        return commonEvent;
    }

    /**
     * 注册通信监听器
     *
     * @param host
     * @param commonEventEnum
     */
    public void registerCommonEventObserver(Object host, CommonEventEnum commonEventEnum) {
        // Delegates to the dispatcher with this view model as the event source for the given host.
        CommonEventRegistDispatcher.registerCommonEvent(host, this, commonEventEnum);
    }


    /******************
     * Activity跳转方法
     ******************/


    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Intent intent) {
        // postValue hands the value to the main thread, so this can be called from any thread.
        commonEvent.startActivityEventByIntent.postValue(intent);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The map always has the CLASS key and has BUNDLE only when one is given;
        // startActivity(Foo.class) posts a map with just CLASS mapped to Foo.class.
        Map<String, Object> map = new HashMap<>();
        map.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            map.put(ParameterField.BUNDLE, bundle);
        }
        commonEvent.startActivityEvent.postValue(map);
    }

    public void startActivityWithFinish(Class<?> clz) {
        startActivityWithFinish(clz, null);
    }

    public void startActivityWithFinish(Intent intent) {
        commonEvent.startActivityEventByIntentWithFinish.postValue(intent);
    }

    public void startActivityWithFinish(Class<?> clz, Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        map.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            map.put(ParameterField.BUNDLE, bundle);
        }
        commonEvent.startActivityEventWithFinish.postValue(map);
    }

    /**
     * 触发onBackPressed
     */
    public void onBackPressed() {
        // call() fires the event with no payload.
        commonEvent.onBackPressedEvent.call();
    }

    public void postEvent(Bundle bundle) {
        // Any exception from posting is printed and logged, not rethrown.
        try {
            commonEvent.tranformEvent.postValue(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BaseViewModel", "BaseViewModel 事件发送异常!");
        }
    }

    public void postEventNew(Bundle bundle) {
        // Goes through the getters, so commonEvent is created if it does not exist yet.
        getCommonEvent().getTranformEvent().postValue(bundle);
    }

    public void setValue(Bundle bundle) {
        // setValue delivers synchronously and must be called on the main thread, unlike postEvent.
        commonEvent.tranformEvent.setValue(bundle);
    }

    /**
     * Keys for the map posted by the class-based start methods; the observing side must read the
     * same keys.
     */
    public static final class ParameterField {
        public static String CLASS = "CLASS";
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String BUNDLE = "BUNDLE";
    }
}
