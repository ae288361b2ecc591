/*
 * Wraps a remote sound service, reached through a binder fetched from the shared pool, behind a
 * lazily created singleton for the whole process. Each public call first fetches the proxy again
 * if it is null, copies it into a local, and forwards the call only when that copy is non-null. So
 * calls made before the service is available, or after it died, do nothing. A death recipient
 * clears the cached proxy, which makes the next call look it up again. Registering a listener
 * wraps the local listener in a binder callback stub that the service calls across processes;
 * unregistering takes only the package name.
 */
package com.fensarel.extmanager.sound;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.sound.callback.AngleChargeListener;
import com.fensarel.extmanager.sound.callback.IMicrophoneCallback;
import com.fensarel.extmanager.sound.callback.ISoundAngleCallback;
import com.fensarel.extmanager.sound.callback.MicrophoneListener;
import com.fensarel.extmanager.source.TSourceManager;
import com.fensarel.extmanager.util.MyLogUtils;

public class TSoundManager {

    private static final String TAG = "EXT-TSoundManager";

    /**
     * Cached remote proxy. It stays null until the pool yields a binder, and is reset to null by
     * binder death or a failed death link, so the next public call tries the lookup again.
     */
    private ISoundManager mSoundManagerProxy;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance. The second check, inside the lock, stops two threads from each constructing
     * one.
     */
    public static TSoundManager getInstance() {
        if (sInstance == null) {
            synchronized (TSourceManager.class) {
                if (sInstance == null) {
                    sInstance = new TSoundManager();
                }
            }
        }
        return sInstance;
    }

    private static volatile TSoundManager sInstance = null;

    /**
     * Private, so the only instance comes from getInstance. It tries to connect right away, but a
     * failure here just leaves the proxy null for later calls to retry.
     */
    private TSoundManager() {
        getService();
    }


    /**
     * Does nothing while a proxy is cached. asInterface of a null binder yields null, which is
     * logged as the service not being ready yet.
     */
    private void getService() {
        if (mSoundManagerProxy == null) {
            // BINDER_SOUND selects the sound service in the pool
            mSoundManagerProxy = ISoundManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_SOUND));
            if (mSoundManagerProxy == null) {
                Log.w(TAG, "ext service has not init finish, ISoundManager is null");
            } else {
                try {
                    mSoundManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            MyLogUtils.w(TAG, "binderDied: ");
                            // Runs on a binder thread when the service process dies. Dropping the
                            // cached proxy forces a fresh lookup on the next call.
                            mSoundManagerProxy.asBinder().unlinkToDeath(this, 0);
                            mSoundManagerProxy = null;
                        }
                    }, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // linkToDeath throws when the remote is already dead, so the proxy is
                    // discarded rather than kept as a dead handle.
                    mSoundManagerProxy = null;
                }
            }
        }
    }

    public void setMicMute() {
        try {
            if (mSoundManagerProxy == null) {
                getService();
            }
            // The field is read once into a local, so a binder death that nulls the field between
            // the check and the call cannot cause a null dereference.
            ISoundManager proxy = mSoundManagerProxy;
            if (proxy != null) {
                proxy.setMicMute();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void setMicUnMute() {
        try {
            if (mSoundManagerProxy == null) {
                getService();
            }
            ISoundManager proxy = mSoundManagerProxy;
            if (proxy != null) {
                proxy.setMicUnMute();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void registerMicrophoneListener(String packageName, MicrophoneListener microphoneListener) {
        try {
            // TextUtils.isEmpty rejects both null and empty names, and returns before any service
            // lookup is attempted.
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "registerMicrophoneListener:the packageName is empty");
                return;
            }
            if (mSoundManagerProxy == null) {
                getService();
            }
            ISoundManager proxy = mSoundManagerProxy;
            if (proxy != null) {
                // Each registration creates a new callback stub. The service receives only this
                // stub and calls microphoneChangeListener on it, which forwards to the caller's
                // listener if one was given.
                proxy.registerMicrophoneListener(packageName, new IMicrophoneCallback.Stub() {
                    @Override
                    public void microphoneChangeListener(boolean micEnable) throws RemoteException {
                        if (microphoneListener != null)
                            microphoneListener.microphoneChangeListener(micEnable);
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void unregisterMicrophoneListener(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "unregisterMicrophoneListener:the packageName is empty");
                return;
            }
            if (mSoundManagerProxy == null) {
                getService();
            }
            ISoundManager proxy = mSoundManagerProxy;
            if (proxy != null) {
                proxy.unregisterMicrophoneListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no proxy is available or the remote call throws. A false result therefore
     * cannot tell a refusal by the service apart from a lost connection.
     */
    public boolean setDeviceDoaCbEnable(boolean open) {
        boolean res = false;
        try {
            if (mSoundManagerProxy == null) {
                getService();
            }
            ISoundManager proxy = mSoundManagerProxy;
            if (proxy != null) {
                res = proxy.setDeviceDoaCbEnable(open);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public void registerAngleListener(String packageName, AngleChargeListener angleChargeListener) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "registerAngleListener:the packageName is empty");
                return;
            }
            if (mSoundManagerProxy == null) {
                getService();
            }
            ISoundManager proxy = mSoundManagerProxy;
            if (proxy != null) {
                // As with the microphone listener, a fresh stub relays each angle to the given
                // listener and ignores it when the listener is null.
                proxy.registerAngleListener(packageName, new ISoundAngleCallback.Stub() {
                    @Override
                    public void soundAngleChargeListener(float angle) throws RemoteException {
                        if (angleChargeListener != null)
                            angleChargeListener.soundAngleChargeListener(angle);
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unregisterAngleListener(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "unregisterAngleListener:the packageName is empty");
                return;
            }
            if (mSoundManagerProxy == null) {
                getService();
            }
            ISoundManager proxy = mSoundManagerProxy;
            if (proxy != null) {
                proxy.unregisterAngleListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
