package com.elmelix.unite.updatemodule.common

/**
 * Fields every bundle's config json shares: its name (the service id), title, version and entry
 * path.
 */
open class BundleJson {
    @JvmField
    var name: String? = null
    @JvmField
    var titlename: String? = null
    @JvmField
    var version: String? = null
    @JvmField
    var entry: String? = null
}
