/*
 * Update record for one plugin: result, name, version, and start and end times.
 */
package com.elmelix.unite.updatemodule.bean;

public class InstallSuccessBeanItem {

    public String updateResult;
    public String pluginName;
    public String updatePluginVersion;
    public long updateStartTime;
    public long updateEndTime;
}
