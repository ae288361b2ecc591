/*
 * A closed set of targets: Call and Message carry a phone number, Message content defaults to
 * empty, and AppSetting carries nothing.
 */
package com.evrario.lib.common.wrapper

sealed class SystemRouter {

    class Call(val phone: String) : SystemRouter()

    class Message(val phone: String, val content: String = "") : SystemRouter()

    object AppSetting: SystemRouter()
}
