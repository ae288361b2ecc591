/*
 * Picks the DeviceApi backend by looking for marker strings from ManufacturerModelEnum in the
 * device's lowercased "BRAND MODEL" text.
 */
package com.telrifen.adplayer.device

import com.telrifen.adplayer.log.LogUtils

object DeviceApiFactory {

    fun isNewDevice():Boolean{
        val mode = "${android.os.Build.BRAND} ${android.os.Build.MODEL}".lowercase()
        // Only four markers count as new devices. LangYue, LangYue2 and Fangpai devices still get
        // their own backend from the factory but return false here.
        return mode.contains(ManufacturerModelEnum.Xiaxin.model)
                ||mode.contains(ManufacturerModelEnum.LangGe.model)
                ||mode.contains(ManufacturerModelEnum.CCTV.model)
                ||mode.contains(ManufacturerModelEnum.TCL.model)
    }
    fun getApiStrategy():DeviceApi{
        return getApiFromManufacturerModel()
    }

    private fun getApiFromManufacturerModel(): DeviceApi {
        val mode = "${android.os.Build.BRAND} ${android.os.Build.MODEL}".lowercase()
        LogUtils.d("mode $mode")
        // Branches are checked top to bottom and the first contained marker wins; anything
        // unmatched gets CommonDeviceApi.
        return when {
            mode.contains(ManufacturerModelEnum.Xiaxin.model) -> XiaxinDeviceApi()
            mode.contains(ManufacturerModelEnum.LangYue.model) -> LangYueDeviceApi()
            mode.contains(ManufacturerModelEnum.LangYue2.model) -> LangYueDeviceApi()
            mode.contains(ManufacturerModelEnum.LangGe.model) -> LangGeDeviceApi()
            mode.contains(ManufacturerModelEnum.CCTV.model) -> CctvDeviceApi()
            mode.contains(ManufacturerModelEnum.TCL.model) -> TclDeviceApi()
            mode.contains(ManufacturerModelEnum.Fangpai.model) -> FangpaiDeviceApi()
            else -> CommonDeviceApi()
        }
    }

}
