/*
 * Menu entry kinds for the scan page, each with its display label.
 */
package com.sf.basic.scan

enum class MenuTypeEnum(val type: String) {
    /**
     * 手动输入入口
     */
    MANUAL_INPUT("手动输入"),
    /**
     * 手电筒开关
     */
    FLASH_LIGHT("手电筒"),
}
