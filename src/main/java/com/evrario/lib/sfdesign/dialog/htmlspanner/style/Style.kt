package com.evrario.lib.sfdesign.dialog.htmlspanner.style

/**
 * Style in effect for a tag; handlers pass it down unchanged.
 */
class Style
