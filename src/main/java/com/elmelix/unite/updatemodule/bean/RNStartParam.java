/*
 * Start request by service id, with a request code and params whose type defaults to "json".
 */
package com.elmelix.unite.updatemodule.bean;

public class RNStartParam {

    public String serviceId;
    public int requestCode;
    public String params;
    public String paramsType = "json";
}
