/*
 * Length choices as singletons returning fixed values from three to six; LengthTypeCustomize
 * extends the same sealed hierarchy with a value the caller chooses.
 */
package com.evrario.lib.nxdesign.dialog

/**
 * @see 长度类型
 */
sealed class LengthType {

    /**
     * Callers read the length only through this method.
     */
    abstract fun getLength(): Int

    object LengthType3 : LengthType() {
        override fun getLength(): Int {
            return 3
        }
    }

    object LengthType4 : LengthType() {
        override fun getLength(): Int {
            return 4
        }
    }

    object LengthType5 : LengthType() {
        override fun getLength(): Int {
            return 5
        }
    }

    object LengthType6 : LengthType() {
        override fun getLength(): Int {
            return 6
        }
    }

}
