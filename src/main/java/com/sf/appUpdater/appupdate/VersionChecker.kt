/*
 * Declares a single version check that takes a CheckAgent and a CustomRequest.
 */
package com.sf.appUpdater.appupdate

import com.sf.appUpdater.entity.CustomRequest

interface VersionChecker {
    fun checkVersion(checkAgent: CheckAgent, customRequest: CustomRequest)
}
