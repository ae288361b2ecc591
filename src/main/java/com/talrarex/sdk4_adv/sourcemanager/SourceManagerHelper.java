/*
 * Routes signal-source requests to one of three backends and hands back their results. The
 * backends are the UNFSource singleton, the source manager interface from XbhAidlApi, and the ADV
 * source manager helper reached through UserAPI. Many methods choose the backend on every call
 * from UserAPI's version code, a few check only isSupprotMW3, and the rest always call the AIDL
 * interface. Each AIDL call catches RemoteException, prints it and returns a fixed fallback:
 * usually -1 for ints, false for booleans and null for strings and lists. The nested listener
 * turns UNF callbacks that carry raw ids into enum-typed callbacks, and the Convert methods map
 * between the platform's integer codes and the EnumSource, EDID and power-on enums.
 */
package com.talrarex.sdk4_adv.sourcemanager;

import android.os.RemoteException;
import android.view.Surface;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.unf4.Source.UNFSource;
import com.talrarex.unf4.Source.UNFSourceNotifyListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISourceManagerListener;

/**
 * Holds no per-instance state: every field is a static final constant, and each backend is fetched
 * again through its getInstance() call on every request, so a version or backend change is seen by
 * the next call.
 */
public class SourceManagerHelper {
    private final static String TAG = "XBH-SDK-SourceManagerHelper";

    /**
     * Shared failure value. The source-id, signal-status and appointed power-on getters return it
     * when the remote call fails or no ADV helper exists, and ConvertToPowerOnSourceId returns it
     * for an enum constant it has no case for.
     */
    private static final int PL_ERROR_SOURCE = -1;
    //---------------------源端------------------------
    //模拟电视
    private static final int PL_SOURCE_ATV = 0;
    /**
     * Platform source ids run without gaps from 0 (ATV) to 29 (TYPEC). ConvertToMWSourceId and
     * ConvertToSourceItem map these 30 values one to one onto EnumSource constants, so a new id
     * needs a case added in both switches.
     */
    private static final int PL_SOURCE_DVBC = 1;
    private static final int PL_SOURCE_DTMB = 2;
    //AV源
    private static final int PL_SOURCE_CVBS1 = 3;
    private static final int PL_SOURCE_CVBS2 = 4;
    //VGA源
    private static final int PL_SOURCE_VGA1 = 5;
    private static final int PL_SOURCE_VGA2 = 6;
    //色差源
    private static final int PL_SOURCE_YPBPR1 = 7;
    private static final int PL_SOURCE_YPBPR2 = 8;
    //HDMI源
    private static final int PL_SOURCE_HDMI1 = 9;
    private static final int PL_SOURCE_HDMI2 = 10;
    private static final int PL_SOURCE_HDMI3 = 11;
    private static final int PL_SOURCE_HDMI4 = 12;
    private static final int PL_SOURCE_HDMI5 = 13;
    private static final int PL_SOURCE_HDMI6 = 14;
    private static final int PL_SOURCE_F_HDMI1 = 15;
    private static final int PL_SOURCE_F_HDMI2 = 16;
    //DP源
    private static final int PL_SOURCE_DP1 = 17;
    private static final int PL_SOURCE_DP2 = 18;
    //OPS源
    private static final int PL_SOURCE_OPS1 = 19;
    private static final int PL_SOURCE_OPS2 = 20;

    /**
     * ANDROID's id 21 is also the default of both source conversions, so an unknown enum or id
     * ends up here as well.
     */
    private static final int PL_SOURCE_ANDROID = 21;
    private static final int PL_SOURCE_MEDIA2 = 22;
    private static final int PL_SOURCE_SCART1 = 23;
    private static final int PL_SOURCE_SCART2 = 24;

    /**
     * These ids resume after SCART2 at 25 instead of sitting beside the other tuner ids 0 to 2.
     */
    private static final int PL_SOURCE_DVBT = 25;
    private static final int PL_SOURCE_ATSC = 26;
    private static final int PL_SOURCE_DVBS = 27;
    private static final int PL_SOURCE_ISDBT = 28;
    private static final int PL_SOURCE_TYPEC = 29;

    //--------------------------------
    private static final int PL_SELECT_SOURCE = 0;
    /**
     * Power-on codes for SELECT_SOURCE (0) and LAST_SOURCE (1). They share numbers with ATV and
     * DVBC but belong to a separate value space, read through ConvertToPowerOnSourceItem and never
     * through ConvertToSourceItem.
     */
    private static final int PL_LAST_SOURCE = 1;

    /**
     * EDID version codes start at 1, and the 2.1 code 4 comes after AUTO's 3. ConvertToEDIDId and
     * ConvertToEDIDItem translate between these codes and EnumSourceHDMIedid.
     */
    private static final int PL_EDID1_4 = 1;
    private static final int PL_EDID2_0 = 2;
    private static final int PL_EDID_AUTO = 3;
    private static final int PL_EDID2_1 = 4;

