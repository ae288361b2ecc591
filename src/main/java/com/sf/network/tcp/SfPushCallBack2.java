package com.sf.network.tcp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;

/**
 * Binder callback contract for push events. Each method is a blocking cross-process call through
 * PushCallBackStub and its proxy, so each may throw RemoteException when the other process dies.
 */
public interface SfPushCallBack2 extends IInterface {


    /**
     * 绑定结果响应
     *
     * @param channelId 渠道ID
     * @param code      结果
     */
    void onBindResult(String channelId, int code, String msg) throws RemoteException;

    /**
     * 解绑结果响应
     *
     * @param channelId 渠道ID
     * @param code      结果
     */
    void onUnbindResult(String channelId, int code, String msg) throws RemoteException;

    /**
     * 连接成功
     */
    void onConnected() throws RemoteException;

    /**
     * The error text crosses as a plain string, and a null stays null.
     */
    void onError(String error) throws RemoteException;

    /**
     * 消息
     */
    void onMessage(PushMsgBean pushMsgBean) throws RemoteException;

    /**
     * 应答
     */
    void onResponse(PushResponseBean response) throws RemoteException;

    /**
     * 连接状态
     */
    void onConnectStatus(int state) throws RemoteException;

    /**
     * 收到响应时回调
     */
    void onResponseAck(PushResponseBean response) throws RemoteException;

    /**
     * 响应反馈
     */
    void onResponseFeedback(PushResponseBean response) throws RemoteException;

    /**
     * Receiving side. Subclass it and implement the callbacks. Both processes must agree on
     * DESCRIPTOR and on every transaction number, because only these travel with a call.
     */
    abstract class PushCallBackStub extends Binder implements SfPushCallBack2 {
        /**
         * The descriptor names ISfPushCallBack, not this interface. Every proxy call writes it as
         * the interface token and every stub case checks it, so changing it on one side only makes
         * every call fail that check.
         */
        private static final String DESCRIPTOR = "com.sf.network.tcp.ISfPushCallBack";
        /**
         * Codes do not follow declaration order and are matched by number alone. They must stay
         * unique and at or above IBinder.FIRST_CALL_TRANSACTION (1), and a renumbering must reach
         * both processes together.
         */
        static final int TRANSACTION_onResponse = 2;
        static final int TRANSACTION_onResponseAck = 1;
        static final int TRANSACTION_onResponseFeedback = 3;
        static final int TRANSACTION_onConnected = 5;
        static final int TRANSACTION_onError = 4;
        static final int TRANSACTION_onConnectStatus = 6;
        static final int TRANSACTION_onUnbindResult = 7;
        static final int TRANSACTION_onBindResult = 8;
        static final int TRANSACTION_onMessage = 9;

        /**
         * Registering under DESCRIPTOR is what lets queryLocalInterface find this object when the
         * binder is used in its own process.
         */
        public PushCallBackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder living in this process yields the stub itself, so
         * calls are direct Java calls with arguments passed by reference, not copied through a
         * Parcel. Any other binder is wrapped in a new proxy on each call.
         */
        public static SfPushCallBack2 asInterface(IBinder obj) {
            if (obj != null) {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof SfPushCallBack2) {
                    return (SfPushCallBack2) iin;
                } else {
                    return new PushCallBackProxy(obj);
                }
            } else {
                return null;
            }
        }

        /**
         * Fallback target for the proxy when the remote side does not handle a transaction code.
         * It is null until PushCallBackProxy.instance is set.
         */
        public static SfPushCallBack2 getDefault() {
            return PushCallBackProxy.instance;
        }

