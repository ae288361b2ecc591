/*
 * Defines a callback contract for push-channel events and carries it across processes over Binder.
 * The events are IP update results, connection status, alias offline, channel id, messages, and
 * tag, alias and stop results. A receiver subclasses PushCallBackStub and implements the
 * callbacks. A sender turns the receiver's IBinder into an SfPushCallBack2 with asInterface,
 * getting the stub itself in the same process or a PushCallBackProxy otherwise. Each proxy method
 * packs its arguments into a Parcel under a transaction code; onTransact unpacks them in the same
 * order and calls the matching method, and bean arguments are written back into the reply.
 */
package com.sf.network.tcp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;

public interface SfPushCallBack2 extends IInterface {


    /**
     * 更新 IP 结果
     *
     * @param host    接入地址
     * @param code    结果
     * @param message 结果描述
     */
    void onUpdateIp(String host, int code, String message) throws RemoteException;

    /**
     * 推送连接状态
     *
     * @param host    接入地址
     * @param code    结果
     * @param message 结果描述
     */
    void onPushConnectStatus(String host, int code, String message) throws RemoteException;

    /**
     * 别名下线
     */
    void onAliasOffline() throws RemoteException;

    /**
     * The channel id crosses as a plain string, and a null stays null.
     */
    void onChannelId(String channelId) throws RemoteException;

    /**
     * 消息
     */
    void onMessage(PushMsgBean pushMsgBean) throws RemoteException;

    /**
     * 绑定标签结果
     */
    void onTagsResult(PushResponseBean response) throws RemoteException;

    /**
     * 连接状态
     */
    void onConnectStatus(int state) throws RemoteException;

    /**
     * 绑定别名结果
     */
    void onAliasResult(PushResponseBean response) throws RemoteException;

    /**
     * 停止推送结果
     */
    void onStopResult(PushResponseBean response) throws RemoteException;

    /**
     * Receiving end: a Binder that turns incoming transactions into calls on the abstract callback
     * methods, which a subclass supplies. For callers in another process these methods run on a
     * Binder pool thread, not on the main thread.
     */
    abstract class PushCallBackStub extends Binder implements SfPushCallBack2 {
        /**
         * Interface token written first by every proxy call and checked by enforceInterface in
         * each case of onTransact. Both processes must use the identical string, or
         * enforceInterface throws a SecurityException. It is also the key under which
         * attachInterface and queryLocalInterface find the local object.
         */
        private static final String DESCRIPTOR = "com.sf.network.tcp.ISfPushCallBack";
        /**
         * Both ends share these codes: the proxy sends them and onTransact switches on them, so
         * renumbering one breaks any peer built with the old value.
         */
        static final int TRANSACTION_onTagsResult = 2;
        static final int TRANSACTION_onAliasResult = 1;
        static final int TRANSACTION_onStopResult = 3;
        static final int TRANSACTION_onAliasOffline = 5;
        static final int TRANSACTION_onChannelId = 4;
        static final int TRANSACTION_onConnectStatus = 6;
        static final int TRANSACTION_onPushConnectStatus = 7;
        static final int TRANSACTION_onUpdateIp = 8;
        static final int TRANSACTION_onMessage = 9;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is how
         * asInterface skips parceling when caller and callee share a process.
         */
        public PushCallBackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Otherwise it returns the stub itself when the binder
         * belongs to this process, or a new proxy that forwards each call through transact.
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
         * It is null until PushCallBackProxy.defaultImpl is set.
         */
        public static SfPushCallBack2 getDefault() {
            return PushCallBackProxy.defaultImpl;
        }

