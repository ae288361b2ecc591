// Stand-in for the display-board middleware's AIDL callback IConfigListener (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements or calls.
package xbh.platform.aidl.listener;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface IConfigListener extends android.os.IInterface {
    void onBooleanChange(String key, boolean newValue) throws RemoteException;

    void onFloatChange(String key, float newValue) throws RemoteException;

    void onIntChange(String key, int newValue) throws RemoteException;

    void onStringChange(String key, String newValue) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IConfigListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
