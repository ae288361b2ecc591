/*
 * Enumerates where an object came from, each with a fixed integer from value().
 */
package com.elmelix.unite.updatemodule.common

enum class ObjectChannel(private val value: Int) {
    Default(0),
    Debug(1),
    Assert(2),
    Installed(3),
    Server(4);

    fun value(): Int {
        return value;
    }
}
