package com.telrifen.adplayer.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class UtilsTest {

    @Test
    fun md5OfTextAndFileIsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.getMD5("abc"))
        val file = File.createTempFile("md5", ".bin").apply { writeBytes(byteArrayOf(0, 1, 2)); deleteOnExit() }
        assertEquals("b95f67f61ebb03619622d798f45fc2d3", MD5Utils.getMD5(file))
    }

    @Test
    fun expiryIsReadFromTheSignedUrlQuery() {
        val url = "http://oss.test/v1/media/a.mp4?temp_url_sig=ab%3D&temp_url_expires=1700000000"
        assertEquals(1700000000L, UrlUtils.extractTempUrlExpires(url))
        assertEquals(0L, UrlUtils.extractTempUrlExpires("http://oss.test/v1/media/a.mp4?temp_url_sig=ab"))
    }
}
