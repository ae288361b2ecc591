// Stand-in for the display-board middleware's AIDL callback IPictureListener (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements or calls.
package xbh.platform.aidl.listener;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface IPictureListener extends android.os.IInterface {
    void onBacklightChanged(int level) throws RemoteException;

    void onBacklightOnOff(boolean onOff) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IPictureListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
