/*
 * Process-wide registry of download state keyed by an id, backed by a static ConcurrentHashMap.
 * The saveState overloads create a StateModel the first time an id is seen and then overwrite it
 * in place. get reads it back, with a shared default for unknown ids. removeFinalState prunes
 * entries whose state has reached the install, delete or update end codes.
 */
package com.elmelix.unite.updatemodule.rnzip.download;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * @function: 下载状态池
 *
 */
public class StatePool
{
	// 下载模块状态
	/**
	 * 下载状态不存在
	 */
	public static final int STATE_NONE = -1;
	/**
	 * 初始状态
	 */
	public static final int STATE_PREPAR = 1;
	/**
	 * 下载中
	 */
	public static final int STATE_PROGRESS = 2;
	/**
	 * 下载中断
	 */
	public static final int STATE_STOP = 3;
	/**
	 * 下载错误
	 */
	public static final int STATE_ERROR = 4;
	/**
	 * 下载取消
	 */
	public static final int STATE_CANCEL = 5;
	/**
	 * 下载成功
	 */
	public static final int STATE_SUCCESS = 6;
	/**
	 * 正在解压安装
	 */
	public static final int STATE_INSTALLING = 7;
	/**
	 * 正在卸载删除旧的包
	 */
	public static final int STATE_DELETEING = 8;
	/**
	 * 解压安装失败
	 */
	public static final int STATE_INSTALL_FAIL = 9;
	/**
	 * 删除旧版本失败
	 */
	public static final int STATE_DELETE_FAIL = 10;
	/**
	 * 解压安装成功
	 */
	public static final int STATE_INSTALL_SUCCESS = 11;
	/**
	 * 删除旧版本成功
	 */
	public static final int STATE_DELETE_SUCCESS = 12;
	/**
	 * 更新到新版本
	 */
	public static final int STATE_UPDATE_NEW_VERSION = 13;
	/**
	 * 更新到旧版本
	 */
	public static final int STATE_UPDATE_OLD_VERSION = 14;
	// [key, 下载状态]
	private static final ConcurrentMap<String, com.elmelix.unite.updatemodule.rnzip.download.StateModel>
			stateCollection = new ConcurrentHashMap<>();

	private StatePool()
	{
	}

	public static com.elmelix.unite.updatemodule.rnzip.download.StateModel get(String key)
	{
		com.elmelix.unite.updatemodule.rnzip.download.StateModel stateModel = stateCollection.get(key);
		// An absent key yields the single shared DEFAULT instance rather than a new one, so
		// unknown ids read as STATE_NONE with sizes 0.
		return stateModel == null ? com.elmelix.unite.updatemodule.rnzip.download.StateModel.DEFAULT :
				   stateModel;
	}

	public static void saveState(String id, int state, String version,
								 boolean sendBroadcast, boolean isForegound)
	{
		// Null or empty ids are ignored, so no entry is ever created for them.
		if(TextUtils.isEmpty(id)) return;
		com.elmelix.unite.updatemodule.rnzip.download.StateModel model = stateCollection.get(id);
		if(model == null)
		{
			model = new com.elmelix.unite.updatemodule.rnzip.download.StateModel();
			stateCollection.put(id, model);
		}

		model.state = state;
		// 取消下载， 重置进度
		if(state == com.elmelix.unite.updatemodule.rnzip.download.StatePool.STATE_CANCEL)
		{
			// Cancelling zeroes both counts so progress reads from 0 again; other states keep the
			// previous counts.
			model.contentLength = model.contentDowned = 0;
		}
	}

	public static void saveState(String id, int state, String version)
	{
		if(TextUtils.isEmpty(id)) return;
		com.elmelix.unite.updatemodule.rnzip.download.StateModel model = stateCollection.get(id);
		if(model == null)
		{
			model = new com.elmelix.unite.updatemodule.rnzip.download.StateModel();
			stateCollection.put(id, model);
		}

		model.state = state;
		// 取消下载， 重置进度
		if(state == com.elmelix.unite.updatemodule.rnzip.download.StatePool.STATE_CANCEL)
		{
			model.contentLength = model.contentDowned = 0;
		}
	}

	public static void saveState(String id, int state, long total, long downed,
								 String version)
	{
		if(TextUtils.isEmpty(id)) return;
		com.elmelix.unite.updatemodule.rnzip.download.StateModel model = stateCollection.get(id);
		if(model == null)
		{
			model = new com.elmelix.unite.updatemodule.rnzip.download.StateModel();
			stateCollection.put(id, model);
		}

		// Unlike the other overloads, this one always writes both counts, even for STATE_CANCEL;
		// e.g. total 1000 and downed 250 store 250 of 1000.
		model.state = state;
		model.contentDowned = downed;
		model.contentLength = total;
	}

	/**
	 * 清除结束的的下载状态
	 */
	public static void removeFinalState()
	{
		com.elmelix.unite.updatemodule.rnzip.download.StateModel stateModel = null;
		// ConcurrentHashMap iteration tolerates removal during the loop, so entries can be dropped
		// while walking the entry set.
		for(Map.Entry<String, StateModel> entry : stateCollection.entrySet())
		{
			stateModel = entry.getValue();
			if(stateModel == null)
			{
				continue;
			}
			// States 9 through 14 (install fail, delete fail, install or delete success, update to
			// new or old version) are removed; e.g. STATE_SUCCESS (6) or STATE_ERROR (4) stays.
			if(stateModel.state >= STATE_INSTALL_FAIL) stateCollection.remove(entry.getKey());
		}
	}
}
