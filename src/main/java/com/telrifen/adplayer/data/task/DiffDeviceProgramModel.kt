/*
 * Result of comparing fetched program data: change and empty flags, the raw data, and file lists.
 */
package com.telrifen.adplayer.data.task

data class DiffDeviceProgramModel(
    val change: Boolean,
    val empty: Boolean,
    val dataRaw: String, //获取到的原始数据
    val deleteList: List<String> = arrayListOf(),//需要删除的文件列表
    val downloaderList: List<String> = arrayListOf()//需要下载的文件列表
)
