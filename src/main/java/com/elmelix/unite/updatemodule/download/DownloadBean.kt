package com.elmelix.unite.updatemodule.download

/**
 * What DownloadObject fetches: the url, and the folder and file name it is saved as.
 */
data class DownloadBean(
        var downloadUrl: String? = null,
        var saveDir: String? = null,
        var fileName: String? = null
)
