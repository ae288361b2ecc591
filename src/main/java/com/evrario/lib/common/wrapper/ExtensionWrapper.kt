package com.evrario.lib.common.wrapper

/**
 * Holds a receiver so these helpers sit under `.sf` (and `.sfd` for sfdesign styles) rather than
 * directly on the type.
 */
class ExtensionWrapper<out T : Any>(val origin: T) {

}
