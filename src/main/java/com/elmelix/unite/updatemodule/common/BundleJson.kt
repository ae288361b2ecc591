package com.elmelix.unite.updatemodule.common

/**
 * Fields every bundle's config json shares: its name (the service id), title, version and entry
 * path.
 */
open class BundleJson {
    var name: String? = null
    var titlename: String? = null
    var version: String? = null
    var entry: String? = null
}
