/*
 * Process-wide client for the installer service. getInstance builds one shared instance, and
 * getService looks the installer binder up in BinderPool, wraps it with
 * IInstallerManager.Stub.asInterface and registers a death recipient that clears mProxy.
 * installSilentApp repeats that lookup whenever mProxy is null. It then forwards the path with an
 * IInstallCallback.Stub that hands the result to the caller's InstallListener.
 */
package com.fensarel.extmanager.installer;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.installer.callback.IInstallCallback;
import com.fensarel.extmanager.installer.callback.InstallListener;
import com.fensarel.extmanager.util.MyLogUtils;

/**
 * Describe：提供静默安装的操作
 */
public class TInstallerManager {
    private final String TAG = "EXT-TInstallerManager";
    private IInstallerManager mProxy;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile TInstallerManager sInstance;

    private TInstallerManager() {
        getService();
    }

    public static TInstallerManager getInstance() {
        if (null == sInstance) {
            synchronized (TInstallerManager.class) {
                if (null == sInstance) {
                    sInstance = new TInstallerManager();
                }
            }
        }
        return sInstance;
    }

    private void getService() {
        if (null == mProxy) {
            mProxy = IInstallerManager.Stub.asInterface(
                    BinderPool.getInstance().queryBinder(BinderPool.BINDER_INSTALLER));
            // The pool may not hold the binder yet; mProxy stays null and the next
            // installSilentApp call tries again.
            if (null == mProxy) {
                Log.w(TAG, "ext service has not init finish, IInstallerManager is null");
                return;
            }
            try {
                // If the service process dies, the recipient drops mProxy so the next call looks
                // the binder up again.
                mProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        MyLogUtils.w(TAG, "binderDied: ");
                        mProxy.asBinder().unlinkToDeath(this, 0);
                        mProxy = null;
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                // linkToDeath throws when the binder is already dead, so the proxy is discarded
                // instead of kept.
                mProxy = null;
            }
        }
    }

    /**
     * Describe：静默安装apk
     */
    public void installSilentApp(String path, InstallListener installListener) {
        try {
            if (null == mProxy) {
                getService();
            }
            // Read once into a local, so the call below uses a non-null value even if binderDied
            // clears mProxy meanwhile.
            IInstallerManager proxy = mProxy;
            // When no service is found, nothing is sent and the listener is not called at all.
            if (null != proxy) {
                proxy.installSilentApp(path, new IInstallCallback.Stub() {
                    @Override
                    public void installResult(boolean success) throws RemoteException {
                        if (null != installListener) {
                            installListener.installResult(success);
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed transaction is reported to the listener as false.
            if (null != installListener) {
                installListener.installResult(false);
            }
        }
    }
}
