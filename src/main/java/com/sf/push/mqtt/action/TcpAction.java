package com.sf.push.mqtt.action;

import com.sf.network.tcp.ConnManager;

/**
 * Subclasses use tcpConnection in execute, so setTcpConnection must be called first.
 */
public abstract class TcpAction {

	protected ConnManager tcpConnection;

	public void setTcpConnection(ConnManager connection) {
		this.tcpConnection = connection;
	}

	public abstract boolean execute();
}
