/*
 * Writes a bundle.config.json into the app's cache directory, reads it back through
 * BundleParse.getBundleInfoForPath into an H5BundleJson, checks all five fields, and checks that a
 * path with no file yields null rather than throwing.
 */
package com.elmelix.unite.updatemodule.common

import android.app.Application
import com.elmelix.unite.updatemodule.offlineh5.H5BundleJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * An offline bundle's bundle.config.json is read into its bean.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleParseTest {

    @Test
    fun readsBundleConfigFromDisk() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "h5bundle")
        // mkdirs returns false when the directory already exists, which is harmless here.
        dir.mkdirs()
        val config = File(dir, "bundle.config.json")
        config.writeText("""{"name":"waybill","titlename":"Waybill","version":"1.2.0","entry":"index.html","type":"h5"}""")

        val bean = BundleParse.getBundleInfoForPath<H5BundleJson>(config.path)

        assertEquals("waybill", bean?.name)
        assertEquals("Waybill", bean?.titlename)
        assertEquals("1.2.0", bean?.version)
        assertEquals("index.html", bean?.entry)
        assertEquals("h5", bean?.type)
        // missing.json is never written, so the parse has no file to read.
        assertNull(BundleParse.getBundleInfoForPath<H5BundleJson>(File(dir, "missing.json").path))
    }
}
