/*
 * Enumerates object install states, each with a fixed integer from value().
 */
package com.elmelix.unite.updatemodule.common

enum class ObjectStatus(private val value: Int) {
    DEFAULT(0),
    INSTALL(1),
    UPGRADE(2);

    fun value(): Int {
        return value;
    }
}