        /**
         * Each case checks the token, reads the arguments in the order the proxy wrote them and
         * calls the callback. It then writes a no-exception header so the proxy's readException
         * returns normally.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                // Standard interface query: it replies with the descriptor and checks no token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAliasResult:
                    data.enforceInterface(DESCRIPTOR);
                    PushResponseBean aliasResult;
                    // A leading int marks presence: 0 means the proxy sent null, any other value
                    // means a PushResponseBean follows in the parcel.
                    if (data.readInt() != 0) {
                        aliasResult = PushResponseBean.CREATOR.createFromParcel(data);
                    } else {
                        aliasResult = null;
                    }
                    this.onAliasResult(aliasResult);
                    reply.writeNoException();
                    // The bean is written back after the callback returns, so changes the callback
                    // made to it reach the caller's object. The marker rule is the same as on
                    // input: 1 when a bean follows, 0 for null.
                    if (aliasResult != null) {
                        reply.writeInt(1);
                        aliasResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onTagsResult:
                    data.enforceInterface(DESCRIPTOR);
                    PushResponseBean tagsResult;
                    if (data.readInt() != 0) {
                        tagsResult = PushResponseBean.CREATOR.createFromParcel(data);
                    } else {
                        tagsResult = null;
                    }
                    this.onTagsResult(tagsResult);
                    reply.writeNoException();
                    if (tagsResult != null) {
                        reply.writeInt(1);
                        tagsResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onStopResult:
                    data.enforceInterface(DESCRIPTOR);
                    PushResponseBean stopResult;
                    if (data.readInt() != 0) {
                        stopResult = PushResponseBean.CREATOR.createFromParcel(data);
                    } else {
                        stopResult = null;
                    }
                    this.onStopResult(stopResult);
                    reply.writeNoException();
                    if (stopResult != null) {
                        reply.writeInt(1);
                        stopResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onChannelId:
                    data.enforceInterface(DESCRIPTOR);
                    String channelId = data.readString();
                    this.onChannelId(channelId);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAliasOffline:
                    data.enforceInterface(DESCRIPTOR);
                    this.onAliasOffline();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnectStatus:
                    data.enforceInterface(DESCRIPTOR);
                    int state = data.readInt();
                    this.onConnectStatus(state);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPushConnectStatus:
                    data.enforceInterface(DESCRIPTOR);
                    // Read order string, int, string must match the write order in the proxy's
                    // onPushConnectStatus, or every field is misread.
                    String connectedHost = data.readString();
                    int statusCode = data.readInt();
                    String statusMessage = data.readString();
                    this.onPushConnectStatus(connectedHost, statusCode, statusMessage);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onUpdateIp:
                    data.enforceInterface(DESCRIPTOR);
                    // Same string, int, string order as the proxy's onUpdateIp.
                    String newHost = data.readString();
                    int updateCode = data.readInt();
                    String updateMessage = data.readString();
                    this.onUpdateIp(newHost, updateCode, updateMessage);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMessage:
                    data.enforceInterface(DESCRIPTOR);
                    PushMsgBean pushMsgBean;
                    // Same presence marker as for the response beans, and the message is likewise
                    // written back into the reply after onMessage returns.
                    if (data.readInt() != 0) {
                        pushMsgBean = PushMsgBean.CREATOR.createFromParcel(data);
                    } else {
                        pushMsgBean = null;
                    }

                    this.onMessage(pushMsgBean);
                    reply.writeNoException();
                    if (pushMsgBean != null) {
                        reply.writeInt(1);
                        pushMsgBean.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
            }

            // Codes not listed above go to Binder.onTransact, which returns false for them. The
            // proxy treats false as the cue to try the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sending end, used when the callback object lives in another process. Its only instance
         * state is the remote binder. Every method blocks until the receiver replies, because
         * transact is called with flags 0 rather than as a one-way call.
         */
        private static class PushCallBackProxy implements SfPushCallBack2 {
            /**
             * Shared by all proxies and read through getDefault. When it is non-null, it takes
             * calls whose code the remote side reports as unhandled; when it is null, such calls
             * go on to readException.
             */
            public static SfPushCallBack2 defaultImpl;
            private IBinder remote;

            PushCallBackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onTagsResult(PushResponseBean response) throws RemoteException {
                // Parcels come from a pool and are returned in the finally block even when
                // transact throws, for example a DeadObjectException after the receiving process
                // has died.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token must come first, because the stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null is encoded as a single 0, which the stub decodes back to null before
                    // calling onTagsResult.
                    if (response != null) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.remote.transact(TRANSACTION_onTagsResult, _data, _reply, 0);
                    // transact returns false only when the stub did not handle the code. If a
                    // default implementation is set, the call runs on it locally instead and the
                    // reply is left unread.
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onTagsResult(response);
                    } else {
                        // Rethrows in this process any exception the receiving side recorded in
                        // the reply; after a normal call it just consumes the no-exception header.
                        _reply.readException();
                        // When the stub wrote the bean back, its contents are read into the
                        // caller's own response object, so changes made by the callback are
                        // visible after this call returns. The stub writes 1 only for a non-null
                        // bean, and it has one only when this proxy sent one.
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
            public void onUpdateIp(String host, int code, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(host);
                    _data.writeInt(code);
                    _data.writeString(message);
                    boolean _status = this.remote.transact(TRANSACTION_onUpdateIp, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onUpdateIp(host, code, message);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Returns the remote binder rather than this, so the proxy can be handed on through
             * Binder as the original object.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onAliasResult(PushResponseBean response) throws RemoteException {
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

                    boolean _status = this.remote.transact(TRANSACTION_onAliasResult, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onAliasResult(response);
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
            public void onStopResult(PushResponseBean response) throws RemoteException {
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

                    boolean _status = this.remote.transact(TRANSACTION_onStopResult, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onStopResult(response);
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
            public void onAliasOffline() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the reply carries just the exception header.
                    boolean _status = this.remote.transact(TRANSACTION_onAliasOffline, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onAliasOffline();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onChannelId(String channelId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channelId);
                    boolean _status = this.remote.transact(TRANSACTION_onChannelId, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onChannelId(channelId);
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
            public void onPushConnectStatus(String host, int code, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(host);
                    _data.writeInt(code);
                    _data.writeString(message);
                    boolean _status = this.remote.transact(TRANSACTION_onPushConnectStatus, _data, _reply, 0);
                    if (!_status && PushCallBackStub.getDefault() != null) {
                        PushCallBackStub.getDefault().onPushConnectStatus(host, code, message);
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
                            // Same write-back as for the response beans: the caller's pushMsgBean
                            // is refreshed from the reply.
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
