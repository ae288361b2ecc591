/*
 * Chooses how insert adds text: once at position, or every interval characters, counted from the
 * right when reverse is set.
 */
package com.evrario.lib.common.wrapper

/**
 * 描述：字符串插入策略， 不影响原始字符串
 */
sealed class CharSequenceInsertConfig {
    class Single(val position: Int, val sequence: CharSequence) : CharSequenceInsertConfig()
    class Interval(val interval: Int, val sequence: CharSequence, val reverse: Boolean = false) : CharSequenceInsertConfig()
}
