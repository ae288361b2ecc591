/*
 * Callback that receives the prepared install package file.
 */
package com.sf.appUpdater.appupdate

import java.io.File

/**
 * 安装包准备监听
 */
interface OnPackagePreparedListener {

    fun onPackagePrepared(file: File)
}
