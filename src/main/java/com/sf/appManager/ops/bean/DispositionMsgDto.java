/*
 * Plain holder of three public strings for one disposition message, with no behaviour.
 */
package com.sf.appManager.ops.bean;

/**
 * mc兼容数据项，如 {"dispositionTitle":"DISPOSITION_RPC","dispositionContent":"test","modifyTime":"1630983609905"}
 */
public class DispositionMsgDto {
    public String dispositionTitle;
    public String dispositionContent;
    public String modifyTime;
}
