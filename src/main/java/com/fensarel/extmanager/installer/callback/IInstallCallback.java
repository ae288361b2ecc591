/*
 * Defines a binder interface that carries one boolean install result between processes. A caller
 * turns an IBinder into the interface through Stub.asInterface. In the same process this returns
 * the Stub object itself; otherwise it returns a Proxy. Proxy.installResult writes the flag into a
 * Parcel and sends it with transact. The remote Stub.onTransact reads it back and calls the
 * subclass's installResult. A default implementation can be registered once. Proxy then uses it
 * whenever the remote does not handle the call.
 */
package com.fensarel.extmanager.installer.callback;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Binder interface for a single boolean success callback. Stub serves it in-process, and Proxy
 * serves it across processes.
 */
public interface IInstallCallback extends android.os.IInterface {
    /**
     * Default implementation for IInstallCallback.
     */
    class Default implements IInstallCallback {

        @Override
        public void installResult(boolean success) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // No binder stands behind the no-op default, so asBinder returns null.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements com.fensarel.extmanager.installer.callback.IInstallCallback {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.installer.callback.IInstallCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it in the same process, so no Proxy is made there.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.fensarel.extmanager.installer.callback.IInstallCallback interface,
         * generating a proxy if needed.
         */
        public static com.fensarel.extmanager.installer.callback.IInstallCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so it can be called
            // directly; otherwise calls must go through a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.fensarel.extmanager.installer.callback.IInstallCallback))) {
                return ((com.fensarel.extmanager.installer.callback.IInstallCallback) iin);
            }
            return new com.fensarel.extmanager.installer.callback.IInstallCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query with DESCRIPTOR, so a caller can check which
                    // interface it reached.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_installResult: {
                    // Rejects a parcel whose interface token, written by Proxy with
                    // writeInterfaceToken, does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int: Proxy writes 1 or 0, and any nonzero value
                    // reads back as true.
                    boolean success = (0 != data.readInt());
                    this.installResult(success);
                    // Writes the no-exception header that Proxy's readException reads before it
                    // returns.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.fensarel.extmanager.installer.callback.IInstallCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void installResult(boolean success) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((success) ? (1) : (0)));
                    // Flags 0 make this a blocking two-way call, so _reply is filled before
                    // readException reads it.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_installResult, _data, _reply, 0);
                    // transact returns false when the remote side does not handle the code. The
                    // call then goes to the registered default implementation, if there is one,
                    // and readException is skipped.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().installResult(success);
                        return;
                    }
                    // Rethrows, in this process, an exception that the remote side recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static com.fensarel.extmanager.installer.callback.IInstallCallback sDefaultImpl;
        }

        public static boolean setDefaultImpl(com.fensarel.extmanager.installer.callback.IInstallCallback impl) {
            // Only the first non-null implementation is kept; each later call leaves it in place
            // and returns false.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.fensarel.extmanager.installer.callback.IInstallCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Transaction codes are counted from FIRST_CALL_TRANSACTION, so this first and only method
         * gets that code itself.
         */
        static final int TRANSACTION_installResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void installResult(boolean success) throws android.os.RemoteException;
}
