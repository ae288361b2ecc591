package com.sf.network.tcp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the push service (SfPushService), called by TcpServiceWrapper in the app
 * process. Only DESCRIPTOR and the transaction numbers cross the process boundary; the method
 * names do not.
 */
public interface ConnManager extends IInterface {
    /** push enabled */
    boolean isPushEnabled() throws RemoteException;
    /** binds the alias */
    void bindAlias(String alias) throws RemoteException;
    /** logged in to the push server */
    boolean isConnected() throws RemoteException;
    /** reconnects to hosts */
    void reconnect(String hosts) throws RemoteException;
    /** starts push (deprecated) */
    void startPush() throws RemoteException;
    /** binds the tags */
    void bindTags(String tags) throws RemoteException;
    /** always an empty string; only creates the service's network logger if absent */
    String getStatus() throws RemoteException;
    /** confirms the message msgId */
    void confirmMessage(long msgId) throws RemoteException;
    /** puts the service in the foreground */
    void startForeground() throws RemoteException;
    /** setRestartListener */
    void setRestartListener(RestartServiceListener listener) throws RemoteException;
    /** reopens the push log */
    void refreshXlog() throws RemoteException;
    /** stops the service */
    void stopService() throws RemoteException;
    /** stops push for this device */
    void stopPush() throws RemoteException;
    /** 1 the app is in the foreground, 0 not */
    void setForeground(int foreground) throws RemoteException;
    /** keep-alive on/off */
    void setKeepAlive(boolean keepAlive) throws RemoteException;
    /** forgets the updated host */
    void resetUpdateIp() throws RemoteException;
    /** registerStateListener */
    void registerStateListener(SfPushCallBack2 callBack) throws RemoteException;
    abstract class ConnManagerStub extends Binder implements ConnManager {
        private static final String DESCRIPTOR = "com.sf.network.tcp.ConnManager";
        static final int TRANSACTION_isPushEnabled = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_bindAlias = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isConnected = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_reconnect = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_startPush = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_bindTags = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_confirmMessage = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_startForeground = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setRestartListener = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_refreshXlog = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_stopService = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_stopPush = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_setForeground = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_setKeepAlive = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_resetUpdateIp = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_registerStateListener = IBinder.FIRST_CALL_TRANSACTION + 16;

        public ConnManagerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ConnManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ConnManager) {
                return (ConnManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isPushEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isPushEnabled();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_bindAlias: {
                    data.enforceInterface(DESCRIPTOR);
                    bindAlias(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isConnected: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isConnected();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_reconnect: {
                    data.enforceInterface(DESCRIPTOR);
                    reconnect(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startPush: {
                    data.enforceInterface(DESCRIPTOR);
                    startPush();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bindTags: {
                    data.enforceInterface(DESCRIPTOR);
                    bindTags(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getStatus();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_confirmMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    confirmMessage(data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    startForeground();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRestartListener: {
                    data.enforceInterface(DESCRIPTOR);
                    setRestartListener(RestartServiceListener.RestartServiceListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refreshXlog: {
                    data.enforceInterface(DESCRIPTOR);
                    refreshXlog();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopService: {
                    data.enforceInterface(DESCRIPTOR);
                    stopService();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopPush: {
                    data.enforceInterface(DESCRIPTOR);
                    stopPush();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    setForeground(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setKeepAlive: {
                    data.enforceInterface(DESCRIPTOR);
                    setKeepAlive(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetUpdateIp: {
                    data.enforceInterface(DESCRIPTOR);
                    resetUpdateIp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerStateListener: {
                    data.enforceInterface(DESCRIPTOR);
                    registerStateListener(SfPushCallBack2.PushCallBackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ConnManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isPushEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isPushEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void bindAlias(String alias) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(alias);
                    remote.transact(TRANSACTION_bindAlias, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isConnected, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reconnect(String hosts) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(hosts);
                    remote.transact(TRANSACTION_reconnect, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startPush() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_startPush, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void bindTags(String tags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tags);
                    remote.transact(TRANSACTION_bindTags, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getStatus, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void confirmMessage(long msgId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(msgId);
                    remote.transact(TRANSACTION_confirmMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startForeground() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_startForeground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setRestartListener(RestartServiceListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_setRestartListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void refreshXlog() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_refreshXlog, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_stopService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopPush() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_stopPush, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setForeground(int foreground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(foreground);
                    remote.transact(TRANSACTION_setForeground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setKeepAlive(boolean keepAlive) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keepAlive ? 1 : 0);
                    remote.transact(TRANSACTION_setKeepAlive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resetUpdateIp() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_resetUpdateIp, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerStateListener(SfPushCallBack2 callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    remote.transact(TRANSACTION_registerStateListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
