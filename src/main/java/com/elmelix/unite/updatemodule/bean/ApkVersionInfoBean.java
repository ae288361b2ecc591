package com.elmelix.unite.updatemodule.bean;

/**
 * The apk upgrade part of UpgradeInfoBean (apkUpgradeRestResp); no caller in this tree reads its
 * fields.
 */
public class ApkVersionInfoBean {
}
