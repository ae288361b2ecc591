/*
 * Binder interface for microphone mute control, microphone-state listeners and sound-source angle
 * callbacks. Stub runs on the service side: it decodes each incoming transaction by code and calls
 * the matching abstract method. Proxy runs on the client side: it writes the same arguments into a
 * Parcel in the same order and waits for the reply. The transaction codes, the descriptor and the
 * order of writes and reads must match on both sides, or calls reach the wrong method or read
 * garbage.
 */
package com.fensarel.extmanager.sound;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Describe：提供声音相关功能的操作
 */
public interface ISoundManager extends IInterface {
    /**
     * Describe：麦克风静音
     */
    void setMicMute() throws RemoteException;

    /**
     * Describe：麦克风取消静音
     */
    void setMicUnMute() throws RemoteException;

    /**
     * Describe：注册麦克风状态回调
     */
    void registerMicrophoneListener(String packageName, com.fensarel.extmanager.sound.callback.IMicrophoneCallback callback) throws RemoteException;

    /**
     * Describe：解绑麦克风状态回调
     */
    void unregisterMicrophoneListener(String packageName) throws RemoteException;

    /**
     * Describe：设置声源角度回调开关
     */
    boolean setDeviceDoaCbEnable(boolean open) throws RemoteException;

    /**
     * Describe：注册声源角度回调
     */
    void registerAngleListener(String packageName, com.fensarel.extmanager.sound.callback.ISoundAngleCallback callback) throws RemoteException;

    /**
     * Describe：解绑声源角度回调
     */
    void unregisterAngleListener(String packageName) throws RemoteException;

    /**
     * The service extends this and implements the interface methods. attachInterface registers the
     * object under DESCRIPTOR, so a caller in the same process gets it back directly from
     * queryLocalInterface.
     */
    public static abstract class Stub extends Binder implements com.fensarel.extmanager.sound.ISoundManager {
        /**
         * Every Proxy call writes this as its interface token, and Stub checks it with
         * enforceInterface before reading any arguments.
         */
        private static final String DESCRIPTOR = "com.fensarel.extmanager.sound.ISoundManager";

        /**
         * Wire identifiers for the seven methods, starting at 1, the value of
         * FIRST_CALL_TRANSACTION. Renumbering any of them breaks clients that still send the old
         * codes.
         */
        static final int TRANSACTION_setMicMute = 1;

        static final int TRANSACTION_setMicUnMute = 2;

        static final int TRANSACTION_registerMicrophoneListener = 3;

        static final int TRANSACTION_unregisterMicrophoneListener = 4;

        static final int TRANSACTION_setDeviceDoaCbEnable = 5;

        static final int TRANSACTION_registerAngleListener = 6;

        static final int TRANSACTION_unregisterAngleListener = 7;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from the same process returns the local object, so
         * calls skip parceling. Any other binder is wrapped in a Proxy that transacts remotely.
         */
        public static com.fensarel.extmanager.sound.ISoundManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check makes sure a local object registered under this descriptor
            // really implements the interface before the cast.
            if (iin != null && iin instanceof com.fensarel.extmanager.sound.ISoundManager) {
                return (com.fensarel.extmanager.sound.ISoundManager) iin;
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
                // Answers the framework's descriptor query without running any method.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setMicMute: {
                    // enforceInterface throws a SecurityException when the parcel's token is not
                    // DESCRIPTOR, so mismatched callers never reach the method.
                    data.enforceInterface(DESCRIPTOR);
                    this.setMicMute();
                    // Writing the no-exception marker is what lets the Proxy's readException
                    // return normally. An exception thrown by the implementation is written into
                    // the reply instead.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setMicUnMute: {
                    data.enforceInterface(DESCRIPTOR);
                    this.setMicUnMute();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerMicrophoneListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // The callback arrives as a binder that may be null. asInterface then yields
                    // null, so the implementation must accept a null callback.
                    com.fensarel.extmanager.sound.callback.IMicrophoneCallback _arg1 = com.fensarel.extmanager.sound.callback.IMicrophoneCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerMicrophoneListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterMicrophoneListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.unregisterMicrophoneListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDeviceDoaCbEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: the Proxy sends 1 or 0, and any non-zero value
                    // reads as true.
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setDeviceDoaCbEnable(_arg0);
                    reply.writeNoException();
                    // The result is written after the exception header, matching the order in
                    // which the Proxy reads it.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_registerAngleListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    com.fensarel.extmanager.sound.callback.ISoundAngleCallback _arg1 = com.fensarel.extmanager.sound.callback.ISoundAngleCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerAngleListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterAngleListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.unregisterAngleListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation: each method marshals its arguments, transacts on mRemote and
         * unmarshals the reply.
         */
        private static class Proxy implements com.fensarel.extmanager.sound.ISoundManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder itself, so callers can linkToDeath on it or hand it to
                // other processes.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setMicMute() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, because Stub reads it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a synchronous call, and the thread blocks until the
                    // service replies.
                    mRemote.transact(Stub.TRANSACTION_setMicMute, _data, _reply, 0);
                    // Rethrows any exception the service side wrote into the reply, so remote
                    // failures surface here as exceptions.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both pooled parcels even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMicUnMute() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_setMicUnMute, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerMicrophoneListener(String packageName, com.fensarel.extmanager.sound.callback.IMicrophoneCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // A null callback is sent as a null binder rather than failing on asBinder.
                    _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerMicrophoneListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterMicrophoneListener(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_unregisterMicrophoneListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setDeviceDoaCbEnable(boolean open) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((open) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setDeviceDoaCbEnable, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException has consumed the header,
                    // mirroring Stub's write order. A reply of 0 gives false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerAngleListener(String packageName, com.fensarel.extmanager.sound.callback.ISoundAngleCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerAngleListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterAngleListener(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_unregisterAngleListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
