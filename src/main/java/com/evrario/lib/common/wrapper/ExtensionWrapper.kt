package com.evrario.lib.common.wrapper

/**
 * Holds a receiver so these helpers sit under `.sfd` rather than directly on the type.
 */
class ExtensionWrapper<out T : Any>(val origin: T) {

}
