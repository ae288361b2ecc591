/*
 * Client-side wrapper that gets the power binder from BinderPool and forwards alarm, shutdown and
 * reboot calls to it. One instance is shared and created lazily, and its constructor makes the
 * first attempt to bind. Every public method first rebinds if mProxy is null, then reads it once
 * into a local variable and calls through that. A RemoteException is printed and turned into an
 * empty list, false or a silent no-op. A death recipient clears mProxy, so the call after a
 * service crash looks up a fresh binder.
 */
package com.fensarel.extmanager.power;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.power.model.AlarmModel;

import java.util.ArrayList;
import java.util.List;
import com.fensarel.extmanager.util.MyLogUtils;

/**
 * Describe：提供定时开关机、关机和重启的操作
 */
public class TPowerManager {
    private final String TAG = "EXT-TPowerManager";
    /**
     * Null until a binder is obtained, and set back to null when the binder dies or linking fails.
     * Public methods copy it into a local before use, so a reset from the death callback between
     * the check and the call cannot leave them calling through null.
     */
    private IPowerManager mProxy;
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile TPowerManager sInstance;

    private TPowerManager() {
        getService();
    }

    public static TPowerManager getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check, under
        // the lock, stops two racing threads from each creating one.
        if (null == sInstance) {
            synchronized (TPowerManager.class) {
                if (null == sInstance) {
                    sInstance = new TPowerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * If BinderPool has no power binder yet, the proxy stays null and only a warning is logged.
     * The next public call retries the lookup.
     */
    private void getService() {
        if (null == mProxy) {
            mProxy = IPowerManager.Stub.asInterface(
                    BinderPool.getInstance().queryBinder(BinderPool.BINDER_POWER));
            if (null == mProxy) {
                Log.w(TAG, "ext service has not init finish, IPowerManager is null");
                return;
            }
            try {
                // Registers for binder death. The callback unlinks itself and nulls mProxy, so the
                // next call goes through getService again.
                mProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        MyLogUtils.w(TAG, "binderDied: ");
                        mProxy.asBinder().unlinkToDeath(this, 0);
                        mProxy = null;
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                // linkToDeath fails when the binder is already dead. Dropping the proxy here makes
                // the next call look it up again instead of reusing a dead one.
                mProxy = null;
            }
        }
    }

    /**
     * Describe：获取所有定时开关机
     */
    public List<AlarmModel> getAllAlarmList() {
        List<AlarmModel> list = new ArrayList<>();
        try {
            if (null == mProxy) {
                getService();
            }
            IPowerManager proxy = mProxy;
            if (null != proxy) {
                List<String> lists = proxy.getAllAlarmList();
                if (lists != null) {
                    for (String value : lists) {
                        // Each entry is "id-,-hour-,-minute-,-days-,-onOff"; shorter ones are dropped.
                        String[] values = value.split("-,-");
                        // At least five parts are needed, and parts beyond the fifth are ignored.
                        // For example "3-,-7-,-30-,-127-,-1" becomes id 3 at 7:30, every day,
                        // power on.
                        if (4 < values.length) {
                            list.add(new AlarmModel(Integer.parseInt(values[0]), Integer.parseInt(values[1]),
                                    Integer.parseInt(values[2]), Integer.parseInt(values[3]), Integer.parseInt(values[4])));
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The list is empty when the service is unreachable or the remote call throws. Entries
        // with too few parts are skipped without any error.
        return list;
    }

    /**
     * Describe：删除定时开关机
     */
    public boolean deleteAlarm(int id) {
        try {
            if (null == mProxy) {
                getService();
            }
            IPowerManager proxy = mProxy;
            if (null != proxy) {
                // Returns the service's own answer. False also means "service unreachable" or
                // "remote call failed", so callers cannot tell these cases apart.
                return proxy.deleteAlarm(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Describe：定时开关机是否开启
     */
    public boolean isAlarmEnable() {
        try {
            if (null == mProxy) {
                getService();
            }
            IPowerManager proxy = mProxy;
            if (null != proxy) {
                return proxy.isAlarmEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Describe：添加定时开关机
     *
     * @param days  星期的位掩码, 127 为每天
     * @param onOff 1 开机, 0 关机
     */
    public boolean addAlarm(int hour, int minute, int days, int onOff) {
        try {
            if (null == mProxy) {
                getService();
            }
            IPowerManager proxy = mProxy;
            if (null != proxy) {
                return proxy.addAlarm(hour, minute, days, onOff);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Describe：设置定时开关机开启状态
     */
    public boolean setAlarmStatus(boolean enable) {
        try {
            if (null == mProxy) {
                getService();
            }
            IPowerManager proxy = mProxy;
            if (null != proxy) {
                return proxy.setAlarmStatus(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Describe：关机
     */
    public void shutDown() {
        try {
            if (null == mProxy) {
                getService();
            }
            IPowerManager proxy = mProxy;
            if (null != proxy) {
                // When no binder can be obtained, shutDown and reboot do nothing and report
                // nothing.
                proxy.shutDown();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Describe：重启
     */
    public void reboot() {
        try {
            if (null == mProxy) {
                getService();
            }
            IPowerManager proxy = mProxy;
            if (null != proxy) {
                proxy.reboot();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
