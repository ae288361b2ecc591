/*
 * Singleton that supplies the device, account and storage details Mars asks for through AppLogic
 * and SdtLogic, and that starts the long link. init picks one server IP at random from the config,
 * passes the configured host alongside it, and then starts Mars and connects. When the host is a
 * name rather than a dotted address, that start-up runs on a new thread after resolving it, and it
 * is skipped if resolving returns null.
 */
package com.tencent.mars.link;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sf.mars.BaseEvent;
import com.sf.mars.Mars;
import com.sf.mars.app.AppLogic;
import com.sf.mars.sdt.SdtLogic;
import com.sf.mars.stn.StnLogic;
import com.sf.mars.xlog.SfLog;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class MarsDefaultLink implements AppLogic.ICallBack,
        SdtLogic.ICallBack {

    /**
     * Fixed account identity returned to Mars for every link.
     */
    private AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(100L, "anyone");
    /**
     * Device type string built from the platform SDK level and the manufacturer and model,
     * reported through getDeviceType.
     */
    private static String osVersion = "android-" + Build.VERSION.SDK_INT;
    private static final String deviceModel = Build.MANUFACTURER + "-"
            + Build.MODEL;
    private AppLogic.DeviceInfo deviceInfo = new AppLogic.DeviceInfo(deviceModel, osVersion);
    private String host;
    private String ip;
    private int[] ports;
    private Context context;
    private Random random = new Random();

    @Override
    public AppLogic.AccountInfo getAccountInfo() {
        return accountInfo;
    }


    @Override
    public void reportSignalDetectResults(String results) {

    }

    /**
     * Returns the path of the app's files directory, or null when init has not yet set a context
     * or the lookup throws.
     */
    @Override
    public String getAppFilePath() {
        if (context == null)
            return null;

        try {
            File file = context.getFilesDir();
            if (!file.exists())
                file.createNewFile();
            return file.toString();
        } catch (Exception e) {
            SfLog.e("MarsDefault", "getAppFilePath: error: %s", e.getMessage());
            return null;
        }
    }

    @Override
    public AppLogic.DeviceInfo getDeviceType() {
        return deviceInfo;
    }


    /**
     * Reports client version 0, matching the value passed to StnLogic.setClientVersion in init.
     */
    @Override
    public int getClientVersion() {
        return 0;
    }


    // Declared after the static device fields so they are set before the instance is built
    private static final MarsDefaultLink instance = new MarsDefaultLink();

    public static MarsDefaultLink getInstance() {
        return instance;
    }

    /**
     * Registers the AppLogic and SdtLogic callbacks before Mars.init, and any exception from
     * Mars.init is ignored so setup continues. Throws RuntimeException when the config has no IP
     * list.
     */
    public void init(final Context context, final NetworkConfig2 config) {
        this.context = context;
        com.sf.mars.app.AppLogic.setCallBack(this);
        SdtLogic.setCallBack(this);
        try{
            Mars.init(context, new Handler(Looper.getMainLooper()));
        }catch(Exception e){

        }

        String[] hosts = config.getIpList();
        if (hosts != null && hosts.length > 0) {
            if (random == null) {
                random = new Random();
            }
            // The chosen IP goes into the host field and is the address handed to Mars first; the
            // configured host is passed as the third argument.
            host = hosts[random.nextInt(hosts.length)];
            ports = new int[]{config.getPort()};
            final String configHost = config.getHost();
            // Three digit groups each ending in a dot, followed by digits and found anywhere in
            // the host string, mark it as already being an address.
            String pattern = "(\\d*\\.){3}\\d*";
            Pattern r = Pattern.compile(pattern);
            // With no configured host, the link starts at once using the chosen IP.
            if (TextUtils.isEmpty(configHost)) {
                StnLogic.setLonglinkSvrAddr(host, ports, configHost);
                StnLogic.setClientVersion(0);

                Mars.onCreate(true);
                BaseEvent.onForeground(true);
                StnLogic.makesureLongLinkConnected();
                NetWorkChangeReceiver.initialize(context);
            } else if (r.matcher(configHost).find()) {
                ip = configHost;
                StnLogic.setLonglinkSvrAddr(host, ports, configHost);
                StnLogic.setClientVersion(0);

                Mars.onCreate(true);
                BaseEvent.onForeground(true);
                StnLogic.makesureLongLinkConnected();
                NetWorkChangeReceiver.initialize(context);
            } else {
                // Host name needs resolving, which must not run on the calling thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> list = config.resolveHosts(configHost);
                        if (list != null) {
                            // Only the first resolved address is used.
                            ip = list.get(0);
                            StnLogic.setLonglinkSvrAddr(host, ports, ip);
                            StnLogic.setClientVersion(0);

                            Mars.onCreate(true);
                            BaseEvent.onForeground(true);
                            StnLogic.makesureLongLinkConnected();
                            NetWorkChangeReceiver.initialize(context);
                        }
                    }
                }).start();
            }
        } else {
            throw new RuntimeException("host is null");
        }
        SfLog.d("MarsDefault", "mars service native created");
    }
}
