/*
 * Gives the rest of the app one static place to read per-environment service hosts, URLs and a few
 * other settings. Nearly every method reads one property from the object returned by
 * HostConfig.getInstance().getConfig() at the moment it is called. Nothing is cached here, so each
 * value reflects whatever configuration is current at that moment. The one exception builds the
 * app's database directory from the package name instead of from the configuration. The class
 * keeps no state, and its methods may be called in any order.
 */
package com.elmelix.unite.artemis;

import com.elmelix.base.AppContext;
import com.elmelix.envconfig.HostConfig;

/**
 * hostManager 提供获取各个组件的对外暴露的host
 */
public final class HostManagerUtil {

    /**
     * Private so the class cannot be instantiated; it is used only through its static methods.
     */
    private HostManagerUtil() {
    }

    /**
     * 判断是不是测试环境（取配置的 debug 标记）
     */
    public static final boolean isEnvSit() {
        // Returns the configuration's debug flag unchanged, so "test environment" here means
        // whatever turns debug on; nothing else is checked.
        return HostConfig.getInstance().getConfig().isDebug();
    }

    /**
     * 获取cas登录系统的域名
     */
    public static final String getHostForCasLoginSystem() {
        // The three CAS lookups below read three separate properties (login system, login, new
        // login), so they may point to different hosts and are not interchangeable.
        return HostConfig.getInstance().getConfig().getHostCasLoginSystemUrl();
    }

    /**
     * 获取cas登录域名
     */
    public static final String getHostForCasLogin() {
        return HostConfig.getInstance().getConfig().getHostCasLoginUrl();
    }

    /**
     * 获取新版cas登录服务地址的域名
     */
    public static final String getHostForCasLoginNew() {
        return HostConfig.getInstance().getConfig().getHostCasLoginUrlNew();
    }

    /**
     * 获取：host-coldDeliverPickUp-pickUpH5Url
     */
    public static String getHostColdDeliverPickUpHost() {
        return HostConfig.getInstance().getConfig().getHostColdDeliverPickUpHost();
    }

    /**
     * 获取：host*compare-price
     */
    public static String getHostComparePriceHost() {
        return HostConfig.getInstance().getConfig().getHostComparePriceHost();
    }


    /**
     * 获取合规报告的host
     */
    public static String getHostComplianceReportHost() {
        return HostConfig.getInstance().getConfig().getHostComplianceReportHost();
    }

    /**
     * Reads the database host like the other getters, but unlike most of them it has no
     * description of its own.
     */
    public static String getHostDbHost() {
        return HostConfig.getInstance().getConfig().getHostDbHost();
    }

    /**
     * h5第三方服务地址
     */
    public static String getHostH5ThirdPartHost() {
        return HostConfig.getInstance().getConfig().getHostH5ThirdPartHost();
    }

    /**
     * 获取skyerHost_service
     */
    public static String getHostSkyerHost() {
        return HostConfig.getInstance().getConfig().getHostSkyerHost();
    }

    /**
     * 业务库地址
     */
    public static String getHostSkyerBusHost() {
        // Reads getHostSkyerBussHost, which is a separate property from the one getHostSkyerHost
        // returns.
        return HostConfig.getInstance().getConfig().getHostSkyerBussHost();
    }

    /**
     * Although the method is named as a host, the value comes from the configuration's sign URL
     * property.
     */
    public static String getCCPSignHost() {
        return HostConfig.getInstance().getConfig().getCcpSignUrl();
    }

    public static String getHostHttpHost() {
        return HostConfig.getInstance().getConfig().getHostHttpHost();
    }

    /**
     * 获取日志上传域名
     */
    public static String getHostLogUploadHost() {
        return HostConfig.getInstance().getConfig().getHostLogUploadHost();
    }

    /**
     * 获取物料的host
     */
    public static String getHostMaterialUrl() {
        return HostConfig.getInstance().getConfig().getHostMaterialUrl();
    }

    /**
     * 新版文件网络地址
     */
    public static String getHostNewFileNetwork() {
        return HostConfig.getInstance().getConfig().getHostNewFileNetwork();
    }

    /**
     * 获取监控平台的host
     */
    public static String getHostMonitor() {
        return HostConfig.getInstance().getConfig().getMonitorHost();
    }

    /**
     * 电子验单检测nfc识别的地址
     */
    public static String getEleCheckNfcIp() {
        // The NFC address and the port from getEleCheckNfcPort are separate properties, so a
        // caller that needs the full endpoint must read both; the port is an int, unlike the
        // string values elsewhere.
        return HostConfig.getInstance().getConfig().getEleCheckNfcIp();
    }

