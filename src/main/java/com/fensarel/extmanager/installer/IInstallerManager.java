/*
 * Binder interface that asks another process to install an APK from a file path and report the
 * outcome through an IInstallCallback. A caller turns a service IBinder into this interface with
 * Stub.asInterface, which returns the Stub itself in the same process and a Proxy otherwise. The
 * Proxy writes the interface token, the path and the callback binder into a parcel and sends
 * transaction 1. The serving Stub's onTransact reads them back in that order and calls
 * installSilentApp on its implementation. The reply carries no result value, so the outcome
 * reaches the caller only through the callback.
 */
package com.fensarel.extmanager.installer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Describe：提供静默安装的操作
 */
public interface IInstallerManager extends IInterface {
    /**
     * Describe：静默安装apk
     */
    void installSilentApp(String path, com.fensarel.extmanager.installer.callback.IInstallCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements com.fensarel.extmanager.installer.IInstallerManager {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.installer.IInstallerManager";

        /**
         * Proxy and onTransact both use this code, so both sides must agree on it; a peer using
         * another number falls into the default case.
         */
        static final int TRANSACTION_installSilentApp = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, so callers must check the result before calling through it.
         */
        public static com.fensarel.extmanager.installer.IInstallerManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.fensarel.extmanager.installer.IInstallerManager) {
                return (com.fensarel.extmanager.installer.IInstallerManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_installSilentApp: {
                    // Throws unless the caller wrote this same interface token, so a mismatched
                    // interface fails before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // A null binder written by the Proxy comes back as a null callback here, so
                    // implementations must accept null.
                    com.fensarel.extmanager.installer.callback.IInstallCallback _arg1 = com.fensarel.extmanager.installer.callback.IInstallCallback.Stub.asInterface(data.readStrongBinder());
                    // The no-exception marker is written only after the implementation returns,
                    // and the synchronous caller waits that long.
                    this.installSilentApp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.fensarel.extmanager.installer.IInstallerManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void installSilentApp(String path, com.fensarel.extmanager.installer.callback.IInstallCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    // A null callback travels as a null binder.
                    _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
                    // Flags 0 make the call synchronous, so this thread waits until the server's
                    // onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_installSilentApp, _data, _reply, 0);
                    // Rethrows an exception the server wrote in place of writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including a thrown
                    // exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
