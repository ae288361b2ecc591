package com.elmelix.unite.business.base.bean;

/**
 * 播报的类型
 */
public enum PlayBeenEnum {
    /** 扫描正常*/
    SCAN_NORMAL,
    /** 扫描重复*/
    SCAN_REPEAT,
    /** 操作员操作超力*/
    SCAN_EXCEED
}
