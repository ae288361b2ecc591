/*
 * Holds the SDK's start-up settings as final fields, filled in through the nested Builder. Each
 * Builder setter stores its argument and returns the same Builder, so calls can be chained before
 * build(). build() passes the Builder to the constructor, which copies every field once. Settings
 * never set keep the Builder's defaults: debug and file logging off, keep-alive on, log level
 * VERBOSE, the push-service exit flag false, and the strings null.
 */
package com.sf;

/**
 * desc : 初始化配置
 */
public final class SfInitConfig {

    /**
     * debug开关 *
     */
    public final boolean isDebug;
    /**
     * 是否写文件 *
     */
    public final boolean isLog2File;
    /**
     * 域名 *
     */
    public final String releaseHosts;
    /**
     * appId *
     */
    public final String appId;
    /**
     * tcp是否一直在线 *
     */
    public final boolean isKeepAlive;
    /**
     * log *
     */
    public final boolean showlog;

    /**
     * Filled only through the deprecated buildAppCode; stays null otherwise.
     */
    public final String appCode;

    /**
     * SfSdkManager.init reads this only when isKeepAlive is true, and passes it on to
     * KeepAliveManager.init.
     */
    public final boolean isPushServiceCanExit;

    /**
     * VERBOSE unless builderMarsLogLevel was called, and null if null was passed there.
     */
    public final SfMarsPushLogLevel xlogLevel;
    /**
     * appKey *
     */
    public final String appKey;
    /**
     * log file path *
     */
    public final String appLogPath;
    /**
     * debugIp *
     */
    public final String debugIp;

    /**
     * Copies each Builder field one by one. Setters called on the Builder after build() do not
     * change a config already built.
     */
    public SfInitConfig(Builder builder) {
        this.isDebug = builder.debug;
        this.isLog2File = builder.log2File;
        this.releaseHosts = builder.releaseHosts;
        this.appId = builder.appId;
        this.isKeepAlive = builder.isKeepAlive;
        this.showlog = builder.showlog;
        this.appCode = builder.appCode;
        this.appKey = builder.appKey;
        this.debugIp = builder.debugIp;
        this.appLogPath = builder.appLogPath;
        this.isPushServiceCanExit = builder.isPushServiceCanExit;
        this.xlogLevel = builder.xlogLevel;
    }

    /**
     * A Builder can be reused: each build() snapshots the values set so far.
     */
    public static class Builder {

        private static final String TAG = "Builder";
        //默认非debug
        private boolean debug = false;
        //默认不写文件
        private boolean log2File = false;
        //默认为连接
        private boolean isKeepAlive = true;
        //默认为不打日志
        private boolean showlog;

        //不再通过Builder设置，始终为null
        private String debugIp;
        private String appCode;
        private String appKey;
        private String releaseHosts;
        private String appLogPath;
        private String appId;
        private SfMarsPushLogLevel xlogLevel = SfMarsPushLogLevel.VERBOSE;

        /**
         * Left false unless builderPushServiceCanExit is called.
         */
        private boolean isPushServiceCanExit;


        /**
         * @param releaseHosts 推送的域名
         */
        public Builder builderHosts(String releaseHosts) {
            this.releaseHosts = releaseHosts;
            return this;
        }

        public Builder builderAppid(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 是否是debug环境
         *
         * @param debug true/false
         */
        public Builder builderDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * 是否需要日志
         *
         * @param showlog true/false
         */
        public Builder builderShowlog(boolean showlog) {
            this.showlog = showlog;
            return this;
        }

        /**
         * 是否需要长连接
         *
         * @param keepAlive true/false
         */
        public Builder builderKeepAlive(boolean keepAlive) {
            isKeepAlive = keepAlive;
            return this;
        }

        /**
         * @param appCode 设置Appcode
         */
        @Deprecated
        public Builder buildAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        /**
         * 已废弃，传入的值被忽略
         */
        @Deprecated
        public Builder builderDebugIp(String debugIp) {
            // The argument is dropped, so debugIp on the built config stays null whatever is
            // passed.
            return this;
        }

        /**
         * @param buildAppKey 安全密钥
         */
        @Deprecated
        public Builder buildAppSecretKey(String buildAppKey) {
            // Stored as appKey on the built config.
            this.appKey = buildAppKey;
            return this;
        }

        /**
         * @param appLogPath 日志路径
         */
        public Builder builderAppLogPath(String appLogPath) {
            this.appLogPath = appLogPath;
            return this;
        }

        /**
         * @param log2File 是否写到文件
         */
        public Builder builderlog2File(boolean log2File) {
            this.log2File = log2File;
            return this;
        }

        /**
         * @param logLevel 日志等级
         */
        public Builder builderMarsLogLevel(SfMarsPushLogLevel logLevel) {
            // No null check, so passing null overrides the VERBOSE default with null.
            this.xlogLevel = logLevel;
            return this;
        }

        /**
         * 设置长连接服务是否可以退出
         *
         * @param canExit 是否退出
         */
        public Builder builderPushServiceCanExit(boolean canExit) {
            this.isPushServiceCanExit = canExit;
            return this;
        }

        /**
         * Each call returns a new SfInitConfig built from the Builder's current values.
         */
        public SfInitConfig build() {
            return new SfInitConfig(this);
        }
    }
}
