/*
 * Holds shared string constants: the fully qualified class names of four platform components, and
 * plugin directory paths built from PluginInfoManager root paths when this class is first
 * initialized.
 */
package com.elmelix.unite.updatemodule;

import com.elmelix.unite.updatemodule.util.PluginInfoManager;

import java.io.File;

public class Constant {
    public static final String REPLUGIN_COMPONET_NAME = "com.elmelix.unite.digitalplatform.impl.PluginComponent";
    public static final String H5_COMPONET_NAME = "com.elmelix.unite.digitalplatform.impl.H5PlatformComponent";
    public static final String RN_COMPONET_NAME = "com.elmelix.unite.digitalplatform.impl.RnPlatformComponent";
    public static final String PD_COMPONET_NAME = "com.elmelix.unite.digitalplatform.impl.PdPlatformComponent";

    //插件路径
    public static File file;
    public static final String SDPTAH_PLUGIN = PluginInfoManager.getPluginRootPath() + File.separator;
    /**
     * Static fields initialize in textual order, so SDPTAH_PLUGIN must stay above this line; moved
     * below it, this would read null and the path would start with "null".
     */
    public static String PLUGIN_CUR_PATH_DIR = Constant.SDPTAH_PLUGIN + "asset";//当前使用的路徑
    //插件外部路径
    public static final String SDPTAH_EXTRA_PLUGIN = PluginInfoManager.getPluginExtraRootPath() + File.separator;
    /**
     * The result keeps a literal %s directory segment, as in root/jar/%s/, until something
     * replaces it.
     */
    public static String PLUGIN_EXTRA_DOWNLOAD_PATH_DIR = Constant.SDPTAH_EXTRA_PLUGIN + "" + "jar" + File.separator + "%s" + File.separator;
    //debug外部公共路径
    public static final String SDPTAH_EXTRA_DEBUG_PLUGIN = PluginInfoManager.getPluginExtraDebugRootPath() + File.separator;
}
