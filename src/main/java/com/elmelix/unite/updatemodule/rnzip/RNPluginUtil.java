/*
 * Loads a React Native bundle's bundle.config.json, either from the app assets or from a storage
 * directory, and parses it into BundleJson with GsonUtils. Both readers join the file line by line
 * and return the parsed object as soon as the file is found. They return null when the file is
 * absent or reading fails; an Exception is logged and any other Throwable is dropped.
 */
package com.elmelix.unite.updatemodule.rnzip;

import android.content.res.AssetManager;

import com.elmelix.base.AppContext;
import com.elmelix.lib.rnplugin.model.BundleJson;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.utils.GsonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class RNPluginUtil {

    /**
     * 获取 asset 配置文件
     */
    public static BundleJson getAssetConfig(String bundlePath){
        StringBuilder stringBuilder = new StringBuilder();
        try
        {
            AssetManager assetManager = AppContext.getAppContext().getAssets();
            // list("") returns only root-level asset names. bundlePath is a plain prefix joined
            // without a separator, so "home_" looks for "home_bundle.config.json" at the asset
            // root.
            String[] files = assetManager.list("");
            String bundleConfig = bundlePath + "bundle.config.json";

            for(String fileName: files){
                if(fileName.equals(bundleConfig)){
                    BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager
                            .open(bundleConfig)));
                    try {
                    String line;
                    while ((line = bf.readLine()) != null)
                    {
                        // readLine strips line breaks, which JSON parsing tolerates because they
                        // can only be whitespace between tokens.
                        stringBuilder.append(line);
                    }
                    return GsonUtils.json2Bean(stringBuilder.toString(), BundleJson.class);
                    } finally {
                        // Closing the reader also closes the asset stream, and this runs on a
                        // normal return and when parsing throws.
                        bf.close();
                    }
                }
            }
        }catch (Exception e){
            // Both catch branches fall through to the null return.
            UpdateModuleLogUtils.w("fboxrn插件 [获取asset插件异常] [exception = %s]",e.getLocalizedMessage());
        }catch (Throwable ignored){
        }
        return null;
    }

    /**
     * 获取 SD 文件
     */
    public static BundleJson getSDConfig(String bundlePath){
        StringBuilder stringBuilder = new StringBuilder();
        try
        {
            // Unlike the asset variant, bundlePath here names a directory that holds the config
            // file.
            File file = new File(bundlePath);
            BufferedReader bf;
            FileInputStream inputStream;
            File[] files = file.listFiles();
            // listFiles is null when the path is not a directory or cannot be read, and the method
            // then returns null.
            if(files != null){
                for(File internalFile : files){
                    if(internalFile.getName().equals("bundle.config.json")){
                        inputStream = new FileInputStream(new File(bundlePath,"bundle.config.json"));
                        try {
                        bf = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        while ((line = bf.readLine()) != null)
                        {
                            stringBuilder.append(line);
                        }
                        return GsonUtils.json2Bean(stringBuilder.toString(), BundleJson.class);
                        } finally {
                            // Releases the file handle on a normal return and when reading or
                            // parsing throws.
                            inputStream.close();
                        }
                    }
                }
            }
        }catch (Exception e){
            UpdateModuleLogUtils.w("fboxrn插件 [获取SD卡插件异常] [exception = %s]",e.getLocalizedMessage());
        }catch (Throwable ignored){
        }
        return null;
    }
}
