// Stand-in for the display-board middleware's AIDL callback ISystemListener (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements or calls.
package xbh.platform.aidl.listener;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface ISystemListener extends android.os.IInterface {
    void onTouchInductionChanged(boolean bEnable) throws RemoteException;

    void onScreenOffsetStateChanged(int i) throws RemoteException;

    void onLocalOtaCheckProgress(int i, int i1, List<String> list) throws RemoteException;

    abstract class Stub extends android.os.Binder implements ISystemListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
