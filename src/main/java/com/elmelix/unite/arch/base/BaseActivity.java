/*
 * Abstract base activity for data-binding MVVM screens: onCreate runs initParam, view-model
 * injection, layout binding, status-bar setup and then a fixed chain of overridable hooks, ending
 * with optional watermark, screenshot listening and swipe-back support. View models passed to
 * bindViewModel are kept in a set and removed as lifecycle observers in onDestroy. A loading
 * dialog is driven by a LiveDataBus observer or by direct showProgress and dismissProgress calls,
 * with at most one dialog held at a time. Subclasses must supply initContentView, plus initData
 * and eventOccur from IBaseView, which are not implemented here.
 */
package com.elmelix.unite.arch.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.elmelix.delegate.DelegateCollect;
import com.elmelix.unite.arch.LiveDataBus;
import com.elmelix.unite.arch.base.inject.ILifecycleOwner;
import com.elmelix.unite.arch.base.inject.VMInjector;
import com.elmelix.unite.comui.utils.StatusBarUtil;
import com.elmelix.unite.comui.utils.StatusBarUtils;
import com.elmelix.unite.comui.widget.dialog.CommDialogPrompt;
import com.elmelix.unite.comui.widget.screenshot.ScreenShotDelegate;
import com.elmelix.unite.comui.widget.swipeback.SwipeBackActivityBase;
import com.elmelix.unite.comui.widget.swipeback.SwipeBackActivityHelper;
import com.elmelix.unite.comui.widget.swipeback.SwipeBackLayout;
import com.elmelix.unite.comui.widget.watermark.WaterMarkUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashSet;

/**
 * 基础Activity，所有的Activity都要继承，支持MVVM
 */
