package com.elmelix.lib.rnplugin.model;

/**
 * An RN bundle's bundle.config.json: the fields every bundle config shares (updatemodule's
 * common BundleJson) plus the name the bundle registers its app component under.
 */
public class BundleJson extends com.elmelix.unite.updatemodule.common.BundleJson {
    public String appRegistryName;
}