    /**
     * 电子验单检测nfc识别的端口
     */
    public static int getEleCheckNfcPort() {
        return HostConfig.getInstance().getConfig().getEleCheckNfcPort();
    }

    public static String getHostOpsHost() {
        return HostConfig.getInstance().getConfig().getHostOpsHost();
    }

    /**
     * 获取：host_querySfPayBindInfo
     */
    public static String getHostQuerySfPayBindInfo() {
        return HostConfig.getInstance().getConfig().getHostQuerySfPayBindInfo();
    }

    public static String getHostSalesCluesHost() {
        return HostConfig.getInstance().getConfig().getHostSalesCluesHost();
    }

    public static String getHostScanMePickupHost() {
        return HostConfig.getInstance().getConfig().getHostScanMePickupHost();
    }

    public static String getHostServiceDbUpdateHost() {
        return HostConfig.getInstance().getConfig().getHostServiceDbUpdateHost();
    }

    /**
     * 文件服务器的域名
     */
    public static String getHostSfgatherFileServerUrl() {
        return HostConfig.getInstance().getConfig().getHostSfgatherFileServerUrl();
    }

    /**
     * sfgather服务器的域名
     */
    public static String getHostSfgatherServerUrl() {
        return HostConfig.getInstance().getConfig().getHostSfgatherServerUrl();
    }

    /**
     * 获取iot事件的host
     */
    public static String getIotEventHost() {
        return HostConfig.getInstance().getConfig().getHostIotEvent();
    }

    /**
     * 获取丰支付的绑定地址Host
     */
    public static String getHostSfBindNotify() {
        return HostConfig.getInstance().getConfig().getHostSfBindNotify();
    }

    public static String getHostSfPayNotify() {
        return HostConfig.getInstance().getConfig().getHostSfPayNotify();
    }

    public static String getHostSfPayPayUrl() {
        return HostConfig.getInstance().getConfig().getHostSfPayPayUrl();
    }

    /**
     * 获取丰支付的Host
     */
    public static String getHostUrlSfPay() {
        return HostConfig.getInstance().getConfig().getHostUrlSfPay();
    }

    /**
     * 获取电子围栏的host
     */
    public static String getElectronicFenceUrl() {
        return HostConfig.getInstance().getConfig().getElectronicFenceUrl();
    }
    /**
     * 获取电子围栏的ak
     */
    public static String getElectronicFenceAk() {
        // Not a host: returns a value that goes with the fence URL above, read from its own
        // property.
        return HostConfig.getInstance().getConfig().getElectronicFenceAk();
    }

    public static String getRmdsHostUrl() {
        // The method name says host URL, but it returns the configuration's getRmdsLoginHost
        // property.
        return HostConfig.getInstance().getConfig().getRmdsLoginHost();
    }

    public static String getVisionHost() {
        return HostConfig.getInstance().getConfig().getHostVision();
    }


    public static String getInnerDbPath() {
        // Built from AppContext's package name rather than from configuration. For a package
        // "com.example.app" the result is "data/data/com.example.app/databases". It has no leading
        // slash, so it is a relative path.
        return "data/data/" + AppContext.getPackageName() + "/databases";
    }

    public static String getChatAppKey() {
        // Not a host: the chat app key is read from configuration in the same way as the hosts.
        return HostConfig.getInstance().getConfig().getChatAppKey();
    }

    public static String getNewPushHosts() {
        return HostConfig.getInstance().getConfig().getHostNewPushSdk();
    }

    /**
     * 顺手拍的下载地址
     */
    public static String getShunShouPaiDownloadUrl() {
        // Returns a full download address rather than a bare host, taken from its own property.
        return HostConfig.getInstance().getConfig().getUrlShunshoupaiDownload();
    }

    public static String getCloudPrintHost() {
        return HostConfig.getInstance().getConfig().getHostCloudPrint();
    }

    public static String getNewCasHost() {
        return HostConfig.getInstance().getConfig().getHostNewCas();
    }

    public static String getGisMapHost() {
        return HostConfig.getInstance().getConfig().getHostGisMap();
    }

    public static String getSfPayUpgrade() {
        return HostConfig.getInstance().getConfig().getSfPayUpgrade();
    }

    /**
     * 金融基础服务
     */
    public static String getFinanceWebUrl() {
        return HostConfig.getInstance().getConfig().getFinanceWebUrl();
    }
}
