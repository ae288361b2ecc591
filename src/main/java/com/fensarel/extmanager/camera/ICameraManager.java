/*
 * Binder interface for camera control across processes: AiDoa and AiFrame switches, the current
 * camera device, frame rate, presets and control codes. Stub is the service side; its onTransact
 * checks the interface token, reads the arguments, calls the matching method on itself and writes
 * a no-exception header followed by the result. Proxy is the client side; each method writes the
 * token and arguments, transacts with the code of the same name, rethrows any exception from the
 * reply and reads the result in the order Stub wrote it. asInterface picks between the two,
 * returning the local object when caller and service share a process.
 */
package com.fensarel.extmanager.camera;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Describe：提供Camera相关功能的操作
 */
public interface ICameraManager extends IInterface {
    /**
     * Describe：获取CameraId
     */
    String getCameraId() throws RemoteException;

    /**
     * Describe：更新AiDoa开关状态
     */
    boolean setAiDoaValue(int value) throws RemoteException;

    /**
     * Describe：获取AiDoa开关状态
     */
    int getAiDoaValue() throws RemoteException;

    /**
     * Describe：更新AiFrame开关状态
     */
    boolean setAiFrameValue(int value) throws RemoteException;

    /**
     * Describe：获取AiFrame开关状态
     */
    int getAiFrameValue() throws RemoteException;

    /**
     * Describe：返回Camera相关数据
     */
    java.util.Map getCameras() throws RemoteException;

    /**
     * Describe：设置当前Camera设备
     */
    void setCurrentCameraDevice(String id) throws RemoteException;

    /**
     * Describe：是否是内置摄像头
     */
    boolean isInnerCamera() throws RemoteException;

    /**
     * Describe：设置帧率
     */
    boolean setManualFrameValue(int frameRate) throws RemoteException;

    /**
     * Describe：获取帧率
     */
    int getManualFrameValue() throws RemoteException;

    /**
     * Describe：获取预置位，每项为 preset-,-name-,-value
     */
    List<String> getManualList() throws RemoteException;

    /**
     * Describe：获取设备状态
     */
    boolean[] getDeviceState() throws RemoteException;

    /**
     * Describe：获取添加新预置位的数据
     */
    String addManual() throws RemoteException;

    /**
     * Describe：更新预置位
     */
    void updateManual() throws RemoteException;

    /**
     * Describe：更新预置位的名字
     */
    void modifyManualName(String preset, String name) throws RemoteException;

    /**
     * Describe：删除预置位
     */
    void deleteManual(String preset) throws RemoteException;

    /**
     * Describe：设置预置位
     */
    void setManual(String preset) throws RemoteException;

    /**
     * Describe：重置预置位
     */
    void resetManual() throws RemoteException;

    /**
     * Describe：获取当前预置位
     */
    String getCurrentManual() throws RemoteException;

    /**
     * Describe：发送控制码
     */
    void setControl(int code) throws RemoteException;

    /**
     * Describe：关闭Camera
     */
    void killCamera() throws RemoteException;

    /**
     * A service extends Stub, implements the interface methods and hands the Stub out as its
     * binder; incoming transactions reach those methods through onTransact, for remote callers on
     * a binder thread of the service process.
     */
    public static abstract class Stub extends Binder implements com.fensarel.extmanager.camera.ICameraManager {
        /**
         * Token written first by every Proxy call, checked by enforceInterface in every Stub case
         * and used as the key for queryLocalInterface; both processes must use the identical
         * string or calls are rejected.
         */
        private static final String DESCRIPTOR = "com.fensarel.extmanager.camera.ICameraManager";

        /**
         * Proxy sends and Stub switches on the same constant per method, so both processes must
         * agree on every number; renumbering one side alone routes calls to the wrong method. They
         * start at 1, the value of IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_getCameraId = 1;

        /**
         * Each following code is the next integer, one per method in the interface's declaration
         * order; a code is only meaningful together with DESCRIPTOR, since other interfaces reuse
         * the same numbers.
         */
        static final int TRANSACTION_setAiDoaValue = 2;

        static final int TRANSACTION_getAiDoaValue = 3;

        static final int TRANSACTION_setAiFrameValue = 4;

        static final int TRANSACTION_getAiFrameValue = 5;

        static final int TRANSACTION_getCameras = 6;

        static final int TRANSACTION_setCurrentCameraDevice = 7;

        static final int TRANSACTION_isInnerCamera = 8;

