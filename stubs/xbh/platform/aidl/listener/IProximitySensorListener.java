// Stand-in for the display-board middleware's AIDL callback IProximitySensorListener (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements or calls.
package xbh.platform.aidl.listener;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface IProximitySensorListener extends android.os.IInterface {
    abstract class Stub extends android.os.Binder implements IProximitySensorListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