    /**
     * 添加监听接口
     *
     * @param listener
     * @return 是否成功
     */
    public boolean registerSourceManagerListener(ISourceManagerListener listener) {
        try {
            // Registers with the AIDL service whatever the version code is. The result is that
            // service's answer, and a RemoteException gives false.
            return XbhAidlApi.getInstance().getSourceManagerInterface().registerSourceManagerListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Overload for the UNF adapter, picked at compile time by the argument type. It registers only
     * when isSupprotMW3 is true and then reports true without any result from UNFSource. Otherwise
     * nothing is registered and false is returned.
     */
    public boolean registerSourceManagerListener(ISourceNotifyListener listener) {
        if (UserAPI.isSupprotMW3()) {
            UNFSource.getInstance().UNFRegisterUNFSourceListener(listener);
            return true;
        }
        return false;
    }

    /**
     * 移除监听接口
     *
     * @param listener
     * @return 是否成功
     */
    public boolean unRegisterSourceManagerListener(ISourceManagerListener listener) {
        try {
            // Unregisters from the AIDL service with no version check; false covers both a refusal
            // and a RemoteException.
            return XbhAidlApi.getInstance().getSourceManagerInterface().unRegisterSourceManagerListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Mirrors the UNF register overload: false means MW3 is not supported, because on MW3 this
     * always returns true.
     */
    public boolean unRegisterSourceManagerListener(ISourceNotifyListener listener) {
        if (UserAPI.isSupprotMW3()) {
            UNFSource.getInstance().UNFUnregisterUNFSourceListener(listener);
            return true;
        }
        return false;
    }

    /**
     * 查询当前chanel 信号源
     *
     * @return 当前信号源
     */
    public int getCurSourceId() {
        // 中间件版本：3走UNF接口，4走AIDL接口，其余走ADV接口
        switch (UserAPI.getInstance().getMWVersionCode()) {
            // Each branch returns its backend's id unchanged. Check for PL_ERROR_SOURCE before
            // passing the result to ConvertToSourceItem, since -1 falls to that method's default
            // and would read as ANDROID.
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFGetCurSourceId();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSourceId();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return PL_ERROR_SOURCE;
                }
            default:
                // The ADV path needs both the manager and its source helper. getAdvApiManager() is
                // called again for each check and for the call itself, and either being null
                // yields PL_ERROR_SOURCE.
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getCurSourceId();
                } else return PL_ERROR_SOURCE;
        }
    }

    public String getCurPlatformSourceInputID(int sourceId) {
        try {
            // AIDL only, with no version check; null means the remote call failed.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurPlatformSourceInputID(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询上一次chanel 信号源
     *
     * @return 上一次chanel 信号源
     */
    public int getPreviousSource() {
        try {
            // AIDL only on every version. The -1 fallback would become ANDROID if fed to
            // ConvertToSourceItem.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPreviousSource();
        } catch (RemoteException e) {
            e.printStackTrace();
            return PL_ERROR_SOURCE;
        }
    }

    /**
     * 获取Power on change source type
     *
     * @return Power on change source type
     */
    public int getPowerOnChangeSourceType() {
        // Picks the backend from isSupprotMW3 instead of the version code, so there is no ADV path
        // and every non-MW3 device goes to AIDL. The result is a power-on code:
        // ConvertToPowerOnSourceItem turns 0 into SELECT_SOURCE, 1 into LAST_SOURCE and the -1
        // fallback into ERROR_SOURCE.
        boolean isMW3 = UserAPI.isSupprotMW3();
        try {
            if (isMW3) return UNFSource.getInstance().UNFGetPowerOnChangeSourceType();
            else
                return XbhAidlApi.getInstance().getSourceManagerInterface().getPowerOnChangeSourceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, because both branches return directly.
        return PL_ERROR_SOURCE;
    }

    /**
     * 设置Power on change source type
     *
     * @param value
     * @return 是否成功
     */
    public boolean setPowerOnChangeSourceType(int value) {
        // value is passed on unchecked. ConvertToPowerOnSourceId yields 0 or 1, or -1 for an
        // unhandled enum, and that -1 is forwarded as well.
        boolean isMW3 = UserAPI.isSupprotMW3();
        try {
            if (isMW3) return UNFSource.getInstance().UNFSetPowerOnChangeSourceType(value);
            else
                return XbhAidlApi.getInstance().getSourceManagerInterface().setPowerOnChangeSourceType(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取指定信号源的上电源
     *
     * @return 指定的上电源
     */
    public int getAppointSourcePowerOn() {
        // Same three-way dispatch as getCurSourceId, returning the appointed power-on source as a
        // platform id, with -1 for a remote failure or a missing ADV helper.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFGetAppointSourcePowerOn();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getAppointSourcePowerOn();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return PL_ERROR_SOURCE;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getAppointSourcePowerOn();
                } else return PL_ERROR_SOURCE;
        }
    }

    /**
     * 设置指定信号源的上电源
     *
     * @param id 信号源id
     * @return 是否成功
     */
    public boolean setAppointSourcePowerOn(int id) {
        // id is a platform source id, for example ConvertToMWSourceId(HDMI1) gives 9, and it is
        // passed unchanged to whichever backend the version code selects.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFSetAppointSourcePowerOn(id);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().setAppointSourcePowerOn(id);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().setAppointSourcePowerOn(id);
                } else return false;
        }
    }


    /**
     * 获取当前信号源的状态
     *
     * @return 当前信号源的状态
     */
    public int getCurSignalStatus() {
        // Returns the raw status code. The listener adapter reads such codes as EnumSourceStatus
        // ordinals, but this getter leaves them as ints, and its -1 failure value has no ordinal.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFGetCurSignalStatus();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSignalStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return PL_ERROR_SOURCE;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getCurSignalStatus();
                } else return PL_ERROR_SOURCE;
        }
    }

    /**
     * 切换信号源
     *
     * @param sourceId
     * @return 是否成功
     */
    public boolean changeToSource(int sourceId) {
        // sourceId is a platform id, for example ConvertToMWSourceId(HDMI2) gives 10, and it
        // reaches the backend as is. false covers a refused switch, a RemoteException and a
        // missing ADV helper alike.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFChangeToSource(sourceId);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSource(sourceId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().changeToSource(sourceId);
                } else return false;
        }
    }

