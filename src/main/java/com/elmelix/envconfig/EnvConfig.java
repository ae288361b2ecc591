/*
 * Resolves each host or parameter of one environment from JVM system properties at call time, with
 * no caching, so properties set after construction are seen by later calls. Every getter passes
 * its own key to value(), and the debug flag decides whether the test-environment key is tried
 * first. HostConfig creates these objects through the package-private constructor.
 */
package com.elmelix.envconfig;

/**
 * 一套环境（测试或生产）的各组件域名与参数。
 * 每个值按 "host.&lt;名称&gt;" 取自系统属性（生产环境）或 "host.sit.&lt;名称&gt;"（测试环境），未配置时为空串，
 * 这样一次运行可以把各域名指到本机。
 */
public class EnvConfig {

    /**
     * Fixed for each instance; switching environment means building a new EnvConfig.
     */
    private final boolean debug;

    /**
     * Package-private, so code outside this package cannot construct one directly.
     */
    EnvConfig(boolean debug) {
        this.debug = debug;
    }

    /**
     * Reports which key family value() tries first.
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * Example: with debug true, host.sit.CvHost unset and host.CvHost set, the production value is
     * returned; with neither set, the result is "".
     */
    private String value(String name) {
        // Outside debug, the test-environment key is never read.
        String v = debug ? System.getProperty("host.sit." + name) : null;
        // Because of the "" default, value() and the getters built on it never return null.
        return v != null ? v : System.getProperty("host." + name, "");
    }

    /**
     * Parses the port from the same lookup. An unset key gives "", which parseInt rejects, so the
     * result is 0, as it is for any non-numeric text.
     */
    public int getEleCheckNfcPort() {
        try {
            // parseInt does not trim, so a value with surrounding spaces also falls back to 0.
            return Integer.parseInt(value("EleCheckNfcPort"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * This getter and every one below return the raw property text without validation; an unset
     * key yields "" rather than a default address.
     */
    public String getAppPlatform() {
        return value("AppPlatform");
    }

    public String getCcpSignUrl() {
        return value("CcpSignUrl");
    }

    public String getChatAppKey() {
        return value("ChatAppKey");
    }

    public String getCvApiKey() {
        return value("CvApiKey");
    }

    public String getCvHost() {
        return value("CvHost");
    }

    public String getCvSecret() {
        return value("CvSecret");
    }

    public String getCvUserName() {
        return value("CvUserName");
    }

    public String getEleCheckNfcIp() {
        return value("EleCheckNfcIp");
    }

    public String getElectronicFenceAk() {
        return value("ElectronicFenceAk");
    }

    public String getElectronicFenceUrl() {
        return value("ElectronicFenceUrl");
    }

    public String getFaceGroupCode() {
        return value("FaceGroupCode");
    }

    public String getFaceHost() {
        return value("FaceHost");
    }

    public String getFaceUrl() {
        return value("FaceUrl");
    }

    public String getFinanceWebUrl() {
        return value("FinanceWebUrl");
    }

    public String getHostCasLoginSystemUrl() {
        return value("HostCasLoginSystemUrl");
    }

    public String getHostCasLoginUrl() {
        return value("HostCasLoginUrl");
    }

    public String getHostCasLoginUrlNew() {
        return value("HostCasLoginUrlNew");
    }

    public String getHostCloudPrint() {
        return value("HostCloudPrint");
    }

    public String getHostColdDeliverPickUpHost() {
        return value("HostColdDeliverPickUpHost");
    }

    public String getHostComparePriceHost() {
        return value("HostComparePriceHost");
    }

    public String getHostComplianceReportHost() {
        return value("HostComplianceReportHost");
    }

    public String getHostDbHost() {
        return value("HostDbHost");
    }

    public String getHostGisMap() {
        return value("HostGisMap");
    }

    public String getHostH() {
        return value("HostH");
    }

    public String getHostH5ThirdPartHost() {
        return value("HostH5ThirdPartHost");
    }

    public String getHostHttpHost() {
        return value("HostHttpHost");
    }

    public String getHostIotEvent() {
        return value("HostIotEvent");
    }

    public String getHostLogUploadHost() {
        return value("HostLogUploadHost");
    }

    public String getHostMaterialUrl() {
        return value("HostMaterialUrl");
    }

    public String getHostNewCas() {
        return value("HostNewCas");
    }

    public String getHostNewFileNetwork() {
        return value("HostNewFileNetwork");
    }

    public String getHostNewPushSdk() {
        return value("HostNewPushSdk");
    }

    public String getHostOpsHost() {
        return value("HostOpsHost");
    }

    public String getHostQuerySfPayBindInfo() {
        return value("HostQuerySfPayBindInfo");
    }

    public String getHostSalesCluesHost() {
        return value("HostSalesCluesHost");
    }

    public String getHostScanMePickupHost() {
        return value("HostScanMePickupHost");
    }

    public String getHostServiceDbUpdateHost() {
        return value("HostServiceDbUpdateHost");
    }

    public String getHostSfBindNotify() {
        return value("HostSfBindNotify");
    }

    public String getHostSfPayNotify() {
        return value("HostSfPayNotify");
    }

    public String getHostSfPayPayUrl() {
        return value("HostSfPayPayUrl");
    }

    public String getHostSfgatherFileServerUrl() {
        return value("HostSfgatherFileServerUrl");
    }

    public String getHostSfgatherServerUrl() {
        return value("HostSfgatherServerUrl");
    }

    public String getHostSkyerBussHost() {
        return value("HostSkyerBussHost");
    }

    public String getHostSkyerHost() {
        return value("HostSkyerHost");
    }

    public String getHostUrlSfPay() {
        return value("HostUrlSfPay");
    }

    public String getHostVision() {
        return value("HostVision");
    }

    public String getMonitorHost() {
        return value("MonitorHost");
    }

    public String getRmdsLoginHost() {
        return value("RmdsLoginHost");
    }

    public String getSfPayUpgrade() {
        return value("SfPayUpgrade");
    }

    public String getTokenFace() {
        return value("TokenFace");
    }

    public String getUrlShunshoupaiDownload() {
        return value("UrlShunshoupaiDownload");
    }
}
