/*
 * Starts the push SDK once per app, in the main process only. init drops null arguments and
 * returns early in any process whose name differs from the package name, or whose name cannot be
 * read. It then opens the TCP channel through TcpManager with the application context. When the
 * config asks for keep-alive, it also starts KeepAliveManager.
 */
package com.sf;

import android.content.Context;

import com.sf.util.ProcessUtils;
import com.sf.network.tcp.TcpManager;
import com.sf.pushkeepalive.KeepAliveManager;

public final class SfSdkManager {

    private volatile static SfSdkManager sInstance;

    private SfSdkManager() {
    }

    /**
     * Double-checked locking. Because sInstance is volatile, a thread that sees it as non-null
     * also sees a fully built object.
     */
    public static SfSdkManager getInstance() {
        if (sInstance == null) {
            synchronized (SfSdkManager.class) {
                if (sInstance == null) {
                    sInstance = new SfSdkManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化推送长连接
     *
     * @param context        context
     * @param sfConfigParams 配置参数
     */
    private void initPushServer(Context context, SfInitConfig sfConfigParams) {

        Context applicationContext = context.getApplicationContext();
        TcpManager.getInstance().initTcpChannel(applicationContext, sfConfigParams);
    }

    /**
     * 初始化推送，仅在主进程中执行
     *
     * @param context        context
     * @param sfConfigParams sfConfigParams
     */
    public void init(Context context, SfInitConfig sfConfigParams) {


        if (context == null || sfConfigParams == null) {
            return;
        }

        // Looks up the name of the process this code runs in from its pid. The main process of an
        // Android app is named after the package.
        String curProcessName = ProcessUtils.getProcessName(context, android.os.Process.myPid());

        if (curProcessName == null) {
            return;
        }

        if (!curProcessName.equals(context.getPackageName())) {
            return;
        }

        // The TCP channel opens before keep-alive starts. initPushServer calls
        // getApplicationContext again, which does no harm.
        initPushServer(context.getApplicationContext(), sfConfigParams);


        // isPushServiceCanExit has no effect when keep-alive is off.
        if (sfConfigParams.isKeepAlive) {
            KeepAliveManager.init(context, sfConfigParams.isPushServiceCanExit);
        }

    }
}
