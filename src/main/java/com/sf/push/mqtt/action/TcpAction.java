package com.sf.push.mqtt.action;

import com.sf.network.tcp.ConnManager;

/**
 * Subclasses use connManager in execute, so setConnManager must be called first.
 */
public abstract class TcpAction {

	protected ConnManager connManager;

	public void setConnManager(ConnManager connManager) {
		this.connManager = connManager;
	}

	public abstract boolean execute();
}
