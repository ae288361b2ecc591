/*
 * Mutable per-key download state holding a StatePool state code and byte counts, starting at
 * STATE_NONE with zero sizes.
 */
package com.elmelix.unite.updatemodule.rnzip.download;

/**
 * @function: 下载状态
 */
public class StateModel
{
	/**
	 * Shared fallback returned by StatePool.get for unknown keys.
	 */
	public static final StateModel DEFAULT = new StateModel();
	/**
	 * 下载状态
	 */
	public int     state          = StatePool.STATE_NONE;

	// 下载成功的大小
	public long    contentDowned = 0;
	// 文件的总大小
	public long    contentLength = 0;

	@Override
	public String toString()
	{
		return "StateModel{" +
			   "state=" + state +
			   ", contentDowned=" + contentDowned +
			   ", contentLength=" + contentLength +
			   '}';
	}
}
