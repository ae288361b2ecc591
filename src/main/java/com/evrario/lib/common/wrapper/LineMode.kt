/*
 * Three text-decoration choices: none, underline or strike-through.
 */
package com.evrario.lib.common.wrapper

sealed class LineMode {
    object Non : LineMode()
    object UnderLine : LineMode()
    object StrikeThrough : LineMode()
}
