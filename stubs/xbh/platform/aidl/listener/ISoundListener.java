// Stand-in for the display-board middleware's AIDL callback ISoundListener (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements or calls.
package xbh.platform.aidl.listener;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface ISoundListener extends android.os.IInterface {
    void onVolumeChanged(int value) throws RemoteException;

    void onMuteStateChanged(boolean isMute) throws RemoteException;

    void onLineOutDetected(boolean isLineOutput) throws RemoteException;

    abstract class Stub extends android.os.Binder implements ISoundListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
