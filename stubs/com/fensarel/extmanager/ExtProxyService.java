// Stand-in for the TCL system service registered as "ext_proxy" (the far end of BinderPool), which
// exists only on TCL devices. It hands out power and installer binders that record each call in CALLS.
// A test registers it, e.g. ShadowServiceManager.addBinderService("ext_proxy", IBinderPool.class, new ExtProxyService()).
package com.fensarel.extmanager;

import android.os.IBinder;

import com.fensarel.extmanager.installer.IInstallerManager;
import com.fensarel.extmanager.installer.callback.IInstallCallback;
import com.fensarel.extmanager.power.IPowerManager;

import java.util.ArrayList;
import java.util.List;

public class ExtProxyService extends IBinderPool.Stub {
    public static final List<String> CALLS = new ArrayList<>();
    /** Alarms held by the stand-in, as "id-,-hour-,-minute-,-days-,-onOff". */
    public static final List<String> ALARMS = new ArrayList<>();
    public static boolean alarmEnable = true;

    private final IPowerManager.Stub power = new IPowerManager.Stub() {
        public List<String> getAllAlarmList() { CALLS.add("getAllAlarmList"); return new ArrayList<>(ALARMS); }
        public boolean deleteAlarm(int id) { CALLS.add("deleteAlarm " + id); return ALARMS.removeIf(a -> a.startsWith(id + "-,-")); }
        public boolean isAlarmEnable() { CALLS.add("isAlarmEnable"); return alarmEnable; }
        public boolean addAlarm(int hour, int minute, int days, int onOff) {
            CALLS.add("addAlarm " + hour + " " + minute + " " + days + " " + onOff);
            return ALARMS.add((ALARMS.size() + 1) + "-,-" + hour + "-,-" + minute + "-,-" + days + "-,-" + onOff);
        }
        public boolean setAlarmStatus(boolean enable) { CALLS.add("setAlarmStatus " + enable); alarmEnable = enable; return true; }
        public void shutDown() { CALLS.add("shutDown"); }
        public void reboot() { CALLS.add("reboot"); }
    };

    private final IInstallerManager.Stub installer = new IInstallerManager.Stub() {
        public void installSilentApp(String path, IInstallCallback callback) { CALLS.add("installSilentApp " + path); }
    };

    @Override
    public IBinder queryBinder(int binderCode) {
        if (binderCode == BinderPool.BINDER_POWER) return power;
        if (binderCode == BinderPool.BINDER_INSTALLER) return installer;
        return null;
    }
}
