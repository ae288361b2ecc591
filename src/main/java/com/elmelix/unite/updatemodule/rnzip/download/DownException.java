/*
 * Checked exception for download failures that carries an int flag, meant to be one of the ERROR_
 * codes below, alongside the usual message and cause.
 */
package com.elmelix.unite.updatemodule.rnzip.download;

public class DownException extends Exception
{
	/**
	 * 下载文件不存在
	 */
	public static final int ERROR_FILE_NULL = 1;
	/**
	 * 网络问题
	 */
	public static final int ERROR_NET = 2;
	/**
	 * Response  body 为空
	 */
	public static final int ERROR_NET_RESP = 3;
	/**
	 * Set once by every constructor; no range check is made on the value.
	 */
	private final int flag;

	public DownException(int flag)
	{
		super();
		this.flag = flag;
	}

	public DownException(int flag, String detailMessage)
	{
		super(detailMessage);
		this.flag = flag;
	}

	public DownException(int flag, String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
		this.flag = flag;
	}

	public DownException(int flag, Throwable throwable)
	{
		super(throwable);
		this.flag = flag;
	}
}
