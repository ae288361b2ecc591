/*
 * Calls connManager.stopPush, and returns false only if it throws.
 */
package com.sf.push.mqtt.action;

public class TcpNoArgAction extends TcpAction {
	@Override
	public boolean execute() {
		try {
			connManager.stopPush();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
