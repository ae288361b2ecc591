/*
 * Implements AmpLogger with all three methods empty, so every message is discarded.
 */
package com.sf.appUpdater.common

/**
 * 默认log
 */
class DefaultAmpLogger : AmpLogger {
    override fun d(msg: String) {}

    override fun e(msg: String) {}

    override fun w(msg: String) {}
}
