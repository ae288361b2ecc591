/*
 * Returns len unchecked, so LengthTypeCustomize(0).getLength() gives 0.
 */
package com.evrario.lib.nxdesign.dialog

/**
 * @see 长度类型自定义
 */
class LengthTypeCustomize(val len: Int) : LengthType() {
    override fun getLength(): Int {
        return len
    }
}
