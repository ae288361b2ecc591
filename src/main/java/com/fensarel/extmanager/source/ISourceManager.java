/*
 * Defines a Binder interface for reading and setting the signal source and for registering a
 * per-package charge-state callback, with a caller side and a service side. Stub.asInterface
 * returns the local object when the binder lives in the same process, and otherwise a Proxy that
 * packs each call into a Parcel under a numbered transaction code. On the service side,
 * Stub.onTransact reads the Parcel back in the same order and dispatches to the abstract methods
 * that a service subclass implements. A process-wide fallback, installed once through
 * setDefaultImpl, answers Proxy calls whose transact returns false.
 */
package com.fensarel.extmanager.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Describe：提供信号源相关功能的操作
 */
public interface ISourceManager extends IInterface{
    /**
     * Describe：获取原生默认的信号源
     *
     * @return 原生默认的信号源
     */
    int getDefaultSourceValue() throws RemoteException;

    /**
     * Describe：获取当前的信号源
     *
     * @return 当前的信号源
     */
    int getCurrentSourceValue() throws RemoteException;

    /**
     * Describe：设置当前信号源
     *
     * @return 是否设置成功  true 成功   false 失败
     */
    boolean setCurrentSource(int currentSource) throws RemoteException;

    /**
     * Describe: 注册信号源充电状态回调
     *
     */
    void registerSourceChargeListener(String packageName, com.fensarel.extmanager.source.callback.ISourceChargeCallback callback) throws RemoteException;

    /**
     * Describe: 解绑信号源充电状态回调
     *
     */
    void unregisterSourceChargeListener(String packageName) throws RemoteException;

    /**
     * Base class for the service side: a subclass implements the five interface methods, and the
     * instance itself is the binder handed to clients, decoding incoming transactions in
     * onTransact.
     */
    public static abstract class Stub extends Binder implements com.fensarel.extmanager.source.ISourceManager {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * receipt; both ends must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.fensarel.extmanager.source.ISourceManager";

        /**
         * Transaction codes shared by Proxy and onTransact; the numbering must match on both
         * sides, so renumbering breaks any client built against the old values.
         */
        static final int TRANSACTION_getDefaultSourceValue = 1;

        static final int TRANSACTION_getCurrentSourceValue = 2;

        static final int TRANSACTION_setCurrentSource = 3;

        static final int TRANSACTION_registerSourceChargeListener = 4;

        static final int TRANSACTION_unregisterSourceChargeListener = 5;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it
         * when client and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub itself when queryLocalInterface finds one
         * under DESCRIPTOR, and otherwise wraps the remote binder in a new Proxy, so in-process
         * callers skip Parcel marshalling.
         */
        public static com.fensarel.extmanager.source.ISourceManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.fensarel.extmanager.source.ISourceManager) {
                return (com.fensarel.extmanager.source.ISourceManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; it is answered
                // without calling enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getDefaultSourceValue: {
                    // enforceInterface consumes the token the Proxy wrote first and throws if it
                    // is not DESCRIPTOR, so arguments are read only after this check.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getDefaultSourceValue();
                    // writeNoException must come before the result because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentSourceValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentSourceValue();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setCurrentSource: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setCurrentSource(_arg0);
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy turns any
                    // nonzero value back into true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_registerSourceChargeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    com.fensarel.extmanager.source.callback.ISourceChargeCallback _arg1;
                    // The callback arrives as a raw binder and is wrapped with the callback Stub's
                    // asInterface, so the implementation gets either a local object or a proxy to
                    // the caller's callback; a null binder yields null.
                    _arg1 = com.fensarel.extmanager.source.callback.ISourceChargeCallback.Stub.asInterface(data.readStrongBinder());

                    this.registerSourceChargeListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterSourceChargeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.unregisterSourceChargeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.fensarel.extmanager.source.ISourceManager {
            private IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            /**
             * Fallback shared by every Proxy in the process; it is set through Stub.setDefaultImpl
             * and read through Stub.getDefaultImpl.
             */
            public static com.fensarel.extmanager.source.ISourceManager sDefaultImpl;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getDefaultSourceValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code, as
                    // Binder.onTransact does for unknown codes; in that case the call is
                    // redirected to the default implementation when one is set.
                    boolean _status = mRemote.transact(TRANSACTION_getDefaultSourceValue, _data, _reply, 0);
                    if (!_status) {
                        if (com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl() != null) {
                            return com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl().getDefaultSourceValue();
                        }
                    }
                    // readException rethrows any exception the service wrote in place of
                    // writeNoException, so the result is read only on success.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both Parcels come from a pool through obtain and are returned in finally,
                    // including on the early return to the default implementation and when an
                    // exception is thrown.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentSourceValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getCurrentSourceValue, _data, _reply, 0);
                    if (!_status) {
                        if (com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl() != null) {
                            return com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl().getCurrentSourceValue();
                        }
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setCurrentSource(int currentSource) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments are written after the token in the same order onTransact reads
                    // them.
                    _data.writeInt(currentSource);
                    boolean _status = mRemote.transact(TRANSACTION_setCurrentSource, _data, _reply, 0);
                    if (!_status) {
                        if (com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl() != null) {
                            return com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl().setCurrentSource(currentSource);
                        }
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerSourceChargeListener(String packageName, com.fensarel.extmanager.source.callback.ISourceChargeCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // A null callback is sent as a null binder; otherwise its binder is sent so
                    // the service can call back into this process.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_registerSourceChargeListener, _data, _reply, 0);
                    if (!_status) {
                        if (com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl() != null) {
                            com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl().registerSourceChargeListener(packageName, callback);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterSourceChargeListener(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    boolean _status = mRemote.transact(TRANSACTION_unregisterSourceChargeListener, _data, _reply, 0);
                    if (!_status) {
                        if (com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl() != null) {
                            com.fensarel.extmanager.source.ISourceManager.Stub.getDefaultImpl().unregisterSourceChargeListener(packageName);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Installs the fallback only once: the first non-null impl wins and returns true, while
         * later calls or a null impl return false and leave it unchanged.
         */
        public static boolean setDefaultImpl(com.fensarel.extmanager.source.ISourceManager impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.fensarel.extmanager.source.ISourceManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * No-op implementation that returns 0, false and a null binder; it suits use as the fallback
     * given to setDefaultImpl.
     */
    class Default implements com.fensarel.extmanager.source.ISourceManager {

        @Override
        public int getDefaultSourceValue() throws RemoteException {
            return 0;
        }

        @Override
        public int getCurrentSourceValue() throws RemoteException {
            return 0;
        }

        @Override
        public boolean setCurrentSource(int currentSource) throws RemoteException {
            return false;
        }

        @Override
        public void registerSourceChargeListener(String packageName, com.fensarel.extmanager.source.callback.ISourceChargeCallback callback) throws RemoteException {

        }

        @Override
        public void unregisterSourceChargeListener(String packageName) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
