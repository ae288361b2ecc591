/*
 * Passes the stored argument to connManager.bindAlias and returns true unless that call throws an
 * exception.
 */
package com.sf.push.mqtt.action;

public class TcpDetachAction extends TcpAction {
    private String argument;

    public void setArgument(String argument) {
        this.argument = argument;
    }

    @Override
    public boolean execute() {
        try {
            connManager.bindAlias(argument);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
