/*
 * Holds the translator used to turn permission strings into display text.
 */
package com.evrario.lib.supportx.permission2

data class Config(var permissionTranslator: IPermissionTranslator)
