/*
 * Holds one device program record, carrying its schedule fields, scope and audit metadata plus the
 * nested DeviceProgramItemModel list. DeviceProgramTask parses its response into a list of these
 * records. Every field is declared non-null.
 */
package com.telrifen.adplayer.data.task

import com.telrifen.adplayer.network.IModel

data class DeviceProgramModel(
    val name: String,
    val playStrategy: String,
    val playTime: String,
    val playDate: String,
    val orgCode: String,
    val modifyTime: String,
    val modifyEmpName: String,
    val modifyEmpCode: String,
    val invalidTime: Long,
    val id: String,
    val deviceNum: String,
    val createTime: String,
    val createEmpName: String,
    val createEmpCode: String,
    val code: String,
    val areaCode: String,
    val playDateList: List<String>,
    val scopeList: List<String>,
    val scope: String,
    val empCode: String,
    val programList: List<DeviceProgramItemModel>
) : IModel