    /**
     * 改变当前信号源，异形屏可以设置大小和位置
     *
     * @param sourceId          信号源id
     * @param StartX            x起始坐标
     * @param StartY            y起始坐标
     * @param Width             宽
     * @param Height            高
     * @param backgroundEnabled 小窗口后面是否显示旧的一帧图像背景
     * @return 是否成功
     */
    public boolean changeToSourceInFreedomMode(int sourceId, int StartX, int StartY, int Width, int Height, boolean backgroundEnabled) {
        try {
            // AIDL only. All six arguments are forwarded unchanged, and this method checks neither
            // the coordinates nor the size.
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInFreedomMode(sourceId, StartX, StartY, Width, Height, backgroundEnabled);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 使用增强小画面的能力，设置小窗口大小，及是否需要切换信号源
     *
     * @param id                信号源id
     * @param StartX            起始x坐标
     * @param StartY            起始y坐标
     * @param Width             宽
     * @param Height            高
     * @param backgroundEnabled 小窗口后面是否显示旧的一帧图像背景
     * @param changeSource      是否需要切换信号源
     * @return 是否成功
     */
    public boolean changePreViewSource(int id, int StartX, int StartY, int Width, int Height, boolean backgroundEnabled, boolean changeSource) {
        // On MW3 the UNF call receives the id and the rectangle plus a fixed false, and
        // backgroundEnabled and changeSource are not passed on. Only the MW4 and ADV paths forward
        // all seven arguments.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFChangeSourceAndSetWindow(id, false, StartX, StartY, Width, Height);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().changePreViewSource(id, StartX, StartY, Width, Height, backgroundEnabled, changeSource);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().changePreViewSource(id, StartX, StartY, Width, Height, backgroundEnabled, changeSource);
                } else return false;
        }
    }

