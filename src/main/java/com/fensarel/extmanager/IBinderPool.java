/*
 * Binder interface in the usual AIDL shape. Stub is the server side: it unpacks transaction 1 and
 * calls queryBinder. Proxy is the client side: it packs the code into a Parcel and sends it to the
 * remote binder. asInterface picks the local Stub when the binder lives in this process, otherwise
 * it wraps the binder in a Proxy. Default answers null to every call.
 */
package com.fensarel.extmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBinderPool extends IInterface {
    public static final String SERVICE_NAME = "ext_proxy";

    public IBinder queryBinder(int binderCode) throws RemoteException;

    abstract class Stub extends Binder implements IBinderPool {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.IBinderPool";
        static final int TRANSACTION_queryBinder = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBinderPool asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object of another interface type is also wrapped in a Proxy rather than
            // cast.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IBinderPool)) ? new Proxy(iBinder) : (IBinderPool) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // Codes other than queryBinder and this one go to Binder's default handling; for
                // this one the descriptor is written back.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Rejects a parcel whose interface token does not match DESCRIPTOR, which Proxy writes
            // first.
            data.enforceInterface(DESCRIPTOR);
            IBinder queryBinder = queryBinder(data.readInt());
            // Proxy reads in this same order: readException, then readStrongBinder.
            reply.writeNoException();
            reply.writeStrongBinder(queryBinder);
            return true;
        }

        /**
         * Only the first non-null implementation is stored; later calls return false.
         */
        public static boolean setDefaultImpl(IBinderPool iBinderPool) {
            if (Proxy.sDefaultImpl == null && iBinderPool != null) {
                Proxy.sDefaultImpl = iBinderPool;
                return true;
            }
            return false;
        }

        public static IBinderPool getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBinderPool {
            public static IBinderPool sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(binderCode);
                    // The default implementation is used only when transact returns false and one
                    // was set. Otherwise readException rethrows any exception the remote side
                    // reported.
                    if (!this.mRemote.transact(Stub.TRANSACTION_queryBinder, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryBinder(binderCode);
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when the call
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Null for every call; suitable for setDefaultImpl.
     */
    class Default implements IBinderPool {
        public IBinder asBinder() {
            return null;
        }

        public IBinder queryBinder(int binderCode) throws RemoteException {
            return null;
        }
    }
}
