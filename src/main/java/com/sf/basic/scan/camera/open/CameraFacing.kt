package com.sf.basic.scan.camera.open

/**
 * Indicates which camera facing is desired.
 *
 */
enum class CameraFacing {
    /**
     * BACK is declared first, so its ordinal is 0 and FRONT's is 1.
     */
    BACK,

    FRONT
}