    /**
     * 使用增强小画面的能力，用指定的surface来显示小窗口，及是否需要切换信号源
     *
     * @param id                信号源id
     * @param surface           指定的surface
     * @param backgroundEnabled 小窗口后面是否显示旧的一帧图像背景
     * @param IsAdvWindow       是否为Adv窗口
     * @return 是否成功
     */
    public boolean changePreViewSourceInSmall(int id, Surface surface, boolean backgroundEnabled, boolean IsAdvWindow) {
        // Only MW4 can show the preview in a caller-supplied Surface here. Every other version
        // returns false without contacting any backend, so false does not by itself mean a remote
        // failure.
        if (UserAPI.getInstance().getMWVersionCode() == UserAPI.MW_VER_4) {
            try {
                return XbhAidlApi.getInstance().getSourceManagerInterface().changePreViewSourceInSmall(id, surface, backgroundEnabled, IsAdvWindow);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else return false;
    }

    /**
     * 多窗口模式下，切换指定窗口的信号源
     *
     * @param windowId 切换的窗口id
     * @param sourceId 切换的信号源id
     * @return 是否成功
     */
    public boolean changeToSourceInMultiWindowMode(int windowId, int sourceId) {
        try {
            // AIDL only; windowId and sourceId are forwarded unchanged, and false covers both a
            // refusal and a RemoteException.
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInMultiWindowMode(windowId, sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取信号源的名称
     *
     * @param sourceId 信号源id
     * @return 名称
     */
    public String getSourceName(int sourceId) {
        // isSupprotMW3 chooses between UNF and AIDL; the catch handles the AIDL branch's
        // RemoteException and returns null.
        boolean isMW3 = UserAPI.isSupprotMW3();
        try {
            if (isMW3) return UNFSource.getInstance().UNFGetSourceName(sourceId);
            else
                return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceName(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给指定的信号源设置自定义名称
     *
     * @param sourceId   信号源id
     * @param sourceName 自定义名称
     * @return 是否成功
     */
    public boolean setCustomSourceName(int sourceId, String sourceName) {
        try {
            // Always goes to the AIDL service, whereas getSourceName reads from UNFSource on MW3.
            return XbhAidlApi.getInstance().getSourceManagerInterface().setCustomSourceName(sourceId, sourceName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取信号源的自定义名称
     *
     * @param sourceId 信号源id
     * @return 自定义名称
     */
    public String getCustomSourceName(int sourceId) {
        try {
            // null signals a failed remote call, so an empty string and null mean different things
            // to callers.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCustomSourceName(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置信号源的连接状态
     *
     * @param sourceId     信号源id
     * @param connectState 连接状态
     * @return 是否成功
     */
    public boolean setInputEnable(int sourceId, boolean connectState) {
        try {
            // AIDL only on every version; false is returned for both a refused change and a
            // RemoteException.
            return XbhAidlApi.getInstance().getSourceManagerInterface().setInputEnable(sourceId, connectState);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取信号源的连接状态
     *
     * @param sourceId 信号源id
     * @return 是否已连接
     */
    public boolean getInputEnable(int sourceId) {
        try {
            // AIDL only; false is also returned when the remote call fails, so it does not prove
            // the input is disabled.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getInputEnable(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取信号源列表
     *
     * @return 信号源列表
     */
    public List<Integer> getAvailSourceList() {
        // Starts as an empty list, so the MW3 path returns an empty list rather than null when UNF
        // supplies a null array.
        List<Integer> scoreList = new ArrayList<>();
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                int[] intList = UNFSource.getInstance().UNFGetAvailSourceList();
                if (intList != null) {
                    // Boxes each int into an Integer, for example {9, 10, 21} becomes [9, 10, 21].
                    scoreList = Arrays.stream(intList).boxed().collect(Collectors.toList());
                }
                return scoreList;
            case UserAPI.MW_VER_4:
                try {
                    // The AIDL service returns ids as strings and each is parsed with
                    // Integer.parseInt, so "12" becomes 12. A non-numeric entry throws
                    // NumberFormatException out of this method, because only RemoteException is
                    // caught.
                    scoreList = XbhAidlApi.getInstance().getSourceManagerInterface().getAvailSourceList()
                            .stream().map(s -> Integer.parseInt(s)).collect(Collectors.toList());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A remote failure yields null, not the empty list, so callers must handle
                    // both.
                    return null;
                }
                // Leaves the switch so the parsed list reaches the shared return below.
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    // The ADV list is returned as given; a missing helper gives null, like the
                    // AIDL failure case.
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getAvailSourceList();
                } else return null;
        }
        return scoreList;
    }

    /**
     * 获取所有信号源的源id
     *
     * @return 所有信号源的源id
     */
    public List<Integer> getAllSourceIdList() {
        // Same per-version conversion as getAvailSourceList, applied to the full id set. On MW3 a
        // null array gives an empty list, on MW4 each string is parsed with Integer.parseInt, and
        // a RemoteException or missing ADV helper gives null.
        List<Integer> scoreList = new ArrayList<>();
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                int[] intList = UNFSource.getInstance().UNFGetAllSourceIdList();
                if (intList != null) {
                    scoreList = Arrays.stream(intList).boxed().collect(Collectors.toList());
                }
                return scoreList;
            case UserAPI.MW_VER_4:
                try {
                    scoreList = XbhAidlApi.getInstance().getSourceManagerInterface().getAllSourceIdList()
                            .stream().map(s -> Integer.parseInt(s)).collect(Collectors.toList());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return null;
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getAllSourceIdList();
                } else return null;
        }
        return scoreList;
    }

    /**
     * 设置Hdmi输出是否使能
     *
     * @param enable 是否使能
     * @return 是否成功
     */
    public boolean setHdmiOutEnable(boolean enable) {
        try {
            // The HDMI output methods below are AIDL only on every version. Setters and flag
            // getters return false on a RemoteException, and the format getter returns -1.
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取Hdmi输出使能状态
     *
     * @return Hdmi输出使能状态
     */
    public boolean getHdmiOutEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置Hdmi输出分辨率
     *
     * @param timmingFormat 分辨率
     * @return 是否成功
     */
    public boolean setHdmiOutTimmingFormat(int timmingFormat) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutTimmingFormat(timmingFormat);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取Hdmi输出分辨率
     *
     * @return Hdmi输出分辨率
     */
    public int getHdmiOutTimmingFormat() {
        try {
            // The timing format is an opaque int passed through from the service; -1 comes only
            // from this wrapper's catch.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutTimmingFormat();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置Hdmi输出的HDCP使能
     *
     * @param enable 是否使能
     * @return 是否成功
     */
    public boolean setHdmiOutHdcpEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutHdcpEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取Hdmi输出的HDCP使能状态
     *
     * @return Hdmi输出的HDCP使能状态
     */
    public boolean getHdmiOutHdcpEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutHdcpEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询Hdmi输出源是否连接
     *
     * @return 是否连接
     */
    public boolean isHdmiOutConnected() {
        try {
            // false here also covers a failed remote call, not only a disconnected output.
            return XbhAidlApi.getInstance().getSourceManagerInterface().isHdmiOutConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 自动校正当前信号源
     *
     * @return 是否成功
     */
    public boolean autoAdjust() {
        try {
            // AIDL only; the result reports whatever the service returns, and false on a
            // RemoteException.
            return XbhAidlApi.getInstance().getSourceManagerInterface().autoAdjust();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置VGA信号源水平位置
     *
     * @param hpos 水平位置
     * @return 是否成功
     */
    public boolean setHPosition(int hpos) {
        try {
            // The VGA geometry methods that follow (horizontal and vertical position, clock,
            // phase) all use the AIDL interface directly. Values pass through unchecked, setters
            // return false and getters return -1 when the call fails.
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHPosition(hpos);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取VGA信号源水平位置
     *
     * @return 水平位置
     */
    public int getHPosition() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置VGA信号源垂直位置
     *
     * @param vpos 垂直位置
     * @return 是否成功
     */
    public boolean setVPosition(int vpos) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setVPosition(vpos);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取VGA信号源垂直位置
     *
     * @return 垂直位置
     */
    public int getVPosition() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getVPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置VGA信号源时钟
     *
     * @param value 时钟
     * @return 是否成功
     */
    public boolean setClock(int value) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setClock(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取VGA信号源时钟
     *
     * @return 时钟
     */
    public int getClock() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getClock();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置VGA信号源的相位
     *
     * @param value 相位
     * @return 是否成功
     */
    public boolean setPhase(int value) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setPhase(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取VGA信号源的相位
     *
     * @return 相位
     */
    public int getPhase() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPhase();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置HDMI信号源的EDID版本
     *
     * @param edidVersionId 版本号
     * @return 是否成功
     */
    public boolean setHdmirxEdidType(int edidVersionId) {
        // edidVersionId is the integer code that ConvertToEDIDId produces, for example EDID1_4
        // gives 1, EDID2_0 gives 2 and AUTO gives 3. It is forwarded unchanged to the selected
        // backend.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFSetHdmirxEdidType(edidVersionId);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmirxEdidType(edidVersionId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().setHdmirxEdidType(edidVersionId);
                } else return false;
        }
    }

    /**
     * 查询HDMI信号源的EDID版本
     *
     * @return 版本号
     */
    public int getHdmirxEdidType() {
        // Returns -1 on failure. ConvertToEDIDItem(-1) would give EDID1_4 through its default, so
        // test for -1 before converting.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFGetHdmirxEdidType();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmirxEdidType();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getHdmirxEdidType();
                } else return -1;
        }
    }

    /**
     * 设置无信号待机是否使能
     *
     * @param enabled 是否使能
     * @return 是否成功
     */
    public boolean setNoSignalStandbyEnable(boolean enabled) {
        // Three-way dispatch like the other settings. false covers a backend refusal, a
        // RemoteException and a missing ADV helper.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFSetNoSignalStandbyEnable(enabled);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandbyEnable(enabled);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().setNoSignalStandbyEnable(enabled);
                } else return false;
        }
    }

    /**
     * 查询无信号待机是否使能
     *
     * @return 是否使能
     */
    public boolean getNoSignalStandbyEnable() {
        // false is also the failure value, so a false result does not prove the feature is off.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFGetNoSignalStandbyEnable();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandbyEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getNoSignalStandbyEnable();
                } else return false;
        }
    }

    /**
     * 设置信号源无信号状态的待机时间
     *
     * @param seconds 待机时间
     * @return 是否成功
     */
    public boolean setNoSignalStandby(int seconds) {
        // seconds is forwarded unchanged; this method does no range check, so zero or negative
        // values reach the backend as they are.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFSetNoSignalStandby(seconds);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandby(seconds);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().setNoSignalStandby(seconds);
                } else return false;
        }
    }

    /**
     * 获取信号源无信号状态的待机时间
     *
     * @return 待机时间
     */
    public int getNoSignalStandby() {
        // Returns the backend's seconds value, or -1 when the remote call fails or no ADV helper
        // exists.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFGetNoSignalStandby();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandby();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getNoSignalStandby();
                } else return -1;
        }
    }

    /**
     * 获取自动信号源切换状态
     *
     * @return 是否使能
     */
    public boolean getAutoSourceSwitch() {
        // Reads the flag from the backend the version code selects; every failure path returns
        // false.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFGetAutoSourceSwitch();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceSwitch();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getAutoSourceSwitch();
                } else return false;
        }
    }

    /**
     * 设置自动信号源切换
     *
     * @param enabled        是否使能
     * @param saveCylctype   是否保存设置参数
     * @return 是否成功
     */
    public boolean setAutoSourceSwitch(boolean enabled, boolean saveCylctype) {
        // Both flags are passed to every backend in the same order, including UNF on MW3.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFSetAutoSourceSwitch(enabled, saveCylctype);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceSwitch(enabled, saveCylctype);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().setAutoSourceSwitch(enabled, saveCylctype);
                } else return false;
        }
    }

    /**
     * 设置自动信号源切换的UI是否使能
     *
     * @param enable 是否使能
     * @return 是否成功
     */
    public boolean setAutoSourceUiEnable(boolean enable) {
        // The setter reaches UNF on MW3, which the matching getter below does not.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFSetAutoSourceUIEnable(enable);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceUiEnable(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().setAutoSourceUiEnable(enable);
                } else return false;
        }
    }

    /**
     * 获取自动信号源切换的UI状态
     *
     * @return 是否使能
     */
    public boolean getAutoSourceUiEnable() {
        // Unlike its setter, the MW3 case returns false without asking UNFSource, so on MW3 a
        // value written with setAutoSourceUiEnable cannot be read back here.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceUiEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            case UserAPI.MW_VER_3:
                return false;
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getAutoSourceUiEnable();
                } else return false;
        }
    }

    /**
     * 获取信号源的高
     *
     * @return 高
     */
    public int getSourceHeight() {
        // On MW3 no backend is asked and -1 is returned, the same value as a failed AIDL call or a
        // missing ADV helper.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceHeight();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
            case UserAPI.MW_VER_3:
                return -1;
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getSourceHeight();
                } else return -1;
        }
    }

    /**
     * 获取信号源的宽
     *
     * @return 宽
     */
    public int getSourceWidth() {
        // Same dispatch as getSourceHeight: MW3 gives -1 without a call, MW4 and ADV return the
        // backend's width.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceWidth();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return -1;
                }
            case UserAPI.MW_VER_3:
                return -1;
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getSourceWidth();
                } else return -1;
        }
    }

    /**
     * 查询是否检测到当前信号源
     *
     * @param sourceId 信号源id
     * @return 是否检测到
     */
    public boolean getCurrentSrcDet(int sourceId) {
        // On MW3 the answer is always false without any backend call, whatever sourceId is.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().getCurrentSrcDet(sourceId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            case UserAPI.MW_VER_3:
                return false;
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().getCurrentSrcDet(sourceId);
                } else return false;
        }
    }

    /**
     * 设置信号源静音
     * @param isMute 是否静音
     * @return 是否设置成功
     */
    public boolean setCurrentSourceMute(boolean isMute) {
        // On MW3 nothing is muted and false is returned at once. Only the MW4 and ADV paths
        // forward isMute.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getSourceManagerInterface().setCurrentSourceMute(isMute);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            case UserAPI.MW_VER_3:
                return false;
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().setCurrentSourceMute(isMute);
                } else return false;
        }
    }

    /**
     * 获取跟随usb的信号源
     * @return 指定信号源id
     */
    public int getUsbFollowPort() {
        try {
            // AIDL only; -1 on a RemoteException.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getUsbFollowPort();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置usb跟随的信号源
     * @param sourceId 信号源id
     * @return 是否成功
     */
    public boolean setUsbFollowPort(int sourceId) {
        try {
            // sourceId is a platform id passed through unchanged to the AIDL service.
            return XbhAidlApi.getInstance().getSourceManagerInterface().setUsbFollowPort(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置arc是否使能
     * @param enable0 是否使能
     */
    public void setArcEnable(boolean enable0) {
        try {
            // Returns nothing, so a RemoteException is only printed and the caller cannot tell
            // that the change failed.
            XbhAidlApi.getInstance().getSourceManagerInterface().setArcEnable(enable0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询arc是否使能
     * @return 是否使能
     */
    public boolean getArcEnable() {
        try {
            // AIDL only; false also comes back when the remote call fails.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getArcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置定时切换到某一信号源
     * @param sourceId 信号源id
     * @return 是否成功
     */
    public boolean setScheduleSource(int sourceId) {
        try {
            // AIDL only; sourceId is forwarded unchanged and false covers a refusal or a
            // RemoteException.
            return XbhAidlApi.getInstance().getSourceManagerInterface().setScheduleSource(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取被定时器切换到的信号源
     * @return 信号源id
     */
    public int getScheduleSource() {
        try {
            // On failure this returns 100 instead of the -1 used by the other getters. Because 100
            // lies outside 0 to 29, ConvertToSourceItem(100) would give ANDROID.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getScheduleSource();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 100;
        }
    }

    /**
     * 设置hdmi输出是否有声音
     * @param enable 是否有声音
     * @return 是否设置成功
     */
    public boolean setHdmiOutSoundEnable(boolean enable) {
        try {
            // AIDL only on every version, like the other HDMI output settings; false on a
            // RemoteException.
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutSoundEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取hdmi输出的声音是否使能
     * @return 是否使能
     */
    public boolean getHdmiOutSoundEnable() {
        try {
            // false is also the failure value here.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutSoundEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 去使能指定的信号源
     * @param sourceId 信号源id
     * @return 是否成功
     */
    public boolean deselectSource(int sourceId){
        // MW3 passes a fixed true as the second UNF argument besides the id.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFSource.getInstance().UNFDeselectSource(sourceId, true);
            case UserAPI.MW_VER_4:
                try {
                    // The AIDL call returns an int, and any non-zero value counts as success: 1 or
                    // -1 both give true, only 0 gives false.
                    return XbhAidlApi.getInstance().getSourceManagerInterface().deselectSource(sourceId) != 0;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                if (UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper() != null) {
                    // The ADV helper already returns a boolean, so its result is passed back as
                    // is.
                    return UserAPI.getInstance().getAdvApiManager().getADVSourceManagerHelper().deselectSource(sourceId);
                } else return false;
        }
    }

    /**
     * Adapter for UNF source events. Subclasses implement only the four enum-typed callbacks, and
     * the UNF callbacks convert raw ids through ConvertToSourceItem before delegating. It is
     * registered only through the UNF overload of registerSourceManagerListener, which registers
     * nothing unless isSupprotMW3 is true.
     */
    public abstract static class ISourceNotifyListener implements UNFSourceNotifyListener {

        @Override
        public void UNFOnSourcePlugIn(int sourceId) {
            // An id outside 0 to 29 is reported as ANDROID, because of ConvertToSourceItem's
            // default.
            onSourcePlugIn(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnSourcePlugOut(int sourceId) {
            onSourcePlugOut(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnSourceSelectComplete(int sourceId) {
            onSourceSelectComplete(ConvertToSourceItem(sourceId));
        }

        @Override
        public void UNFOnSourceSignalChanged(int status) {
            // status is used as an EnumSourceStatus ordinal, so 0 gives the first constant. A
            // negative value, or one at least values().length, throws
            // ArrayIndexOutOfBoundsException inside this callback.
            onSourceSignalChanged(EnumSourceStatus.values()[status]);
        }

        /**
         * The plug, select and signal callbacks receive enum values rather than raw ints; SourceId
         * here holds an EnumSource.
         */
        public abstract void onSourcePlugIn(EnumSource SourceId);

        public abstract void onSourcePlugOut(EnumSource SourceId);

        public abstract void onSourceSelectComplete(EnumSource SourceId);

        public abstract void onSourceSignalChanged(EnumSourceStatus status);
    }

    //---------------以下是信号源id与枚举之间的转换---------------
    public int ConvertToMWSourceId(EnumSource sourceId) {
        // Maps each of the 30 handled EnumSource constants to its platform id, for example DP1
        // gives 17. A null argument throws NullPointerException, as any switch on a null enum
        // does.
        switch (sourceId) {
            case ATV:
                return PL_SOURCE_ATV;
            case DVBC:
                return PL_SOURCE_DVBC;
            case DTMB:
                return PL_SOURCE_DTMB;
            case CVBS1:
                return PL_SOURCE_CVBS1;
            case CVBS2:
                return PL_SOURCE_CVBS2;
            case VGA1:
                return PL_SOURCE_VGA1;
            case VGA2:
                return PL_SOURCE_VGA2;
            case YPBPR1:
                return PL_SOURCE_YPBPR1;
            case YPBPR2:
                return PL_SOURCE_YPBPR2;
            case HDMI1:
                return PL_SOURCE_HDMI1;
            case HDMI2:
                return PL_SOURCE_HDMI2;
            case HDMI3:
                return PL_SOURCE_HDMI3;
            case HDMI4:
                return PL_SOURCE_HDMI4;
            case HDMI5:
                return PL_SOURCE_HDMI5;
            case HDMI6:
                return PL_SOURCE_HDMI6;
            case F_HDMI1:
                return PL_SOURCE_F_HDMI1;
            case F_HDMI2:
                return PL_SOURCE_F_HDMI2;
            case DP1:
                return PL_SOURCE_DP1;
            case DP2:
                return PL_SOURCE_DP2;
            case OPS1:
                return PL_SOURCE_OPS1;
            case OPS2:
                return PL_SOURCE_OPS2;
            case ANDROID:
                return PL_SOURCE_ANDROID;
            case MEDIA2:
                return PL_SOURCE_MEDIA2;
            case SCART1:
                return PL_SOURCE_SCART1;
            case SCART2:
                return PL_SOURCE_SCART2;

            case DVBT:
                return PL_SOURCE_DVBT;
            case ATSC:
                return PL_SOURCE_ATSC;
            case DVBS:
                return PL_SOURCE_DVBS;
            case ISDBT:
                return PL_SOURCE_ISDBT;
            case TYPEC:
                return PL_SOURCE_TYPEC;

            // Fallback for constants with no case. It shares 21 with the real ANDROID mapping, so
            // 21 does not prove the input was ANDROID.
            default:
                return PL_SOURCE_ANDROID;
        }
    }

    /**
     * Inverse of ConvertToMWSourceId for ids 0 to 29, for example 12 gives HDMI4. It is static so
     * that the static nested listener can call it without a helper instance.
     */
    public static EnumSource ConvertToSourceItem(int sourceId) {
        switch (sourceId) {
            case PL_SOURCE_ATV:
                return EnumSource.ATV;
            case PL_SOURCE_DVBC:
                return EnumSource.DVBC;
            case PL_SOURCE_DTMB:
                return EnumSource.DTMB;
            case PL_SOURCE_CVBS1:
                return EnumSource.CVBS1;
            case PL_SOURCE_CVBS2:
                return EnumSource.CVBS2;
            case PL_SOURCE_VGA1:
                return EnumSource.VGA1;
            case PL_SOURCE_VGA2:
                return EnumSource.VGA2;
            case PL_SOURCE_YPBPR1:
                return EnumSource.YPBPR1;
            case PL_SOURCE_YPBPR2:
                return EnumSource.YPBPR2;
            case PL_SOURCE_HDMI1:
                return EnumSource.HDMI1;
            case PL_SOURCE_HDMI2:
                return EnumSource.HDMI2;
            case PL_SOURCE_HDMI3:
                return EnumSource.HDMI3;
            case PL_SOURCE_HDMI4:
                return EnumSource.HDMI4;
            case PL_SOURCE_HDMI5:
                return EnumSource.HDMI5;
            case PL_SOURCE_HDMI6:
                return EnumSource.HDMI6;
            case PL_SOURCE_F_HDMI1:
                return EnumSource.F_HDMI1;
            case PL_SOURCE_F_HDMI2:
                return EnumSource.F_HDMI2;
            case PL_SOURCE_DP1:
                return EnumSource.DP1;
            case PL_SOURCE_DP2:
                return EnumSource.DP2;
            case PL_SOURCE_OPS1:
                return EnumSource.OPS1;
            case PL_SOURCE_OPS2:
                return EnumSource.OPS2;
            case PL_SOURCE_ANDROID:
                return EnumSource.ANDROID;
            case PL_SOURCE_MEDIA2:
                return EnumSource.MEDIA2;
            case PL_SOURCE_SCART1:
                return EnumSource.SCART1;
            case PL_SOURCE_SCART2:
                return EnumSource.SCART2;

            case PL_SOURCE_DVBT:
                return EnumSource.DVBT;
            case PL_SOURCE_ATSC:
                return EnumSource.ATSC;
            case PL_SOURCE_DVBS:
                return EnumSource.DVBS;
            case PL_SOURCE_ISDBT:
                return EnumSource.ISDBT;
            case PL_SOURCE_TYPEC:
                return EnumSource.TYPEC;

            // Any other id, such as PL_ERROR_SOURCE's -1 or getScheduleSource's 100, becomes
            // ANDROID, so a failure value passed in turns into a real source.
            default:
                return EnumSource.ANDROID;
        }
    }

    public int ConvertToEDIDId(EnumSourceHDMIedid edidVersionId) {
        // Maps EDID1_4, EDID2_0 and AUTO to 1, 2 and 3. Any other constant falls to 1, the same
        // code as EDID1_4, and null throws NullPointerException.
        switch (edidVersionId) {
            case EDID1_4:
                return PL_EDID1_4;
            case EDID2_0:
                return PL_EDID2_0;
            case AUTO:
                return PL_EDID_AUTO;
            default:
                return PL_EDID1_4;
        }
    }

    public EnumSourceHDMIedid ConvertToEDIDItem(int edidVersionId) {
        // Codes 1 to 3 map back to their constants. Any other code, for example 0 or the -1 from a
        // failed getHdmirxEdidType, returns EDID1_4.
        switch (edidVersionId) {
            case PL_EDID1_4:
                return EnumSourceHDMIedid.EDID1_4;
            case PL_EDID2_0:
                return EnumSourceHDMIedid.EDID2_0;
            case PL_EDID_AUTO:
                return EnumSourceHDMIedid.AUTO;
            default:
                return EnumSourceHDMIedid.EDID1_4;
        }
    }

    public int ConvertToPowerOnSourceId(EnumSourcePowerOnSource sourceId) {
        // SELECT_SOURCE gives 0 and LAST_SOURCE gives 1. Any other constant, ERROR_SOURCE
        // included, gives -1, which setPowerOnChangeSourceType would still forward.
        switch (sourceId) {
            case SELECT_SOURCE:
                return PL_SELECT_SOURCE;
            case LAST_SOURCE:
                return PL_LAST_SOURCE;
            default:
                return PL_ERROR_SOURCE;
        }
    }

    public EnumSourcePowerOnSource ConvertToPowerOnSourceItem(int sourceId) {
        // Reads getPowerOnChangeSourceType's result: 0 gives SELECT_SOURCE, 1 gives LAST_SOURCE,
        // and anything else, including -1, gives ERROR_SOURCE. ERROR_SOURCE therefore round-trips
        // through -1.
        switch (sourceId) {
            case PL_SELECT_SOURCE:
                return EnumSourcePowerOnSource.SELECT_SOURCE;
            case PL_LAST_SOURCE:
                return EnumSourcePowerOnSource.LAST_SOURCE;
            default:
                return EnumSourcePowerOnSource.ERROR_SOURCE;
        }
    }
}
