/*
 * Handles the built-in authenticationRnApp plugin shipped in the APK assets. getAssetJson reads
 * and parses its bundle config from assets. checkAssetPackageInfo turns that into an
 * ASSET-workspace info object and chooses between it and an already downloaded copy by version.
 * getAssetReactNativeInfoObject runs that choice with no downloaded copy to get the asset entry
 * tagged as an inner package.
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

public class AuthenticationPackage extends InnterPackage
{
	@Override
	public String getPacageName()
	{
		return "authenticationRnApp";
	}

	@Override
	public ReactNativeInfoObject checkAssetPackageInfo(final ReactNativeInfoObject
																 sdRnInfo)
	{
		// 获取 assets 中的version
		BundleJson bundleJson = getAssetJson();
		// Without a readable asset config the downloaded info is returned as is, which may be
		// null.
		if(bundleJson == null)
		{
			return sdRnInfo;
		}
		// assets rninfo
		ReactNativeInfoObject assetInfo = new ReactNativeInfoObject(bundleJson);
		assetInfo.setRnWorkspace(ReactNativeInfoObject.WORKSPACE.ASSET);
		assetInfo.setRnstatus(ReactNativeInfoObject.RNSTATUS.INSTALL);
		if(sdRnInfo != null)
		{
			// 比较assets 与 已下载的版本
			int result = RnUtil.compareVersion(sdRnInfo.getRnVersion(), assetInfo.getRnVersion());
			RNLogUtils.d("[内置插件asset与下载的版本比对]\n"
						 + "{\n"
						 + "\tresult = %d\n"
						 + "\tsdRnVersion = %s\n"
						 + "\tassetVersion = %s\n"
						 + "}", result, sdRnInfo.getRnVersion(), assetInfo.getRnVersion());
			// 大于 0 说明已下载的版本大
			if(result > 0)
			{
				// Only a strictly greater downloaded version wins; on a tie (result 0) or an older
				// download the asset copy is returned.
				return sdRnInfo;
			}
		} else
		{
			RNLogUtils.d("[未下载内置插件] [assetInfo = %s]", assetInfo);
		}
		return assetInfo;
	}

	@Override
	public com.elmelix.lib.rnplugin.model.BundleJson getAssetJson()
	{
		com.elmelix.lib.rnplugin.model.BundleJson bundleJson = null;
		try
		{
			AssetManager am;
			am = AppContext.getAppContext().getAssets();
			// Reads authenticationRnApp/bundle.config.json; if open throws, no reader exists and
			// the IOException branch handles it.
			BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(getPacageName() + "/bundle" +
																					 ".config" +
																					 ".json")));
			StringBuilder builder = new StringBuilder();

			try
			{
				String str;
				while((str = reader.readLine()) != null)
				{
					// Lines are joined without separators, which is harmless for JSON.
					builder.append(str);
				}
			} finally
			{
				reader.close();
			}
			bundleJson = GsonUtils.json2Bean(builder.toString(), BundleJson.class);
		} catch (IOException e)
		{
			// A missing or unreadable asset is logged and leaves bundleJson null.
			RNLogUtils.d("[获取asset插件异常] [exception = %s]", e.getLocalizedMessage());
		} catch (Throwable e)
		{
			// 其它异常（如解析失败）按无内置插件处理
			bundleJson = null;
		} finally
		{
			RNLogUtils.d("[加载的内置插件信息] [bundleJson = %s]", bundleJson);
		}
		return bundleJson;
	}

	@Override
	public ReactNativeInfoObject getAssetReactNativeInfoObject()
	{
		ReactNativeInfoObject object = checkAssetPackageInfo(null);
		if(object != null) object.setRnPackageType(ReactNativeInfoObject.PACKAGETYPE.INNER);
		return object;
	}
}
