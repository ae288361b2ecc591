/*
 * Contract for plugin handling that is implemented elsewhere. It covers looking up entrance
 * strings by plugin name or file path, launching a plugin activity with a request code, install
 * state and uninstalling, fetching a context by name, and loading installed plugins from a map of
 * PluginExtraInfo.
 */
package com.elmelix.unite.updatemodule;

import android.content.Context;
import android.content.Intent;

import com.elmelix.unite.updatemodule.extraplugin.PluginExtraUpdate;
import com.elmelix.unite.updatemodule.extraplugin.object.PluginExtraInfo;

import java.util.Map;

public interface IRePluginApi {

    String getEntrance(String plugName);

    String getInstallEntrance(String pluginFilePath);

    void startPluginActivity(Context context, Intent mInent, int requestCode);

    void uninstall(String plugName);

    boolean isPluginInstalled(String pluginName);

    void fetchContext(String name);

    void loadInstalledApp(PluginExtraUpdate pluginExtraUpdate, Map<String, PluginExtraInfo> plugins);
}
