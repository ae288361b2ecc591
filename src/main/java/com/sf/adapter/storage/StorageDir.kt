/*
 * Holds one mutable path string per IStorage getter, written once by the matching AbsStorage
 * getter and read on later calls.
 */
package com.sf.adapter.storage

class StorageDir {

    var rootDir = ""

    var logDir = ""

    var saveSignDir = ""

    var serviceDir = ""

    var nativeServiceDir = ""

    var ocrDir = ""

    var recordDir = ""

    var httpCacheDir = ""

    var voiceDir = ""

    var resizeDir = ""

    var pictureDir = ""

    var appDir = ""

    var faceDir = ""

    var exceptDir = ""
}