        static final int TRANSACTION_setManualFrameValue = 9;

        static final int TRANSACTION_getManualFrameValue = 10;

        static final int TRANSACTION_getManualList = 11;

        static final int TRANSACTION_getDeviceState = 12;

        static final int TRANSACTION_addManual = 13;

        static final int TRANSACTION_updateManual = 14;

        static final int TRANSACTION_modifyManualName = 15;

        static final int TRANSACTION_deleteManual = 16;

        static final int TRANSACTION_setManual = 17;

        static final int TRANSACTION_resetManual = 18;

        static final int TRANSACTION_getCurrentManual = 19;

        static final int TRANSACTION_setControl = 20;

        /**
         * killCamera holds the highest code, 21; any higher code reaches the default branch of
         * onTransact.
         */
        static final int TRANSACTION_killCamera = 21;

        /**
         * attachInterface registers this object under DESCRIPTOR, so queryLocalInterface on it
         * returns the object itself and same-process callers skip marshalling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder living in this process answers queryLocalInterface
         * with the Stub, returned as is so calls run directly; a binder from another process
         * answers null and is wrapped in a Proxy that marshals every call.
         */
        public static com.fensarel.extmanager.camera.ICameraManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The instanceof check also turns away a local object registered under this descriptor
            // that does not implement the interface, which then falls through to a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.fensarel.extmanager.camera.ICameraManager) {
                return (com.fensarel.extmanager.camera.ICameraManager) iin;
            }
            return new Proxy(obj);
        }

        /**
         * The Stub is its own binder, unlike Proxy, which returns the remote one.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returning true marks a code as handled. Results are written after writeNoException
         * because the Proxy reads that header before anything else.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // A descriptor query is answered without enforceInterface, returning the token so
                // a caller can learn which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getCameraId: {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException if it differs from DESCRIPTOR, so arguments are only read
                    // after it.
                    data.enforceInterface(DESCRIPTOR);
                    // The call runs on the Stub itself, that is on the service's implementation of
                    // the method.
                    String _result = this.getCameraId();
                    reply.writeNoException();
                    // writeString accepts null, so a null id reaches the Proxy as null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setAiDoaValue: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single int argument is read right after the token, at the position the
                    // Proxy wrote it.
                    int _arg0 = data.readInt();
                    boolean _result = this.setAiDoaValue(_arg0);
                    reply.writeNoException();
                    // Booleans travel as ints, true as 1 and false as 0; the Proxy turns any
                    // non-zero back into true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getAiDoaValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getAiDoaValue();
                    reply.writeNoException();
                    // The switch state goes back unchanged as an int; its range is whatever the
                    // implementation returns.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAiFrameValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setAiFrameValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getAiFrameValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getAiFrameValue();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCameras: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.Map _result = this.getCameras();
                    reply.writeNoException();
                    // writeMap sends the Map's entries as Parcel values; a key or value of a type
                    // Parcel cannot write makes writeMap throw.
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_setCurrentCameraDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null id written by the client arrives here as null.
                    String _arg0 = data.readString();
                    this.setCurrentCameraDevice(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isInnerCamera: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isInnerCamera();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setManualFrameValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // frameRate is forwarded as received; nothing at this layer checks its range.
                    boolean _result = this.setManualFrameValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getManualFrameValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getManualFrameValue();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getManualList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getManualList();
                    reply.writeNoException();
                    // writeStringList writes a count then each string; a null list is written with
                    // count -1, which createStringArrayList in the Proxy reads back as null.
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getDeviceState: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean[] _result = this.getDeviceState();
                    reply.writeNoException();
                    // writeBooleanArray writes the length then one int per element; a null array
                    // goes as length -1 and comes back null from createBooleanArray.
                    reply.writeBooleanArray(_result);
                    return true;
                }
                case TRANSACTION_addManual: {
                    data.enforceInterface(DESCRIPTOR);
                    // addManual reads nothing from data; the string it returns is the only payload
                    // of the reply.
                    String _result = this.addManual();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_updateManual: {
                    data.enforceInterface(DESCRIPTOR);
                    // updateManual takes and returns nothing, yet the reply still carries the
                    // no-exception header the Proxy reads.
                    this.updateManual();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_modifyManualName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Arguments are read in the order the Proxy wrote them, preset then name;
                    // swapping the order on one side alone would pass the name as the preset.
                    String _arg1 = data.readString();
                    this.modifyManualName(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deleteManual: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // deleteManual and setManual each take one preset string and write no result.
                    this.deleteManual(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setManual: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setManual(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetManual: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resetManual();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentManual: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCurrentManual();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setControl: {
                    data.enforceInterface(DESCRIPTOR);
                    // The control code is read as a plain int and passed on as is.
                    int _arg0 = data.readInt();
                    this.setControl(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_killCamera: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reply is written only after killCamera returns, so the synchronous
                    // caller is blocked until it has run.
                    this.killCamera();
                    reply.writeNoException();
                    return true;
                }
                // Codes outside this interface, including Binder's own such as DUMP_TRANSACTION,
                // go to Binder.onTransact, which returns false for codes it does not know.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side holding the remote binder. Each method makes one transact with flags 0, so
         * the calling thread blocks until the service replies, and a service that has died
         * surfaces as a RemoteException such as DeadObjectException.
         */
        private static class Proxy implements com.fensarel.extmanager.camera.ICameraManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this Proxy on to another call hands over
                // the same binder.
                return mRemote;
            }

            /**
             * An extra method besides the interface methods; it returns the token every call
             * carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getCameraId() throws RemoteException {
                // Parcels come from a pool and go back in the finally block even when transact or
                // readException throws, so a failed call keeps no Parcel.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The token must precede any argument because the Stub's enforceInterface
                    // reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: transact returns once the Stub has
                    // written the reply.
                    mRemote.transact(Stub.TRANSACTION_getCameraId, _data, _reply, 0);
                    // readException reads the header the Stub wrote first and rethrows an
                    // exception recorded there; only after it does the reply hold the result.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result was read out before recycling, so it stays usable after the Parcels
                // return to the pool.
                return _result;
            }

            @Override
            public boolean setAiDoaValue(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The argument follows the token, matching the single readInt in the Stub
                    // case.
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setAiDoaValue, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int counts as true, matching the 1 or 0 the Stub writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAiDoaValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAiDoaValue, _data, _reply, 0);
                    _reply.readException();
                    // After the exception header the reply holds exactly one int, the switch
                    // state.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setAiFrameValue(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setAiFrameValue, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAiFrameValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAiFrameValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.Map getCameras() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                java.util.Map _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCameras, _data, _reply, 0);
                    _reply.readException();
                    // readHashMap needs a ClassLoader to rebuild values of non-platform classes;
                    // the Proxy's own loader is used, so such classes must be visible to it.
                    _result = _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setCurrentCameraDevice(String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null id can be written here and arrives as null in the Stub.
                    _data.writeString(id);
                    mRemote.transact(Stub.TRANSACTION_setCurrentCameraDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isInnerCamera() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isInnerCamera, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setManualFrameValue(int frameRate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(frameRate);
                    mRemote.transact(Stub.TRANSACTION_setManualFrameValue, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getManualFrameValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getManualFrameValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<String> getManualList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getManualList, _data, _reply, 0);
                    _reply.readException();
                    // createStringArrayList builds a new list from the count and strings the Stub
                    // wrote, or gives null when the service sent a null list.
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean[] getDeviceState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceState, _data, _reply, 0);
                    _reply.readException();
                    // createBooleanArray rebuilds the array from the length and ints the Stub
                    // wrote; a length of -1 gives null.
                    _result = _reply.createBooleanArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String addManual() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_addManual, _data, _reply, 0);
                    _reply.readException();
                    // The string comes back exactly as the service wrote it, null included.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateManual() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_updateManual, _data, _reply, 0);
                    // A void call reads only the exception header, and still needs it so a failure
                    // on the service side is thrown here instead of being lost.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void modifyManualName(String preset, String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(preset);
                    // preset goes first and name second, the order in which the Stub reads them.
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_modifyManualName, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void deleteManual(String preset) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(preset);
                    mRemote.transact(Stub.TRANSACTION_deleteManual, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setManual(String preset) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(preset);
                    mRemote.transact(Stub.TRANSACTION_setManual, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resetManual() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetManual, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getCurrentManual() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentManual, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setControl(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The control code is sent as a plain int; what each value does is decided by
                    // the service.
                    _data.writeInt(code);
                    mRemote.transact(Stub.TRANSACTION_setControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void killCamera() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // killCamera waits for the reply like every other call here, so it returns
                    // only after the service side has run it.
                    mRemote.transact(Stub.TRANSACTION_killCamera, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
