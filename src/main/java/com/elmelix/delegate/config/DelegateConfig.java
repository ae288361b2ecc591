/*
 * Collects the implementations of the program's plug-in interfaces into one object that callers
 * read through getters. A Builder starts every slot on a no-op Empty implementation, except the
 * token callback, which starts as null. Callers replace slots with chained setters, and builder()
 * then wraps the Builder in a DelegateConfig. The DelegateConfig keeps the Builder itself rather
 * than copying its values, so each getter reads the Builder's current field. Changes made to the
 * Builder after builder() therefore show through every DelegateConfig built from it.
 */
package com.elmelix.delegate.config;

import com.elmelix.delegate.api.IAlarmApi;
import com.elmelix.delegate.api.IAutoGuide;
import com.elmelix.delegate.api.ICallRecording;
import com.elmelix.delegate.api.ICloudPrinter;
import com.elmelix.delegate.api.IFourLevelAddress;
import com.elmelix.delegate.api.IGather;
import com.elmelix.delegate.api.IHookApi;
import com.elmelix.delegate.api.ILocationApi;
import com.elmelix.delegate.api.IMonitor;
import com.elmelix.delegate.api.INFCForIDR;
import com.elmelix.delegate.api.INormalRecording;
import com.elmelix.delegate.api.IOCRForIDR;
import com.elmelix.delegate.api.IOpsValue;
import com.elmelix.delegate.api.IPermissionApi;
import com.elmelix.delegate.api.IPlaySound;
import com.elmelix.delegate.api.IPluginLifeCycle;
import com.elmelix.delegate.api.IPushApi;
import com.elmelix.delegate.api.IShortVideo;
import com.elmelix.delegate.api.ITicketApi;
import com.elmelix.delegate.api.ITrafficSdk;
import com.elmelix.delegate.callback.ITokenCallback;
import com.elmelix.delegate.impl.EmptyAlarmApi;
import com.elmelix.delegate.impl.EmptyAutoGuide;
import com.elmelix.delegate.impl.EmptyCallRecording;
import com.elmelix.delegate.impl.EmptyCloudPrinter;
import com.elmelix.delegate.impl.EmptyFourLevelAddress;
import com.elmelix.delegate.impl.EmptyGather;
import com.elmelix.delegate.impl.EmptyHookApi;
import com.elmelix.delegate.impl.EmptyLocationApi;
import com.elmelix.delegate.impl.EmptyMonitor;
import com.elmelix.delegate.impl.EmptyNFCForIDR;
import com.elmelix.delegate.impl.EmptyNormalRecording;
import com.elmelix.delegate.impl.EmptyOCRForIDR;
import com.elmelix.delegate.impl.EmptyOpsValue;
import com.elmelix.delegate.impl.EmptyPermissionApi;
import com.elmelix.delegate.impl.EmptyPlaySound;
import com.elmelix.delegate.impl.EmptyPluginLifeCycle;
import com.elmelix.delegate.impl.EmptyPushApi;
import com.elmelix.delegate.impl.EmptyShortVideo;
import com.elmelix.delegate.impl.EmptyTicketApi;
import com.elmelix.delegate.impl.EmptyTrafficSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置参数管家，用于初始化时候，对各插件进行配置
 */
public class DelegateConfig {

    /**
     * The Builder that created this config, held by reference. Every getter reads its fields at
     * call time, not a snapshot taken in the constructor.
     */
    private final Builder builder;

    /**
     * Public, so a config can also be made straight from a Builder. Passing null here makes every
     * getter throw NullPointerException.
     */
    public DelegateConfig(Builder builder) {
        this.builder = builder;
    }

    public IGather getGather() {
        return builder.gather;
    }

    /**
     * With the default EmptyHookApi, this object remembers the last URL given to hookOpsPackage,
     * so repeated calls to this getter see the same stored value.
     */
    public IHookApi getHookApi() {
        return builder.hookApi;
    }

    public IPushApi getPushApi() {
        return builder.pushApi;
    }

    public ITrafficSdk getTrafficSdk() {
        return builder.trafficSdk;
    }

