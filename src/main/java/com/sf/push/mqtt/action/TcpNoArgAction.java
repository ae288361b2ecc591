package com.sf.push.mqtt.action;

public class TcpNoArgAction extends TcpAction {
	@Override
	public boolean execute() {
		try {
			tcpConnection.stop();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
