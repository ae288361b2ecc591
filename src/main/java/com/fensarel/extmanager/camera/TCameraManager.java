/*
 * Gives callers blocking access to a remote camera service whose binder comes from BinderPool,
 * through a lazily created singleton. The ICameraManager proxy is held in one volatile field.
 * getService fills that field and registers a death recipient that clears it again. Every public
 * method first reconnects if the field is null, then copies it to a local and makes the remote
 * call. If there is no proxy or the call throws RemoteException, the method returns a fixed
 * fallback. Preset strings are parsed into ManualModel objects, and setControl turns a direction
 * index and press state into a numeric control code.
 */
package com.fensarel.extmanager.camera;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.camera.model.ManualModel;
import com.fensarel.extmanager.util.MyLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCameraManager {

    private static final String TAG = "EXT-TCameraManager";

    /**
     * Press states accepted by setControl; each one selects a code table: single click, long-press
     * start or long-press stop.
     */
    public static final int single = 0, start = 1, stop = 2;

    /**
     * Indices into the code tables; their order must match the element order of each array below.
     */
    public static final int left = 0, top = 1, right = 2, down = 3, add = 4, reduce = 5;

    /**
     * Null means no live connection. The field is volatile so that clearing it from the binder
     * death callback is seen by threads calling the public methods.
     */
    private volatile ICameraManager mCameraManagerProxy;

    /**
     * 控制码，按动作索引 (left/top/right/down/add/reduce)
     */
    private final int[] singleClick = new int[]{
            0x30102, 0x10102, 0x40102, 0x20102, 0x10103, 0x20103
    }, longClickStart = new int[]{
            0x30202, 0x10202, 0x40202, 0x20202, 0x10203, 0x20203
    }, longClickStop = new int[]{
            0x30302, 0x10302, 0x40302, 0x20302, 0x10303, 0x20303
    };


    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly constructed
     * instance.
     */
    private static volatile TCameraManager sInstance;

    /**
     * The instance is created even if the service is not reachable yet; the proxy then stays null
     * and later calls retry the connection.
     */
    public static TCameraManager getInstance() {
        if (sInstance == null) {
            synchronized (TCameraManager.class) {
                if (sInstance == null) {
                    sInstance = new TCameraManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * One connection attempt at construction; if it fails, nothing is thrown.
     */
    private TCameraManager() {
        getService();
    }

    /**
     * Does nothing while a proxy is held. If the pool returns no binder, asInterface yields null
     * and only a warning is logged.
     */
    private void getService() {
        if (mCameraManagerProxy == null) {
            // BINDER_CAMERA selects which binder the pool hands back. getService does nothing
            // while a proxy is already held.
            mCameraManagerProxy = ICameraManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_CAMERA));
            if (mCameraManagerProxy == null) {
                Log.w(TAG, "ext service has not init finish, ICameraManager is null");
            } else {
                try {
                    // Watches the remote process so a dead binder is dropped instead of being
                    // reused.
                    mCameraManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            MyLogUtils.w(TAG, "binderDied: ");
                            // Unlinks this recipient and clears the field, so the next public call
                            // goes through getService and asks the pool again.
                            mCameraManagerProxy.asBinder().unlinkToDeath(this, 0);
                            mCameraManagerProxy = null;
                        }
                    }, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // linkToDeath throws when the binder is already dead, so the proxy is
                    // discarded here rather than kept.
                    mCameraManagerProxy = null;
                }

            }
        }
    }


    /**
     * 获取CameraId
     */
    public String getCameraId() {
        try {
            // Same pattern in every method below: reconnect only when no proxy is held.
            if (mCameraManagerProxy == null) {
                getService();
            }
            // Read into a local because the death callback may null the field between the check
            // and the call; the local keeps the reference for this call.
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getCameraId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null covers both "no service" and "remote call failed".
        return null;
    }


    /**
     * 更新AiDoa开关状态
     */
    public boolean setAiDoaValue(int value) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // False is returned both for a refused change and when there is no connection.
                return proxy.setAiDoaValue(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取AiDoa开关状态
     */
    public int getAiDoaValue() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getAiDoaValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is the fallback when there is no proxy or the call fails.
        return -1;
    }


    /**
     * 更新AiFrame开关状态
     */
    public boolean setAiFrameValue(int value) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.setAiFrameValue(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取AiFrame开关状态
     */
    public int getAiFrameValue() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getAiFrameValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 返回Camera相关数据
     */
    public Map getCameras() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getCameras();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Raw Map passed through unchanged from the remote side; null when disconnected or on
        // failure.
        return null;
    }


    /**
     * 设置当前Camera设备
     */
    public void setCurrentCameraDevice(String id) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // With no proxy, void calls like this are dropped silently and the caller is not
                // told.
                proxy.setCurrentCameraDevice(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否是内置摄像头
     */
    public boolean isInnerCamera() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.isInnerCamera();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 设置帧率
     *
     * @param frameRate 帧率
     * @return 帧率设置是否成功
     */
    public boolean setManualFrameValue(int frameRate) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.setManualFrameValue(frameRate);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取帧率
     */
    public int getManualFrameValue() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getManualFrameValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取预置位
     */
    public List<ManualModel> getManualList() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Each entry holds fields joined by "-,-". For example, "3-,-@null-,-x" splits
                // into ["3","@null","x"] and becomes ManualModel("3", "", "x"). String.split drops
                // trailing empty parts, so "3-,-name-,-" gives only two parts and is skipped.
                // Parts after the third are ignored.
                List<String> lists = proxy.getManualList();
                // A null or empty remote list falls through to return null. A non-empty list whose
                // entries are all malformed returns an empty ArrayList instead.
                if (lists != null && lists.size() > 0) {
                    List<ManualModel> list = new ArrayList<>();
                    for (String value : lists) {
                        String[] values = value.split("-,-");
                        if (2 < values.length) {
                            //"@null" 转换为空字符串
                            list.add(new ManualModel(values[0], "@null".equals(values[1]) ? "" : values[1], values[2]));
                        }
                    }
                    return list;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取设备状态
     */
    public boolean[] getDeviceState() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getDeviceState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback is an empty array, not null, so callers can check the length without a null
        // test.
        return new boolean[]{};
    }


    /**
     * 获取添加新预置位的数据
     */
    public String addManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.addManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 更新预置位
     */
    public void updateManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.updateManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新预置位的名字
     */
    public void modifyManualName(String preset, String name) {
        // Rejected without contacting the service: null or empty preset or name, or a name longer
        // than 5 UTF-16 chars. For example, "Front" passes but "Front1" is ignored.
        if ((TextUtils.isEmpty(preset)) || TextUtils.isEmpty(name) || name.length() > 5)
            return;
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.modifyManualName(preset, name);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除预置位
     */
    public void deleteManual(String preset) {
        // A null or empty preset is ignored locally and no remote call is made.
        if (TextUtils.isEmpty(preset))
            return;
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.deleteManual(preset);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置预置位
     */
    public void setManual(String preset) {
        // Same local guard as deleteManual: an empty preset never reaches the service.
        if (TextUtils.isEmpty(preset))
            return;
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.setManual(preset);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 重置预置位
     */
    public void resetManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.resetManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前预置位状态
     */
    public String getCurrentManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getCurrentManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to an empty string rather than null, unlike getCameraId and addManual.
        return "";
    }


    /**
     * camera动作
     * 0 左 1上 2右 3下 4+ 5-
     */
    public void setControl(int index, int state) {
        // Code lookup: state picks the table and index picks the entry. For example, index right
        // (2) with state start (1) sends longClickStart[2] = 0x40202. A state other than 0, 1 or 2
        // matches no case and sends nothing. An index outside 0..5 throws
        // ArrayIndexOutOfBoundsException, which this catch does not handle.
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                switch (state) {
                    case single:
                        proxy.setControl(singleClick[index]);
                        break;
                    case start:
                        proxy.setControl(longClickStart[index]);
                        break;
                    case stop:
                        proxy.setControl(longClickStop[index]);
                        break;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 结束摄像头
     */
    public void killCamera() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Like the other void calls, this does nothing when there is no connection.
                proxy.killCamera();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