    public IOCRForIDR getOcrForIDR() {
        return builder.ocrForIDR;
    }

    /**
     * Second OCR slot. By default it holds a different EmptyOCRForIDR instance from getOcrForIDR,
     * though both instances behave the same.
     */
    public IOCRForIDR getTxOcrForIDR() {
        return builder.txOcrForIDR;
    }

    public INFCForIDR getNFCForIDR() {
        return builder.nfcForIDR;
    }

    /**
     * Null unless setTokenCallback was called, because tokenCallback is the only Builder field
     * without a default implementation. Callers need a null check before using it.
     */
    public ITokenCallback getTokenCallback() {
        return builder.tokenCallback;
    }

    public ICloudPrinter getCloudPrinter() {
        return builder.cloudPrinter;
    }

    public IMonitor getMonitor() {
        return builder.monitor;
    }

    public ICallRecording getCallRecording() {
        return builder.callRecording;
    }

    public INormalRecording getNormalRecording() {
        return builder.normalRecording;
    }

    public IAutoGuide getAutoGuide() {
        return builder.autoGuide;
    }

    public IShortVideo getShortVideo() {
        return builder.shortVideo;
    }

    public ILocationApi getLocation() {
        return builder.locationApi;
    }

    public IFourLevelAddress getFourLevelAddress() {
        return builder.fourLevelAddress;
    }

    public IPlaySound getPlaySound() {
        return builder.playSound;
    }

    /**
     * Returns the Builder's map itself, not a copy, so entries put through it are seen by later
     * calls and by the Builder. Without setMapConfig it is an empty HashMap, which accepts null
     * keys and values.
     */
    public Map<String, Object> getMapConfig() {
        return builder.mapConfig;
    }

    public IOpsValue getOpsValue() {
        return builder.opsValue;
    }

    public IPermissionApi getPermissionImpl() {
        return builder.permissionImpl;
    }

    public ITicketApi getTicketApi() {
        return builder.ticketApi;
    }

    public IAlarmApi getAlarmApi() {
        return builder.alarmApi;
    }

    /**
     * Reads the field spelled pluginLIfeCycle, which is the field setPluginLifeCycle writes.
     */
    public IPluginLifeCycle getPluginLifeCycle() {
        return builder.pluginLIfeCycle;
    }

    /**
     * Mutable holder of the implementations. Because each slot except tokenCallback starts with a
     * no-op instance, an app only sets the modules it actually provides, and the rest stay
     * harmless.
     */
    public static class Builder {
        //埋点接口
        private IGather gather = new EmptyGather();
        //hook 请求接口
        private IHookApi hookApi = new EmptyHookApi();
        //推送接口
        private IPushApi pushApi = new EmptyPushApi();
        //证件OCR
        private IOCRForIDR ocrForIDR = new EmptyOCRForIDR();
        //另一套证件OCR
        private IOCRForIDR txOcrForIDR = new EmptyOCRForIDR();
        //NFC读电子版身份证
        private INFCForIDR nfcForIDR = new EmptyNFCForIDR();
        //token错误回调
        private ITokenCallback tokenCallback;
        //云打印接口
        private ICloudPrinter cloudPrinter = new EmptyCloudPrinter();
        //crash监控接口。
        private IMonitor monitor = new EmptyMonitor();
        //通话录音
        private ICallRecording callRecording = new EmptyCallRecording();
        //通用录音
        private INormalRecording normalRecording = new EmptyNormalRecording();
        //功能引导
        private IAutoGuide autoGuide = new EmptyAutoGuide();
        //短视频
        private IShortVideo shortVideo = new EmptyShortVideo();
        //位置获取
        private ILocationApi locationApi = new EmptyLocationApi();
        //四级地址
        private IFourLevelAddress fourLevelAddress = new EmptyFourLevelAddress();
        //播放声音
        private IPlaySound playSound = new EmptyPlaySound();
        //保存一些配置相关的信息
        private Map<String, Object> mapConfig = new HashMap<>();
        //ops上的静态值
        private IOpsValue opsValue = new EmptyOpsValue();
        //代理权限处理
        private IPermissionApi permissionImpl = new EmptyPermissionApi();
        //ticket相关
        private ITicketApi ticketApi = new EmptyTicketApi();
        //报警
        private IAlarmApi alarmApi = new EmptyAlarmApi();
        //流量相关统计
        private ITrafficSdk trafficSdk = new EmptyTrafficSdk();
        //插件生命周期管理
        private IPluginLifeCycle pluginLIfeCycle = new EmptyPluginLifeCycle();

