/*
 * Serializable snapshot of one download event for a service id and version; each constructor fixes
 * the state to a StatePool code, so the overload chosen decides whether the event reads as error,
 * progress, success or cancel.
 */
package com.elmelix.unite.updatemodule.rnzip.download;

import java.io.Serializable;

public class DownNotifyModel implements Serializable
{
	public String	 serviceId;
	public String    version;
	public int       state;
	public long      contentDowned;
	public long      contentLength;
	/**
	 * Set only by the failure constructor; null for every other state.
	 */
	public DownException e;

	/**
	 *  下载失败构造器
	 */
	public DownNotifyModel(String serviceId, String version, DownException e)
	{
		this.serviceId = serviceId;
		this.version = version;
		this.e = e;
		this.state = StatePool.STATE_ERROR;
	}

	/**
	 *  正在下载构造器
	 */
	public DownNotifyModel(String serviceId, String version, long contentDowned,
						   long contentLength)
	{
		this.serviceId = serviceId;
		this.version = version;
		// The progress fields stay 0 for the other constructors, since only this one sets them.
		this.contentDowned = contentDowned;
		this.contentLength = contentLength;
		this.state = StatePool.STATE_PROGRESS;
	}

	/**
	 *  下载成功构造器
	 */
	public DownNotifyModel(String serviceId, String version)
	{
		this.serviceId = serviceId;
		this.version = version;
		this.state = StatePool.STATE_SUCCESS;
	}

	public DownNotifyModel(String serviceId, String version, int code)
	{
		this.serviceId = serviceId;
		this.version = version;
		this.state = StatePool.STATE_CANCEL;
	}
}
