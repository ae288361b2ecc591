/*
 * Groups a Basic header, a name, and a list of per-plugin install results.
 */
package com.elmelix.unite.updatemodule.bean;

import java.util.List;

public class InstallSuccessBean {

    public Basic basic;
    public String standName;
    public List<InstallSuccessBeanItem> content;
}
