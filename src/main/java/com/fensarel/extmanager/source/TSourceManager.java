/*
 * Client-side singleton that wraps ISourceManager so callers get plain return values instead of
 * RemoteException. The binder comes from BinderPool under BINDER_SOURCE and is cached; a death
 * recipient clears the cache when the service process dies, and each public method calls
 * getService again whenever the cache is null. If the service is still unavailable or a call
 * throws, the getters return -1, setCurrentSource returns false and the listener methods do
 * nothing.
 */
package com.fensarel.extmanager.source;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.source.callback.ISourceChargeCallback;
import com.fensarel.extmanager.source.callback.SourceChargeListener;
import com.fensarel.extmanager.util.MyLogUtils;

/**
 * Describe：提供信号源相关功能的操作
 */
public class TSourceManager {
    private final String TAG = "EXT-TSourceManager";
    /**
     * Cached proxy; null until the pool yields the binder, and null again after the service dies
     * or linking fails.
     */
    private ISourceManager mSourceManagerProxy;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile TSourceManager sInstance;

    private TSourceManager() {
        getService();
    }

    public static TSourceManager getInstance(){
        if (null == sInstance) {
            synchronized (TSourceManager.class) {
                if (null == sInstance) {
                    sInstance = new TSourceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Does nothing when a proxy is already cached; on a null lookup it logs and leaves the cache
     * null so a later call can retry.
     */
    private void getService() {
        if (null == mSourceManagerProxy) {
            // BINDER_SOURCE is the source manager binder code in the binder pool
            mSourceManagerProxy = ISourceManager.Stub.asInterface(
                    BinderPool.getInstance().queryBinder(BinderPool.BINDER_SOURCE));
            if (null == mSourceManagerProxy) {
                Log.w(TAG, "ext service has not init finish, ISourceManager is null");
                return;
            }
            try {
                mSourceManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        MyLogUtils.w(TAG, "binderDied: ");
                        // Clearing the field makes the next public call look the binder up again
                        // from the pool.
                        mSourceManagerProxy.asBinder().unlinkToDeath(this, 0);
                        mSourceManagerProxy = null;
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                // linkToDeath throws when the binder is already dead, so the proxy is dropped
                // instead of cached.
                mSourceManagerProxy = null;
            }
        }
    }

    /**
     * Describe：获取原生默认的信号源
     *
     * @return 原生默认的信号源
     */
    public int getDefaultSourceValue() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            // Copied into a local because binderDied may null the field on another thread between
            // the check and the call.
            ISourceManager proxy = mSourceManagerProxy;
            if (null != proxy) {
                return proxy.getDefaultSourceValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 tells callers that no value could be fetched, either because the service is
        // unavailable or because the call threw.
        return -1;
    }

    /**
     * Describe：获取当前的信号源
     *
     * @return 当前的信号源
     */
    public int getCurrentSourceValue() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            ISourceManager proxy = mSourceManagerProxy;
            if (null != proxy) {
                return proxy.getCurrentSourceValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Describe：设置当前信号源
     *
     * @param currentSource 当前信号源
     * @return 是否设置成功  true 成功   false 失败
     */
    public boolean setCurrentSource(int currentSource) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            ISourceManager proxy = mSourceManagerProxy;
            if (null != proxy) {
                return proxy.setCurrentSource(currentSource);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册信号源充电状态回调
     */
    public void registerSourceChargeListener(String packageName , SourceChargeListener sourceChargeListener) {
        try {
            // A null or empty package name returns early without contacting the service.
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "registerSourceChargeListener:the packageName is empty");
                return;
            }
            if (null == mSourceManagerProxy) {
                getService();
            }
            ISourceManager proxy = mSourceManagerProxy;
            if (null != proxy) {
                proxy.registerSourceChargeListener(packageName,
                new ISourceChargeCallback.Stub() {
                    @Override
                    public void sourceCharge(boolean canCharge) throws RemoteException {
                        if (null != sourceChargeListener) {
                            sourceChargeListener.sourceCharge(canCharge);
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑信号源充电状态回调
     */
    public void unregisterSourceChargeListener(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "unregisterSourceChargeListener:the packageName is empty");
                return;
            }
            if (null == mSourceManagerProxy) {
                getService();
            }
            ISourceManager proxy = mSourceManagerProxy;
            if (null != proxy) {
                // The request carries only the package name, so the callback wrapper created at
                // registration need not be kept.
                proxy.unregisterSourceChargeListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
