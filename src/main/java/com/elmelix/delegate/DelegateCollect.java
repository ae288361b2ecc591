/*
 * Holds one process-wide DelegateConfig and hands out the feature implementations it carries, so
 * callers reach every delegate interface through DelegateCollect.getInstance(). The host must call
 * initConfig before any getter. Each getter only forwards to the matching DelegateConfig method
 * and returns what that config supplies, with no caching or fallback. A later initConfig call
 * therefore changes what all later getter calls return.
 */
package com.elmelix.delegate;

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
import com.elmelix.delegate.config.DelegateConfig;

import java.util.Map;

public class DelegateCollect {

    /**
     * Read by every getter and null until initConfig runs, so a getter called before then throws
     * NullPointerException.
     */
    private DelegateConfig configBuilder;

    /**
     * The private constructor leaves SingleHolder as the only place that creates the instance.
     */
    private DelegateCollect(){}

    /**
     * Initialization-on-demand holder: the JVM loads this nested class and builds the instance on
     * the first getInstance call, and class initialisation makes that creation happen once even
     * across threads.
     */
    private static final class SingleHolder{
        private static final DelegateCollect delegateCollect = new DelegateCollect();
    }

    public static DelegateCollect getInstance(){
        return SingleHolder.delegateCollect;
    }

    /**
     * Replaces the config rather than merging it, with no null check, so passing null makes every
     * later getter throw.
     */
    public void initConfig(DelegateConfig configBuilder) {
        this.configBuilder = configBuilder;
    }

    public IGather getGather(){
        return configBuilder.getGather();
    }

    public IHookApi getHookApi(){
        return configBuilder.getHookApi();
    }

    public IPushApi getPushApi() {
        return configBuilder.getPushApi();
    }

    public ITrafficSdk getTrafficSdk(){
        return configBuilder.getTrafficSdk();
    }

    public IOCRForIDR getOcrForIDR() {
        return configBuilder.getOcrForIDR();
    }

    /**
     * Returns the same interface type as getOcrForIDR but reads it from a separate config getter,
     * so two OCR implementations can exist side by side.
     */
    public IOCRForIDR getTxOcrForIDR() {
        return configBuilder.getTxOcrForIDR();
    }

    public INFCForIDR getNFCForIDR() {
        return configBuilder.getNFCForIDR();
    }

    public ITokenCallback getTokenCallback(){
        return configBuilder.getTokenCallback();
    }

    public ICloudPrinter getCloudPrinter() {
        return configBuilder.getCloudPrinter();
    }

    public IMonitor getMonitor() {
        return configBuilder.getMonitor();
    }

    public ICallRecording getCallRecording() {
        return configBuilder.getCallRecording();
    }

    public INormalRecording getNormalRecording() {
        return configBuilder.getNormalRecording();
    }

    public IAutoGuide getAutoGuide() {
        return configBuilder.getAutoGuide();
    }

    public IShortVideo getShortVideo() {
        return configBuilder.getShortVideo();
    }

    public ILocationApi getLocation() {
        return configBuilder.getLocation();
    }

    public IFourLevelAddress getFourLevelAddress() {
        return configBuilder.getFourLevelAddress();
    }

    public IPlaySound getPlaySound(){
        return configBuilder.getPlaySound();
    }

    public Map<String,Object> getMapConfig(){
        return configBuilder.getMapConfig();
    }

    /**
     * Forwards to getOpsValue on the config, although the method names differ.
     */
    public IOpsValue getOpsForValue(){
        return configBuilder.getOpsValue();
    }

    public IPermissionApi getPermissionImpl() {
        return configBuilder.getPermissionImpl();
    }

    public ITicketApi getTicketApi() {
        return configBuilder.getTicketApi();
    }
    
    public IAlarmApi getAlarmApi() {
    	return configBuilder.getAlarmApi();
	}

    public IPluginLifeCycle getPluginLifeCycle() {
        return configBuilder.getPluginLifeCycle();
    }
}
