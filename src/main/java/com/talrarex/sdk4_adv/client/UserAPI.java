/*
 * Lazily created singleton that records the context, the middleware major version and an
 * ADV_APIManager when init runs, and starts the matching client. The version is the first
 * character of the installed middleware package's version name, looked up through the stored
 * context. Other SDK classes call getMWVersionCode and getAdvApiManager to pick their backend, so
 * init should run before them.
 */
package com.talrarex.sdk4_adv.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.sdk_common.ADV_APIManager;
import com.talrarex.sdk_interface.client.IUserAPI;
import com.talrarex.unf4.client.API;

import xbh.platform.aidl.XbhAidlApi;

/**
 * ADV下的 客户端API接口总入口
 */
public class UserAPI {


    private final static String TAG = "UserApi";

    public final static int MW_VER_3 = 3;//中间件3.0版本
    public final static int MW_VER_4 = 4;//中间件4.0版本
    public final static int MW_VER_5 = 5;//中间件5.0版本
    public final static int MW_VER_N = 6;//中间件N版


    private final static String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware";
    /**
     * volatile so double-checked locking in getInstance never hands another thread a partly built
     * instance.
     */
    private volatile static UserAPI instance = null;

    private UserAPI() {

    }

    public static UserAPI getInstance() {
        if (instance == null) {
            synchronized (UserAPI.class) {
                if (instance == null) {
                    instance = new UserAPI();
                }
            }
        }
        return instance;
    }

    private Context mContext;

    /**
     * SDK启动初始化
     */
    public boolean init(Context context) {
        mContext = context;
        // On first init the field is still 0, so this parses the package version now that mContext
        // is set; later inits reuse the cached code.
        mwVersionCode = getMWVersionCode();
        advApiManager = new ADV_APIManager(context);
        // Middleware 3 turns off ID checking and flags the AIDL layer before the UNF client
        // initializes.
        if (isSupprotMW3()) {
            API.getInstance().setCheckID(false);
            XbhAidlApi.setMW3Flag(true);
            return API.getInstance().init(context);
        } else if(mwVersionCode<=0){
            return false;
        }else {
            switch (mwVersionCode) {
                case MW_VER_3:
                    break;
                case MW_VER_4:
                    try {
                        // For middleware 4, init only reports whether the AIDL layer is already
                        // initialized; a RemoteException falls through to false.
                        return XbhAidlApi.getInstance().isInit();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Codes 5, 6 and any other positive value use the ADV user API from the
                    // manager created above.
                    IUserAPI advUserAPI = advApiManager.getADVUserAPI();
                    if (advUserAPI != null) {
                        return advUserAPI.init(context);
                    } else {
                        return false;
                    }
            }
        }
        return false;
    }


    private ADV_APIManager advApiManager;

    public ADV_APIManager getAdvApiManager() {
        return advApiManager;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns "0" without a context; a missing package throws NameNotFoundException.
     */
    private static String getMiddleVersion() throws PackageManager.NameNotFoundException {
        Context cnt = UserAPI.getInstance().getContext();
        if (cnt == null) {
            return "0";
        }
        PackageManager pm = cnt.getPackageManager();
        return pm.getPackageInfo(MIDDLE_PACKAGE_NAME, 0).versionName;
    }


    /**
     * A missing package or a "0" result from a null context both count as false.
     */
    public static boolean isSupprotMW3() {
        boolean isMV3;
        try {
            isMV3 = getMiddleVersion().startsWith("3");
        } catch (PackageManager.NameNotFoundException e) {
            isMV3 = false;
        }
        return isMV3;
    }

    /**
     * 0 until init stores a parsed code; positive values are then returned without reading the
     * package again.
     */
    private int mwVersionCode;

    /**
     * 获取MW版本号
     */
    public int getMWVersionCode() {
        try {
            if (mwVersionCode <= 0) {
                // Example: version name "4.1.2" gives "4" and code 4. Any exception, such as a
                // missing package or a non-digit first character, is logged and yields MW_VER_4.
                return Integer.parseInt(getMiddleVersion().substring(0, 1));
            } else {
                Log.i(TAG, "getMWVersionCode: mwVersionCode="+mwVersionCode);
                return mwVersionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MW_VER_4;
        }
    }
}
