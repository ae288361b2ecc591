/*
 * Holds one ops config entry: its name, a nullable ref type, and a string value.
 */
package com.telrifen.adplayer.data

class AMOpsBean {
    var configName: String = ""
    var refType: Int? = 0
    var configValue: String = ""
}