public abstract class BaseActivity<V extends ViewDataBinding>
        extends RxAppCompatActivity implements IBaseView, ILifecycleOwner, SwipeBackActivityBase {
    /**
     * Set in onCreate from the layout id returned by initContentView; null before that and during
     * initParam.
     */
    protected V binding;

    //ViewModel的集合
    private HashSet<BaseViewModel> viewModels = new HashSet<>();
    /**
     * Holds only the latest dialog, because each showProgress dismisses the previous one before
     * replacing this field.
     */
    private CommDialogPrompt dialogPrompt;
    private ScreenShotDelegate screenShotDelegate;
    /**
     * Stays null unless supportSwipeBack() returns true, so the three swipe-back methods below
     * need that override before they are called.
     */
    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before injection and setContentView, so binding and injected view models are not
        // yet available here.
        initParam();
        // An injection failure is only printed, and creation continues with whatever view models
        // were set before the exception.
        try {
            //支持使用Annotation自动注入初始化ViewModel
            VMInjector.inject(this, supportSuperVM());
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));

        // The status bar is made transparent with dark icons off; subclasses can restyle in
        // initView, which runs right after.
        StatusBarUtils.setBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setStatusBarIconColor(this, false);
        initView();

        StatusBarUtil.initStatusHeight(this);
        // bindingViewModel runs after initView and before any observers, so the observers set up
        // next can rely on bound view models.
        bindingViewModel();
        initBaseObservable();
        initViewObservable();
        initData();
        initEvent();
        initWaterMark();
        initScreenShot();
        // Created last in onCreate so onPostCreate, which Android calls after onCreate, finds the
        // helper ready.
        initSwipeBackSupport();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The null check guards against supportSwipeBack() flipping from false to true between
        // onCreate and onPostCreate.
        if (supportSwipeBack() && swipeBackHelper != null) {
            swipeBackHelper.onPostCreate();
        }
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }

    private void initSwipeBackSupport() {
        if (supportSwipeBack()) {
            swipeBackHelper = new SwipeBackActivityHelper(this);
            swipeBackHelper.onActivityCreate();
        }
    }

    private void initScreenShot() {
        // The config string decides which devices get screenshot listening: it must be non-empty
        // and either contain Build.MODEL as a substring or equal "AllDevice" ignoring case.
        String screenShotDevice = DelegateCollect.getInstance().getOpsForValue()
                .getStringForKey("ScreenShotDevice");
        if (openScreenShot() && !TextUtils.isEmpty(screenShotDevice)
                && (screenShotDevice.contains(Build.MODEL)
                || "AllDevice".equalsIgnoreCase(screenShotDevice))) {
            // Created only when all three conditions hold; otherwise the field stays null and
            // onResume, onPause and onDestroy skip it.
            screenShotDelegate = new ScreenShotDelegate(this);
        }
    }

    protected void initWaterMark() {
        // Uses the three overridable hooks below, so subclasses change the watermark by overriding
        // them, not this method.
        WaterMarkUtil.initWaterMarkActivity(this, showWaterMark(), getWaterMarkIndex(), getWaterMarkContent());
    }

    protected int getWaterMarkIndex() {
        // ViewGroup.LayoutParams.MATCH_PARENT is the constant -1, passed as the default index
        // argument.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected String getWaterMarkContent() {
        return "";
    }

    public void initBaseObservable() {
        // This activity is the observer's owner, so the subscription follows its lifecycle; a null
        // or empty message hides the dialog and any other text shows it.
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

    public void showProgress(String message) {
        // Skipped while finishing, so no dialog is attached to a closing window.
        if (!this.isFinishing()) {
            dismissProgress();
            dialogPrompt = new CommDialogPrompt(BaseActivity.this);
            dialogPrompt.showProgress(message);
        }
    }

    public void showProgress(String message, float progress) {
        if (!this.isFinishing()) {
            dismissProgress();
            dialogPrompt = new CommDialogPrompt(BaseActivity.this);
            dialogPrompt.showProgress(message, progress);
        }
    }

    /**
     * Only updates an existing dialog; with no dialog shown it does nothing.
     */
    protected void refreshLoadingPrompt(String progressTxt) {
        if (!this.isFinishing() && dialogPrompt != null) {
            dialogPrompt.refreshLoadingPrompt(progressTxt);
        }
    }

    public void dismissProgress() {
        // The field is cleared only when the dialog reports it is showing; a dialog that is not
        // showing stays referenced until the next showProgress replaces it.
        if (dialogPrompt != null && dialogPrompt.isProgressShow()) {
            dialogPrompt.dismissProgress();
            dialogPrompt = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除所有VM的绑定
        unbindViewModel();
        // Binding is released after the view models are unbound, and the screenshot delegate is
        // released last.
        if (binding != null) {
            binding.unbind();
        }
        if (null != screenShotDelegate) {
            screenShotDelegate.release();
        }
    }

    /**
     * 绑定ViewModel
     */
    @Override
    public <T extends BaseViewModel> void bindViewModel(T viewModel) {
        // The owner is bound before addObserver because adding an observer replays earlier
        // lifecycle events, so the view model already has its owner when onCreate reaches it.
        if (null != viewModel) {
            viewModel.bindLifecycleOwner(this);
        }
        //把viewModel加入到集合中，便于统一进行解绑管理，防止内存泄漏
        viewModels.add(viewModel);
        getLifecycle().addObserver(viewModel);
    }

    /**
     * 解除ViewModel的绑定
     */
    @Override
    public void unbindViewModel() {
        // Returns early on an empty set; clearing after the loop makes a second call do nothing.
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
     * 支持超类ViewModel注解
     *
     * @return
     */
    protected boolean supportSuperVM() {
        // Passed to VMInjector.inject as its second argument; the default false is what injection
        // gets unless a subclass overrides this.
        return false;
    }

    /**
     * 是否支持侧滑关闭
     *
     * @return
     */
    public Boolean supportSwipeBack() {
        // Returns a boxed Boolean that is unboxed in onPostCreate and initSwipeBackSupport.
        return false;
    }

    protected boolean openScreenShot() {
        // Defaults to true, so by default the config value alone decides screenshot listening.
        return true;
    }

    /**
     * 是否显示水印
     *
     * @return
     */
    protected boolean showWaterMark() {
        return false;
    }


    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化view
     */
    protected void initView() {
    }

    /**
     * 初始化事件
     */
    public void initEvent() {
    }

    /**
     * Hook for setting binding variables; called after initView and before initBaseObservable.
     */
    protected void bindingViewModel() {

    }

    /**
     * 初始化参数
     */
    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening is limited to the resumed period, started here and stopped in onPause.
        if (null != screenShotDelegate) {
            screenShotDelegate.startScreenShotListen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != screenShotDelegate) {
            screenShotDelegate.stopScreenShotListen();
        }
    }


}
