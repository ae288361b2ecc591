package com.elmelix.unite.artemis.callback;

/**
 *  线程回调，onCompleted 可以按需重写
 */

public abstract class OffLineThreadCallBack<T> {
    /**
     * 成功回调
     * */
    public abstract void success(T e);

    /**
     * 失败回调
     * */
    public abstract void error(Throwable t);

    /**
     * 完成回调，默认空实现，子类可复写
     */
    public void onCompleted() {
    }

}
