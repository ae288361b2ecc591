/*
 * Handles the built-in pd plugin in the APK assets, following the same flow as the authentication
 * package: parse the asset bundle config, build an ASSET-workspace info object, and keep a
 * downloaded copy only when it is newer. It differs in reading the config from the assets root,
 * comparing with compareInnerVersion, and not setting an install status on the asset info.
 */
package com.elmelix.unite.updatemodule.rnzip.innerpackage;

import android.content.res.AssetManager;

import com.elmelix.base.AppContext;
import com.elmelix.lib.rnplugin.model.BundleJson;
import com.elmelix.unite.updatemodule.rnzip.RNLogUtils;
import com.elmelix.unite.updatemodule.rnzip.RnUtil;
import com.elmelix.unite.updatemodule.rnzip.innerpackage.impl.InnterPackage;
import com.elmelix.unite.updatemodule.rnzip.object.ReactNativeInfoObject;
import com.elmelix.utils.GsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PDPackage extends InnterPackage
{
	@Override
	public String getPacageName()
	{
		return "pd";
	}

	@Override
	public ReactNativeInfoObject checkAssetPackageInfo(final ReactNativeInfoObject
																 sdRnInfo)
	{
		// 获取 assets 中的version
		BundleJson bundleJson = getAssetJson();
		if(bundleJson == null)
		{
			return sdRnInfo;
		}
		// assets rninfo
		ReactNativeInfoObject assetInfo = new ReactNativeInfoObject(bundleJson);
		assetInfo.setRnWorkspace(ReactNativeInfoObject.WORKSPACE.ASSET);
		if(sdRnInfo != null)
		{
			// 比较assets 与 已下载的版本
			int result = RnUtil.compareInnerVersion(sdRnInfo.getRnVersion(), assetInfo.getRnVersion());
			RNLogUtils.d("[内置插件asset与下载的版本比对]\n"
						 + "{\n"
						 + "\tresult = %d\n"
						 + "\tsdRnVersion = %s\n"
						 + "\tassetVersion = %s\n"
						 + "}", result, sdRnInfo.getRnVersion(), assetInfo.getRnVersion());
			// 大于 0 说明已下载的版本大
			if(result > 0)
			{
				return sdRnInfo;
			}
		} else
		{
			RNLogUtils.d("[未下载内置插件] [assetInfo = %s]", assetInfo);
		}
		return assetInfo;
	}

	@Override
	public BundleJson getAssetJson()
	{
		com.elmelix.lib.rnplugin.model.BundleJson bundleJson = null;
		BufferedReader reader = null;
		try
		{
			AssetManager am;
			am = AppContext.getAppContext().getAssets();
			// The path is the root bundle.config.json, not one under the package name.
			reader = new BufferedReader(new InputStreamReader(am.open("bundle.config" +
																					 ".json")));
			StringBuilder builder = new StringBuilder();

			String str;
			while((str = reader.readLine()) != null)
			{
				builder.append(str);
			}
			bundleJson = GsonUtils.json2Bean(builder.toString(), BundleJson.class);
		} catch (IOException e)
		{
			RNLogUtils.d("[获取asset插件异常] [exception = %s]", e.getLocalizedMessage());
		} catch (Throwable e)
		{
			// 其它异常（如解析失败）按无内置插件处理
			bundleJson = null;
		} finally
		{
			// The reader is closed here so it is released on success and on parse failure alike;
			// close errors are ignored.
			if(reader != null)
			{
				try
				{
					reader.close();
				} catch (IOException ignored)
				{
				}
			}
			RNLogUtils.d("[加载的内置插件信息] [bundleJson = %s]", bundleJson);
		}
		return bundleJson;
	}

	@Override
	public ReactNativeInfoObject getAssetReactNativeInfoObject()
	{
		// Passing null skips the comparison, so the result is the asset info, or null when no
		// config could be loaded.
		ReactNativeInfoObject object = checkAssetPackageInfo(null);
		if(object != null) object.setRnPackageType(ReactNativeInfoObject.PACKAGETYPE.INNER);
		return object;
	}
}
