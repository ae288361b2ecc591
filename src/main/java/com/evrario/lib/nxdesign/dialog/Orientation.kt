/*
 * Sealed set of two layout directions, horizontal and vertical.
 */
package com.evrario.lib.nxdesign.dialog

sealed class Orientation {
    /**
     * 水平
     */
    class Horizontal:Orientation()
    /**
     * 垂直
     */
    class Vertical:Orientation()
}
