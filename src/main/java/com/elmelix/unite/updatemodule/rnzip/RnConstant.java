/*
 * Holds the file-system paths for React Native plugin zip downloads, their unpacked install
 * folder, the marker file that shows an install finished, and the offline H5 install folder. The
 * paths are computed once, when the class loads, from AppContext and StorageConfig, so both must
 * be ready before this class is first used.
 */
package com.elmelix.unite.updatemodule.rnzip;

import com.sf.adapter.storage.StorageConfig;
import com.elmelix.base.AppContext;

import java.io.File;

public class RnConstant {

    //RN插件zip包存放路径
    public static final String pluginDownloadPath = StorageConfig.INSTANCE.getStorage().getRNServiceDir() + File.separator + "moudle" + File.separator;

    //RN插件解压缩安装路径
    public static final String bundleInstallPath = AppContext.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "ReactNative74";

    //RN插件安装完毕后产生的文件，用于判断文件是否已经安装完毕使用
    public static final String bundleInfo = "bundle.config.json";

    //H5资源包安装路径
    public static final String h5InstallPath = AppContext.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "OfflineH5";
}
