// Stand-in for the display-board middleware's AIDL callback IEthernetListener (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements or calls.
package xbh.platform.aidl.listener;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface IEthernetListener extends android.os.IInterface {
    void onEthernetPlugin() throws RemoteException;

    void onEthernetPlugout() throws RemoteException;

    abstract class Stub extends android.os.Binder implements IEthernetListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
