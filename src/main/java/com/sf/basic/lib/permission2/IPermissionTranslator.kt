package com.sf.basic.lib.permission2

import android.content.Context

// 定义统一权限的翻译器接口
interface IPermissionTranslator {
    /**
     * 翻译
     */
    fun translate(context: Context, permissions: List<String>): List<String>
}
