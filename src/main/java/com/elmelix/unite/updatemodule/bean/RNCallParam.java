/*
 * Holder for a service id, a params string and a cross-app event name.
 */
package com.elmelix.unite.updatemodule.bean;

public class RNCallParam {

    public String serviceId;
    public String params;
    public String crossAppEvent;
}
