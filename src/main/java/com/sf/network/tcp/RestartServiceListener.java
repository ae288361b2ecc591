/*
 * Binder interface for a single remote call, onServiceRestart(host), built as the usual stub and
 * proxy pair. The receiving side extends RestartServiceListenerStub and implements
 * onServiceRestart, and the sender gets an object from asInterface and calls it. Across processes,
 * Proxy writes the descriptor token and host into a Parcel and transacts with
 * TRANSACTION_onServiceRestart. The stub's onTransact then checks the token, reads the host back
 * and calls the implementation.
 */
package com.sf.network.tcp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the push service to the app process: restart the service so that it
 * connects to connectedHost (an IP update).
 */
public interface RestartServiceListener extends IInterface {

    void onServiceRestart(String connectedHost) throws RemoteException;

    abstract class RestartServiceListenerStub extends Binder implements RestartServiceListener {
        private static final String DESCRIPTOR = "com.sf.network.tcp.RestartServiceListener";
        /**
         * Transaction code shared by Proxy and onTransact; both must use the same value, or the
         * call falls through to Binder's default handling.
         */
        static final int TRANSACTION_onServiceRestart = IBinder.FIRST_CALL_TRANSACTION;

        public RestartServiceListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RestartServiceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the binder is the stub itself, so that object is returned and
            // calls skip marshalling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof RestartServiceListener) {
                return (RestartServiceListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onServiceRestart) {
                // Rejects a parcel whose token does not match DESCRIPTOR, which Proxy writes
                // before the host.
                data.enforceInterface(DESCRIPTOR);
                onServiceRestart(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements RestartServiceListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onServiceRestart(String connectedHost) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(connectedHost);
                    remote.transact(TRANSACTION_onServiceRestart, data, reply, 0);
                    // Rethrows on this side an exception the remote side wrote in place of
                    // writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
