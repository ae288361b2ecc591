/*
 * Stand-in for the IM app's open API (com.solrodor.sfim.openapi2, not published): only the members the
 * login library calls. The IM app is never present in this build.
 */
package com.solrodor.sfim.openapi2.core.exception;

public class FSNotInstallException extends Exception {
    public FSNotInstallException() {
        super("the IM app is not installed");
    }
}
