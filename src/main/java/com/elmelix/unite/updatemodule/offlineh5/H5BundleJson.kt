/*
 * Adds author, type and env to the bundle config parsed from each bundle.config.json file.
 */
package com.elmelix.unite.updatemodule.offlineh5

import com.elmelix.unite.updatemodule.common.BundleJson

class H5BundleJson : BundleJson() {
    var author: String? = null
    var type: String? = null
    var env: String? = null
}
