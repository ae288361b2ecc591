/*
 * Mutable holder for the permission translator, which SFPermission2.config hands to callers so
 * they can swap it.
 */
package com.sf.basic.lib.permission2

data class Config(
    var permissionTranslator: IPermissionTranslator
)
