/*
 * Defines a one-method binder interface in the standard AIDL shape that carries a microphone
 * on/off flag between processes. The receiver subclasses Stub, which registers itself under the
 * descriptor and unpacks incoming transactions. Proxy packs the flag and sends it to a remote
 * binder. asInterface chooses between them: a binder living in the same process is returned
 * directly, and any other is wrapped in a Proxy. A default implementation for the whole process
 * can be installed once, and the proxy uses it when the transaction reports that it was not
 * handled.
 */
package com.fensarel.extmanager.sound.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMicrophoneCallback extends android.os.IInterface {
    void microphoneChangeListener(boolean micEnable) throws android.os.RemoteException;


    public abstract static class Stub extends android.os.Binder implements IMicrophoneCallback {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.sound.callback.IMicrophoneCallback";

        public Stub() {
            // attachInterface makes queryLocalInterface on this binder return the stub itself,
            // which is how asInterface avoids a proxy for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMicrophoneCallback interface,
         * generating a proxy if needed.
         */
        public static IMicrophoneCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMicrophoneCallback))) {
                return ((IMicrophoneCallback) iin);
            }
            return new IMicrophoneCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_microphoneChangeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints, 1 for true and 0 for false, and any non-zero value
                    // read here counts as true.
                    boolean micEnable = (0 != data.readInt());
                    this.microphoneChangeListener(micEnable);
                    // Writes the success marker at the start of the reply, which the proxy's
                    // readException expects to find.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IMicrophoneCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            public void microphoneChangeListener(boolean micEnable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The interface token has to come first, because the receiving stub's
                    // enforceInterface checks it before reading the flag.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((micEnable) ? (1) : (0)));
                    // Flag 0 makes this a synchronous call that waits for the reply. transact
                    // returns false when the remote did not handle the code, and only then is the
                    // default implementation tried.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_microphoneChangeListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().microphoneChangeListener(micEnable);
                        return;
                    }
                    // Rethrows locally any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Parcels taken with obtain are handed back to the pool in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IMicrophoneCallback sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is stored; later calls return false and leave it
         * unchanged.
         */
        public static boolean setDefaultImpl(IMicrophoneCallback impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Return the default implementation of {@link IMicrophoneCallback}
         **/
        public static IMicrophoneCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION. The stub and the proxy both use this constant, so
         * the two sides always agree.
         */
        static final int TRANSACTION_microphoneChangeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    }


    /**
     * No-op implementation with no binder, usable as a default where no real callback exists.
     */
    class Default implements IMicrophoneCallback {
        @Override
        public void microphoneChangeListener(boolean micEnable) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
