/*
 * Message sink interface with three methods, each accepting one string.
 */
package com.sf.appUpdater.common

interface AmpLogger {
    fun d(msg: String)

    fun e(msg: String)

    fun w(msg: String)
}
