/*
 * Public-field holder for user, app version and plugin identity strings.
 */
package com.elmelix.unite.updatemodule.bean;

public class Basic {
    public String username;
    public String plugVersion;
    public String appVersion;
    public String plugName;
}
