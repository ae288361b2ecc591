/*
 * Holds the device record returned by the detail request and kept as JSON; IModel lets it be the
 * payload of BaseResponse, and requestDeviceUUID reads its qrCode.
 */
package com.telrifen.adplayer.data.task

import com.telrifen.adplayer.network.IModel

data class DeviceDetailModel(
    var id: String,
    val name: String,
    val assetCode: String,
    val qrCode: String,
    val hqCode: String,
    val areaCode: String,
    val divisionCode: String,
    val deptCode: String,
    val orgCode: String,
    val type: String,
    val position: String,
    val startupTime: String,
    val deviceStatus: String,
    val createEmpCode: String,
    val createEmpName: String,
    val turnSwitch: String,
    val turnOnTime: String?,
    val turnOffTime: String?,
    val turnStrategy: String?,
    val pushTagList: List<String>?
) : IModel
