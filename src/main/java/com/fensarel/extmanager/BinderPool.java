/*
 * Process-wide singleton that looks up the "ext_proxy" service through ServiceManager and caches
 * its IBinderPool interface. Callers pass an integer BINDER_* code to queryBinder to get another
 * binder. A death recipient clears the cached interface when the remote process dies, so the next
 * call looks the service up again.
 */
package com.fensarel.extmanager;

import android.os.IBinder;
import android.os.ServiceManager;

import com.fensarel.extmanager.util.MyLogUtils;

public class BinderPool {
    public static final int BINDER_NONE = -1;
    public static final int BINDER_INSTALLER = 0;
    public static final int BINDER_DEVICE = 1;
    public static final int BINDER_SOURCE = 2;
    public static final int BINDER_CAMERA = 3;
    public static final int BINDER_SOUND = 4;
    public static final int BINDER_POWER = 5;
    public static final int BINDER_ETH = 6;
    public static final int BINDER_WIFI = 7;
    public static final int BINDER_OTHER = 10;
    private static final String TAG = "BinderPool";
    private static volatile BinderPool sInstance;
    private IBinderPool mBinderPool;

    /**
     * Synchronized so that the lookup and the clearing in binderDied never interleave. If the
     * service is not registered, asInterface yields null and the asBinder() call throws. The catch
     * then leaves mBinderPool null and returns null.
     */
    private synchronized IBinderPool getService() {
        if (null != mBinderPool) {
            return mBinderPool;
        }
        mBinderPool = IBinderPool.Stub.asInterface(ServiceManager.getService("ext_proxy"));
        final IBinderPool service = mBinderPool;
        try {
            // A linkToDeath failure is logged and the dead proxy is dropped, so the next call looks it up again.
            service.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    MyLogUtils.w(TAG, "binderDied: ");
                    service.asBinder().unlinkToDeath(this, 0);
                    synchronized (BinderPool.this) {
                        // The identity check stops an old death notice from clearing a newer
                        // interface cached after a reconnect.
                        if (mBinderPool == service) {
                            mBinderPool = null;
                        }
                    }
                }
            }, 0);
        } catch (Exception e) {
            e.printStackTrace();
            mBinderPool = null;
        }
        return mBinderPool;
    }

    /**
     * Double-checked locking; it works because sInstance is volatile.
     */
    public static BinderPool getInstance() {
        if (null == sInstance) {
            synchronized (BinderPool.class) {
                if (null == sInstance) {
                    sInstance = new BinderPool();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null when the service is unavailable (getService gives null and the call throws) or
     * when the remote call fails.
     */
    public IBinder queryBinder(int binderCode) {
        IBinder binder = null;
        try {
            binder = getService().queryBinder(binderCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binder;
    }
}
