/*
 * Supplies empty draw hooks so subclasses implement only init, sizing, radius and stroke updates.
 */
package com.evrario.lib.sfdesign.styles.roundrect.facade

import android.graphics.Canvas

abstract class SFUIBaseRRFacade : SFUIViewFacade {
    override fun preDraw(canvas: Canvas) {}

    override fun afterDraw(canvas: Canvas) {}

    override fun onDraw(canvas: Canvas) {}
}
