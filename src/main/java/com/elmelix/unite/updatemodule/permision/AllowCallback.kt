/*
 * Carries the user's choice in the explanation dialog back to the permission flow.
 */
package com.elmelix.unite.updatemodule.permision

interface AllowCallback {
    /**
     * 是否允许
     */
    fun isAllow(isAllow: Boolean)
}