        /**
         * Every setter assigns its argument and returns this for chaining. A null argument is
         * stored as is and replaces the no-op default, so the matching getter then returns null
         * instead of an Empty object.
         */
        public Builder setGather(IGather gather) {
            this.gather = gather;
            return this;
        }

        public Builder setHookApi(IHookApi hookApi) {
            this.hookApi = hookApi;
            return this;
        }

        public Builder setPushApi(IPushApi pushApi) {
            this.pushApi = pushApi;
            return this;
        }

        public Builder setTrafficSdk(ITrafficSdk trafficSdk) {
            this.trafficSdk = trafficSdk;
            return this;
        }

        public Builder setOcrForIDR(IOCRForIDR ocrForIDR) {
            this.ocrForIDR = ocrForIDR;
            return this;
        }

        public Builder setTxOcrForIDR(IOCRForIDR txOcrForIDR) {
            this.txOcrForIDR = txOcrForIDR;
            return this;
        }

        public Builder setNfcForIDR(INFCForIDR nfcForIDR) {
            this.nfcForIDR = nfcForIDR;
            return this;
        }

        public Builder setTokenCallback(ITokenCallback tokenCallback) {
            this.tokenCallback = tokenCallback;
            return this;
        }

        public Builder setCloudPrinter(ICloudPrinter cloudPrinter) {
            this.cloudPrinter = cloudPrinter;
            return this;
        }

        public Builder setMonitor(IMonitor monitor) {
            this.monitor = monitor;
            return this;
        }

        public Builder setCallRecording(ICallRecording callRecording) {
            this.callRecording = callRecording;
            return this;
        }

        public Builder setNormalRecording(INormalRecording normalRecording) {
            this.normalRecording = normalRecording;
            return this;
        }

        public Builder setAutoGuide(IAutoGuide autoGuide) {
            this.autoGuide = autoGuide;
            return this;
        }

        public Builder setShortVideo(IShortVideo shortVideo) {
            this.shortVideo = shortVideo;
            return this;
        }

        public Builder setLocationApi(ILocationApi locationApi) {
            this.locationApi = locationApi;
            return this;
        }

        public Builder setFourLevelAddress(IFourLevelAddress fourLevelAddress) {
            this.fourLevelAddress = fourLevelAddress;
            return this;
        }

        public Builder setPlaySound(IPlaySound playSound) {
            this.playSound = playSound;
            return this;
        }

        /**
         * Stores the caller's map by reference, replacing the default HashMap. Later changes to
         * that map show through getMapConfig, and passing null makes getMapConfig return null.
         */
        public Builder setMapConfig(Map<String, Object> mapConfig) {
            this.mapConfig = mapConfig;
            return this;
        }

        public Builder setOpsValue(IOpsValue opsValue) {
            this.opsValue = opsValue;
            return this;
        }

        public Builder setPermissionImpl(IPermissionApi permissionImpl) {
            this.permissionImpl = permissionImpl;
            return this;
        }

        public Builder setTicketApi(ITicketApi ticketApi) {
            this.ticketApi = ticketApi;
            return this;
        }

        public Builder setAlarmApi(IAlarmApi alarmApi) {
            this.alarmApi = alarmApi;
            return this;
        }

        public Builder setPluginLifeCycle(IPluginLifeCycle pluginLIfeCycle) {
            this.pluginLIfeCycle = pluginLIfeCycle;
            return this;
        }

        /**
         * Each call creates a new DelegateConfig around this same Builder. For example, build
         * config A, then call setMonitor(m): A.getMonitor() now returns m. Two configs built from
         * one Builder always return the same objects.
         */
        public DelegateConfig builder() {
            return new DelegateConfig(this);
        }

    }
}
