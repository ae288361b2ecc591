/*
 * Binder interface for scheduled power on/off alarms, shutdown and reboot, served by another
 * process. Stub.asInterface gives a same-process caller the Stub itself and any other caller a
 * Proxy. Each Proxy method writes the interface token and its arguments, sends one of the seven
 * transaction codes with flags 0 so the caller waits, rethrows any exception in the reply and then
 * reads the result. Stub.onTransact checks the token, reads the arguments in the same order, calls
 * the implementation and writes a no-exception marker followed by the result. Booleans travel as
 * ints, 1 for true and 0 for false, in both directions.
 */
package com.fensarel.extmanager.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Describe：提供定时开关机、关机和重启的操作
 */
public interface IPowerManager extends IInterface {
    /**
     * Describe：获取所有定时开关机，每项为 id-,-hour-,-minute-,-days-,-onOff
     */
    List<String> getAllAlarmList() throws RemoteException;

    /**
     * Describe：删除定时开关机
     */
    boolean deleteAlarm(int id) throws RemoteException;

    /**
     * Describe：定时开关机是否开启
     */
    boolean isAlarmEnable() throws RemoteException;

    /**
     * Describe：添加定时开关机
     */
    boolean addAlarm(int hour, int minute, int days, int onOff) throws RemoteException;

    /**
     * Describe：设置定时开关机开启状态
     */
    boolean setAlarmStatus(boolean enable) throws RemoteException;

    /**
     * Describe：关机
     */
    void shutDown() throws RemoteException;

    /**
     * Describe：重启
     */
    void reboot() throws RemoteException;

    public static abstract class Stub extends Binder implements com.fensarel.extmanager.power.IPowerManager {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.power.IPowerManager";

        /**
         * Codes 1 to 7 identify the methods on both sides; a peer using different numbers would
         * reach the wrong case or the default one.
         */
        static final int TRANSACTION_getAllAlarmList = 1;

        static final int TRANSACTION_deleteAlarm = 2;

        static final int TRANSACTION_isAlarmEnable = 3;

        static final int TRANSACTION_addAlarm = 4;

        static final int TRANSACTION_setAlarmStatus = 5;

        static final int TRANSACTION_shutDown = 6;

        static final int TRANSACTION_reboot = 7;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, so callers must check the result before calling through it.
         */
        public static com.fensarel.extmanager.power.IPowerManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.fensarel.extmanager.power.IPowerManager) {
                return (com.fensarel.extmanager.power.IPowerManager) iin;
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
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getAllAlarmList: {
                    // Every case starts with enforceInterface, which throws when the caller's
                    // token differs from DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getAllAlarmList();
                    reply.writeNoException();
                    // A null list from the implementation reaches the caller as null through
                    // createStringArrayList, and an empty list as an empty list.
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_deleteAlarm: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.deleteAlarm(_arg0);
                    reply.writeNoException();
                    // The boolean result goes out as 1 or 0, and the Proxy reads any nonzero value
                    // as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isAlarmEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAlarmEnable();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_addAlarm: {
                    data.enforceInterface(DESCRIPTOR);
                    // The four plain ints carry no tags, so they must be read in the order
                    // Proxy.addAlarm writes them; addAlarm(7, 30, days, 1) arrives as _arg0 7,
                    // _arg1 30, _arg2 days, _arg3 1.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    boolean _result = this.addAlarm(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAlarmStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int reads as true; the Proxy writes only 1 or 0.
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setAlarmStatus(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_shutDown: {
                    data.enforceInterface(DESCRIPTOR);
                    // shutDown and reboot return nothing, so the reply holds only the no-exception
                    // marker.
                    this.shutDown();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reboot: {
                    data.enforceInterface(DESCRIPTOR);
                    this.reboot();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code goes to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.fensarel.extmanager.power.IPowerManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public List<String> getAllAlarmList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous, so this thread waits for the server's
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_getAllAlarmList, _data, _reply, 0);
                    // The exception marker comes first in the reply, so it must be consumed before
                    // the result is read.
                    _reply.readException();
                    // Reads the list written by writeStringList; this is null when the server
                    // returned null.
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean deleteAlarm(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_deleteAlarm, _data, _reply, 0);
                    _reply.readException();
                    // A reply of 1 gives true and 0 gives false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAlarmEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAlarmEnable, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean addAlarm(int hour, int minute, int days, int onOff) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the order the Stub reads them back: hour, minute, days, onOff.
                    _data.writeInt(hour);
                    _data.writeInt(minute);
                    _data.writeInt(days);
                    _data.writeInt(onOff);
                    mRemote.transact(Stub.TRANSACTION_addAlarm, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setAlarmStatus(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true is sent as 1, false as 0.
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAlarmStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void shutDown() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_shutDown, _data, _reply, 0);
                    // Returns only after the server's shutDown implementation has returned;
                    // transact throws RemoteException if the binder is dead.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reboot() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_reboot, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including a thrown
                    // exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
