package com.sf.basic.scan.encode

/**
 * 编码前对一个字段值（第 index 个）做显示格式化
 */
interface Formatter {
    fun format(value: CharSequence, index: Int): CharSequence
}
