/*
 * Defines a one-method binder interface in the usual AIDL layout that carries a sound angle float
 * from the sound service to a registered client. Stub is the receiving side: it registers under
 * its descriptor and turns each incoming transaction back into a soundAngleChargeListener call.
 * Proxy is the sending side: it writes the token and the float into a parcel and transacts on the
 * remote binder. asInterface returns the local stub when the binder lives in the same process, and
 * wraps any other binder in a Proxy. A default implementation may be installed once as a fallback
 * for transactions that are not handled.
 */
package com.fensarel.extmanager.sound.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISoundAngleCallback extends android.os.IInterface {
    void soundAngleChargeListener(float angle) throws android.os.RemoteException;


    public abstract static class Stub extends android.os.Binder implements ISoundAngleCallback {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.sound.callback.ISoundAngleCallback";

        public Stub() {
            // Registering this object under the descriptor lets asInterface hand it back directly
            // to callers in the same process, without a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ISoundAngleCallback interface,
         * generating a proxy if needed.
         */
        public static ISoundAngleCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local interface registered under the same
            // descriptor that does not implement this type.
            if (((iin != null) && (iin instanceof ISoundAngleCallback))) {
                return ((ISoundAngleCallback) iin);
            }
            return new ISoundAngleCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers descriptor queries, so a remote caller can confirm which interface this
                // binder speaks.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_soundAngleChargeListener: {
                    // Throws SecurityException when the token at the start of the parcel does not
                    // match the descriptor, before the angle is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The angle is read as a raw float, so no conversion or range check happens
                    // between sender and receiver.
                    float angle =  data.readFloat();
                    this.soundAngleChargeListener(angle);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ISoundAngleCallback {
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


            @Override
            public void soundAngleChargeListener(float angle) throws android.os.RemoteException  {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(angle);
                    // A synchronous transaction. A false return means the remote did not handle
                    // the code, and only then does the installed default, if any, receive the same
                    // angle.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_soundAngleChargeListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().soundAngleChargeListener(angle);
                        return;
                    }
                    // Any exception the receiving stub recorded is rethrown here, in the caller's
                    // thread.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even on failure, so none leak from the pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ISoundAngleCallback sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is accepted, which makes the fallback fixed for
         * the life of the process.
         */
        public static boolean setDefaultImpl(ISoundAngleCallback impl) {
            if (ISoundAngleCallback.Stub.Proxy.sDefaultImpl == null && impl != null) {
                ISoundAngleCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Return the default implementation of {@link ISoundAngleCallback}
         **/
        public static ISoundAngleCallback getDefaultImpl() {
            return ISoundAngleCallback.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Shares the value FIRST_CALL_TRANSACTION with the microphone callback. That is harmless
         * because each binder is checked against its own descriptor.
         */
        static final int TRANSACTION_soundAngleChargeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    }

    /**
     * Empty implementation whose asBinder returns null, for places that need this type but no real
     * remote object.
     */
    class Default implements ISoundAngleCallback {
        @Override
        public void soundAngleChargeListener(float angle) throws RemoteException {

        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
