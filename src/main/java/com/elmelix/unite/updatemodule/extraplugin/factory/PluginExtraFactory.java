/*
 * Builds a PluginExtraInfo for a package, starting at version 0, with a pluginInit that does
 * nothing.
 */
package com.elmelix.unite.updatemodule.extraplugin.factory;

import com.elmelix.unite.updatemodule.IRePluginApi;
import com.elmelix.unite.updatemodule.extraplugin.object.PluginExtraInfo;

public class PluginExtraFactory {

    public static PluginExtraInfo createPluginInfo(String packageName, IRePluginApi rePluginApi) {
        // Version 0 keeps firstInstall true until initPluginExtraInfo supplies a positive version.
        return new PluginExtraInfo(packageName, 0, rePluginApi) {
            @Override
            public void pluginInit(boolean isFirstInstall) {

            }
        };
    }
}
