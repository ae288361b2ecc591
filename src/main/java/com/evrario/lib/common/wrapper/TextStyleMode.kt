/*
 * A closed set of four text styles that textStyle maps to and from default Typeface styles.
 */
package com.evrario.lib.common.wrapper

sealed class TextStyleMode {

    object Normal : TextStyleMode()

    object Bold : TextStyleMode()

    object Italic : TextStyleMode()

    object BoldItalic : TextStyleMode()

}
