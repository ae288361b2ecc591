/*
 * Fills VMInject-annotated fields of an Activity or Fragment with ViewModels taken from that
 * host's ViewModelProvider. innerInject gathers declared fields from the host's class, and with
 * lookUpTree also from its superclasses up to BaseActivity, BaseFragment or Object. For each
 * annotated field it sets the value, optionally binds it to the host lifecycle, gives it the host
 * activity as context, and registers the requested common events. The public overloads only choose
 * lookUpTree, which defaults to false.
 */
package com.elmelix.unite.arch.base.inject;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.elmelix.unite.arch.base.BaseActivity;
import com.elmelix.unite.arch.base.BaseFragment;
import com.elmelix.unite.arch.base.BaseViewModel;
import com.elmelix.unite.arch.base.IBaseViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VMInjector {

    public static void inject(FragmentActivity activity) throws Exception {
        innerInject(activity, false);
    }

    public static void inject(FragmentActivity activity, boolean lookUpTree) throws Exception {
        innerInject(activity, lookUpTree);
    }

    public static void inject(Fragment fragment) throws Exception {
        innerInject(fragment, false);
    }

    public static void inject(Fragment fragment, boolean lookUpTree) throws Exception {
        innerInject(fragment, lookUpTree);
    }

    private static void innerInject(Object host, boolean lookUpTree) throws Exception {

        // Hosts that are neither a FragmentActivity nor a Fragment are ignored, since no
        // ViewModelProvider could be built for them.
        if (!(host instanceof FragmentActivity) && !(host instanceof Fragment)) {
            return;
        }

        List<Field> fields = new ArrayList<>();

        Class<?> clazz = host.getClass();
        // Names are compared so that the walk stops before reading fields of the base classes;
        // fields declared in BaseActivity or BaseFragment themselves are never injected.
        while (clazz != null && !BaseActivity.class.getName().equals(clazz.getName())
                && !BaseFragment.class.getName().equals(clazz.getName()) &&
                !Object.class.getName().equals(clazz.getName())) {

            Log.d("VMInjector","clazz: " + clazz );

            try {
                Field[] declaredFilleds = clazz.getDeclaredFields();
                if (declaredFilleds.length > 0) {
                    fields.addAll(Arrays.asList(declaredFilleds));
                }
            } catch (Throwable e) {
            }

            clazz = clazz.getSuperclass();
            // Without lookUpTree only the host's concrete class is scanned; for example, an
            // annotated field declared in its parent class is skipped.
            if (!lookUpTree) {
                break;
            }
        }

        Log.d("VMInjector","fields: " + fields);

        if (fields.isEmpty()) return;
        for (Field field : fields) {
            VMInject inject = field.getAnnotation(VMInject.class);
            if (inject == null) continue;

            // Lets field.set reach private or protected fields, which would otherwise throw
            // IllegalAccessException.
            field.setAccessible(true);


            // The field's declared type is the class requested from the provider, so two fields of
            // the same type and key on one host receive the same instance.
            ViewModel viewModel = getViewModelProvider(inject.key(), host, field.getType());
            field.set(host, viewModel);

            // The field is assigned first, so the instance is already in place when lifecycle
            // binding, context binding and event registration run.
            bindLifecycle(viewModel, host, inject.lifecycle());
            bindContext(viewModel,host);

            registerCommonEvent(viewModel, host, inject.registerCommonEvent());
        }
    }

    private static ViewModel getViewModelProvider(String key, Object host, Class target) {
        ViewModelProvider viewModelProvider = null;
        if (host instanceof FragmentActivity) {
            viewModelProvider = ViewModelProviders.of((FragmentActivity) host);
        } else if (host instanceof Fragment) {
            viewModelProvider = ViewModelProviders.of((Fragment) host);
        }

        // An empty key, the annotation default, falls back to the provider's default key for that
        // class.
        if (TextUtils.isEmpty(key)) {
            return viewModelProvider.get(target);
        }

        return viewModelProvider.get(key,target);
    }

    private static void bindLifecycle(ViewModel viewModel, Object host, boolean lifecycle) {

        if (!lifecycle || !(viewModel instanceof BaseViewModel)) return;


        // A host implementing ILifecycleOwner does the binding itself; other LifecycleOwner hosts
        // add the view model directly as an observer.
        if (host instanceof ILifecycleOwner) {//自定义的Fragment, Activity时，支持限制生命周期
            ((ILifecycleOwner) host).bindViewModel((BaseViewModel) viewModel);
        } else if (host instanceof LifecycleOwner) {//有些Fragment继承至官方Fragment,没有给到BaseFragment使用
            ((LifecycleOwner) host).getLifecycle().addObserver((LifecycleObserver) viewModel);
        }
    }

    /**
     * 绑定ViewModel的Context实现
     */
    private static void bindContext(ViewModel viewModel, Object host) {

        if (!(viewModel instanceof IBaseViewModel)) return;

        if (host instanceof Activity) {
            ((IBaseViewModel)viewModel).bindContext((Activity) host);
        } else if (host instanceof Fragment){
            ((IBaseViewModel)viewModel).bindContext(((Fragment)host).getActivity());
        }

    }

    /**
     * 注册事件
     */
    private static void registerCommonEvent(ViewModel viewModel, Object host, CommonEventEnum registerCommonEvent) {
        if (registerCommonEvent == CommonEventEnum.none) return;

        // Registration is skipped unless the host is a LifecycleOwner and the view model is a
        // BaseViewModel.
        if (!(host instanceof LifecycleOwner) || !(viewModel instanceof BaseViewModel)) return;

        ((BaseViewModel)viewModel).registerCommonEventObserver(host, registerCommonEvent);

    }

}
