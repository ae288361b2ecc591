/*
 * Hooks the base screens call during creation, plus eventOccur for forwarded event bundles.
 */
package com.elmelix.unite.arch.base;

import android.os.Bundle;

public interface IBaseView {

    /**
     * 初始化参数
     */
    void initParam();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化ViewModel的UI事件
     */
    void initViewObservable();

    void eventOccur(Bundle eventBundle);
}
