/*
 * Empty FileProvider subclass; all behavior comes from androidx FileProvider.
 */
package com.sf.appUpdater.appupdate

import androidx.core.content.FileProvider

internal class AppUpdaterFileProvider : FileProvider() {
}
