/*
 * Fragment counterpart of the base activity: onCreateView inflates the binding, onViewCreated runs
 * injection and the init hook chain, and onDestroyView unbinds both the binding and all tracked
 * view models. Loading-dialog calls are forwarded to the host when it is a BaseActivity, and a
 * LiveDataBus observer drives them the same way. Subclasses must provide the layout id, initParam,
 * initData and initEvent, plus initViewObservable and eventOccur from IBaseView.
 */
package com.elmelix.unite.arch.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elmelix.unite.arch.LiveDataBus;
import com.elmelix.unite.arch.base.inject.ILifecycleOwner;
import com.elmelix.unite.arch.base.inject.VMInjector;
import com.elmelix.unite.comui.widget.watermark.WaterMarkUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashSet;

/**
 * 基础Fragment，所有的Fragment都要继承，支持MVVM
 */
public abstract class BaseFragment<V extends ViewDataBinding>
        extends RxFragment implements IBaseView, ILifecycleOwner {
    protected V binding;
    //ViewModel的集合，方便统一解绑管理，防止内存泄漏
    private HashSet<BaseViewModel> viewModels = new HashSet<>();
    /**
     * Wall-clock milliseconds of the latest attach; stays 0 until onAttach runs.
     */
    protected long onAttachTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
        // View models are unbound when the view is destroyed, not when the fragment is, so the
        // next onViewCreated must inject and bind them again.
        unbindViewModel();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks run here rather than in onCreate, so binding and the root view already exist for
        // every hook in this chain.
        initParam();
        try {
            //支持使用Annotation自动注入初始化ViewModel
            VMInjector.inject(this, supportSuperVM());
        } catch (Exception e) {
            // A failed injection is logged at verbose level and swallowed; the init chain still
            // runs.
            Log.v("AndroidTest", "error:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        bindingViewModel();
        initBaseObservable();
        initViewObservable();
        // Unlike the activity, initView runs after the observers are registered here.
        initView();
        initData();
        initEvent();
        initWaterMark(view);
        initGuide();
    }

    protected void initGuide() {

    }

    private void initWaterMark(View view) {
        // Casts the root view to ViewGroup, so a layout whose root is not a ViewGroup throws here.
        WaterMarkUtil.initWaterMarkFragment(getActivity(), (ViewGroup) view, showWaterMark(), getWaterMarkContent());
    }

    protected boolean showWaterMark() {
        return false;
    }

    protected String getWaterMarkContent() {
        return "";
    }


    /**
     * 支持超类ViewModel注解
     *
     * @return
     */
    protected boolean supportSuperVM() {
        return false;
    }

    /**
     * 绑定ViewModel
     */
    @Override
    public <T extends BaseViewModel> void bindViewModel(T viewModel) {
        if (null != viewModel) {
            viewModel.bindLifecycleOwner(this);
        }
        //把viewModel加入到集合中，便于统一进行解绑管理，防止内存泄漏
        viewModels.add(viewModel);
        // Observes the fragment's lifecycle, not its view's, while removal happens in
        // onDestroyView.
        getLifecycle().addObserver(viewModel);
    }

    /**
     * 解除ViewModel的绑定
     */
    @Override
    public void unbindViewModel() {
        if (viewModels.isEmpty()) {
            return;
        }
        //取消注册生命周期监听，防止内存泄漏
        for (BaseViewModel model : viewModels) {
            getLifecycle().removeObserver(model);
        }
        viewModels.clear();
    }


    /**
     * 支持通过空参数的方式启动Activity
     *
     * @param clz 类
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    /**
     * 支持通过带有Bundle参数的方式启动Activity
     *
     * @param clz    类
     * @param bundle 数据
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    /**
     * 初始化参数
     */
    @Override
    public abstract void initParam();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化后的一些事件
     */
    public abstract void initEvent();

    /**
     * 初始化view
     */
    protected void initView() {
    }

    protected void bindingViewModel() {
    }

    public void initBaseObservable() {
        // The fragment itself is the owner, so this observation follows the fragment lifecycle
        // rather than the view lifecycle.
        LiveDataBus.observeLoadingDialog(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.isEmpty(s)) {
                    dismissProgress();
                } else {
                    showProgress(s);
                }
            }
        });
    }

    protected void showProgress(String message) {
        FragmentActivity activity = getActivity();
        // With no host or a host that is not a BaseActivity the call does nothing, so the dialog
        // always belongs to the activity.
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(message);
        }
    }

    protected void refreshLoadingPrompt(String progressTxt) {
        FragmentActivity activity = getActivity();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).refreshLoadingPrompt(progressTxt);
        }
    }

    protected void dismissProgress() {
        FragmentActivity activity = getActivity();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissProgress();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility changes are only logged; subclasses override to react.
        Log.v("AndroidTest", "class:" + this.getClass().getSimpleName() + ", hidden:" + hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("AndroidTest", "class:" + this.getClass().getSimpleName() + ":::onResume");
    }
}