        /**
         * Reads each call in exactly the order the proxy writes it. A Parcelable argument is
         * preceded by an int flag, where 0 means null.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResponseAck:
                    // Throws SecurityException when the caller's interface token is not
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    PushResponseBean input0;
                    if (data.readInt() != 0) {
                        input0 = PushResponseBean.CREATOR.createFromParcel(data);
                    } else {
                        input0 = null;
                    }
                    this.onResponseAck(input0);
                    // The no-exception header must precede any reply data, because the proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    // The object is written back after the callback so that changes made by the
                    // receiver reach the caller's copy. The flag int again marks null.
                    if (input0 != null) {
                        reply.writeInt(1);
                        input0.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onResponse:
                    data.enforceInterface(DESCRIPTOR);
                    PushResponseBean input1;
                    if (data.readInt() != 0) {
                        input1 = PushResponseBean.CREATOR.createFromParcel(data);
                    } else {
                        input1 = null;
                    }
                    this.onResponse(input1);
                    reply.writeNoException();
                    if (input1 != null) {
                        reply.writeInt(1);
                        input1.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onResponseFeedback:
                    data.enforceInterface(DESCRIPTOR);
                    PushResponseBean input2;
                    if (data.readInt() != 0) {
                        input2 = PushResponseBean.CREATOR.createFromParcel(data);
                    } else {
                        input2 = null;
                    }
                    this.onResponseFeedback(input2);
                    reply.writeNoException();
                    if (input2 != null) {
                        reply.writeInt(1);
                        input2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    this.onError(arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnected:
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnected();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnectStatus:
                    data.enforceInterface(DESCRIPTOR);
                    int input3 = data.readInt();
                    this.onConnectStatus(input3);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onUnbindResult:
                    data.enforceInterface(DESCRIPTOR);
                    // Read order string, int, string must match the write order in the proxy's
                    // onUnbindResult, or every field is misread.
                    String arg3 = data.readString();
                    int input4 = data.readInt();
                    String arg5 = data.readString();
                    this.onUnbindResult(arg3, input4, arg5);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onBindResult:
                    data.enforceInterface(DESCRIPTOR);
                    // Same string, int, string order as the proxy's onBindResult.
                    String arg6 = data.readString();
                    int input6 = data.readInt();
                    String arg8 = data.readString();
                    this.onBindResult(arg6, input6, arg8);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMessage:
                    data.enforceInterface(DESCRIPTOR);
                    PushMsgBean arg9;
                    if (data.readInt() != 0) {
                        arg9 = PushMsgBean.CREATOR.createFromParcel(data);
                    } else {
                        arg9 = null;
                    }

                    this.onMessage(arg9);
                    reply.writeNoException();
                    if (arg9 != null) {
                        reply.writeInt(1);
                        arg9.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
            }

            // Unlisted codes go to the base handler, which answers only framework codes and
            // otherwise returns false, so the proxy then tries getDefault().
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Caller side: turns each method call into a synchronous transact on the remote binder.
         */
        private static class PushCallBackProxy implements SfPushCallBack2 {
            /**
             * Static, so one fallback is shared by all proxies. It must be set from outside before
             * calls the remote rejects can be redirected.
             */
            public static SfPushCallBack2 instance;
            private IBinder remote;

            PushCallBackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onResponse(PushResponseBean response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token goes first, because the stub's enforceInterface checks it before
                    // reading the arguments.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (response != null) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make this a two-way call, so the thread blocks until the remote
                    // callback returns. A false status means the remote did not recognise the
                    // code. With no default set, the reply is read as usual.
                    boolean _status = this.remote.transact(TRANSACTION_onResponse, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onResponse(response);
                    } else {
                        // Rethrows on this thread any exception the remote stub reported.
                        _reply.readException();
                        // Copies the remote's written-back state into the caller's object. A flag
                        // of 0 leaves it untouched.
                        if (0 != _reply.readInt()) {
                            response.readFromParcel(_reply);
                        }
                    }
                } finally {
                    // Recycled in finally so that both pooled parcels go back even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onBindResult(String channelId, int code, String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channelId);
                    _data.writeInt(code);
                    _data.writeString(msg);
                    // Written in the order onTransact reads them: string, int, string.
                    boolean _status = this.remote.transact(TRANSACTION_onBindResult, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onBindResult(channelId, code, msg);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResponseAck(PushResponseBean response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (response != null) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.remote.transact(TRANSACTION_onResponseAck, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onResponseAck(response);
                    } else {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            response.readFromParcel(_reply);
                        }
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onResponseFeedback(PushResponseBean response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (response != null) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.remote.transact(TRANSACTION_onResponseFeedback, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onResponseFeedback(response);
                    } else {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            response.readFromParcel(_reply);
                        }
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onConnected() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_onConnected, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onConnected();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onError(String error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(error);
                    boolean _status = this.remote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onError(error);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onConnectStatus(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    boolean _status = this.remote.transact(TRANSACTION_onConnectStatus, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onConnectStatus(state);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onUnbindResult(String channelId, int code, String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channelId);
                    _data.writeInt(code);
                    _data.writeString(msg);
                    boolean _status = this.remote.transact(TRANSACTION_onUnbindResult, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onUnbindResult(channelId, code, msg);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onMessage(PushMsgBean pushMsgBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (pushMsgBean != null) {
                        _data.writeInt(1);
                        pushMsgBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.remote.transact(TRANSACTION_onMessage, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onMessage(pushMsgBean);
                    } else {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            // Copies the receiver's changes back into the caller's message, as for
                            // the response beans.
                            pushMsgBean.readFromParcel(_reply);
                        }
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }


}
