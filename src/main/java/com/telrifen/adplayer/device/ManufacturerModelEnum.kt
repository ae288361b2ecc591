/*
 * Lists device vendors, each carrying a lowercase string in its model property.
 */
package com.telrifen.adplayer.device

/**
 * 厂家和型号
 */
enum class ManufacturerModelEnum(val model: String) {
    Xiaxin("droidlogic"),
    CCTV("cctv"),
    LangGe("hidpt"),
    TCL("tcl"),
    Fangpai("amlogic"),
    LangYue("quad-core"),
    LangYue2("allwinner")
}
