/*
 * Passes the stored argument to connManager.bindTags, and returns false if that call throws.
 */
package com.sf.push.mqtt.action;

public class TcpConnectAction extends TcpAction {

	private String argument;

	public void setArgument(String argument) {
		this.argument = argument;
	}

	@Override
	public boolean execute() {
		try {
			connManager.bindTags(argument);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
