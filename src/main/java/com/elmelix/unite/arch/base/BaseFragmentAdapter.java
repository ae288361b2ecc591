/*
 * BaseFragment with empty hooks and layout id 0, whose eventOccur passes each non-null bundle to
 * the host activity when it implements IBaseView.
 */
package com.elmelix.unite.arch.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * 提供空实现的BaseFragment，事件转交给宿主Activity处理
 */
public class BaseFragmentAdapter<V extends ViewDataBinding> extends BaseFragment<V> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void eventOccur(Bundle tranformBag) {
        // A null bundle is dropped before reaching the host.
        if (tranformBag == null) {
            return;
        }

        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).eventOccur(tranformBag);
        }
    }

}
