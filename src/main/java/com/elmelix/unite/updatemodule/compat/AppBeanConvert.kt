/*
 * Extension functions that copy plugin data, field by field into new objects, between
 * PluginModelBean and the RN database, micro-service, plugin-version and offline H5 beans. Flags
 * are translated between conventions along the way: upgradeType 2 becomes forceUpgrade 1, and
 * hideEntrance 2 becomes visiable 0. The list variants accept a null list. Reverse mappings fill
 * only the fields they name, so a round trip drops everything else.
 */
package com.elmelix.unite.updatemodule.compat

import com.elmelix.basestore.tables.RNDBInfoBean
import com.elmelix.unite.updatemodule.bean.MicroServiceBean
import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean
import com.elmelix.unite.updatemodule.common.ObjectChannel
import com.elmelix.unite.updatemodule.common.ObjectStatus
import com.elmelix.unite.updatemodule.offlineh5.H5BundleJson
import com.elmelix.unite.updatemodule.offlineh5.OfflineH5Object
import com.elmelix.unite.updatemodule.offlineh5.PluginModelBean
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils

fun PluginModelBean.toRNInfoBean(): RNDBInfoBean {
    val rnInfoBean = RNDBInfoBean()
    rnInfoBean.rnName = this.pluginCode
    rnInfoBean.titleName = this.pluginName
    rnInfoBean.icon = this.icon
    rnInfoBean.downloadUrl = this.packageUrl
    rnInfoBean.description = this.releaseDesc
    // Only upgradeType 2 counts as a forced upgrade and is stored as 1. Every other value gives 0.
    rnInfoBean.forceUpgrade = if (this.upgradeType == 2) 1 else 0
    // Only hideEntrance 2 hides the entry (visiable 0). Any other value, not just 1, leaves it
    // visible (1).
    rnInfoBean.visiable = if (this.hideEntrance == 2) 0 else 1
    rnInfoBean.rnVersion = this.versionCode
    rnInfoBean.size =
        this.pluginSize
    rnInfoBean.entry = this.entryAddress
    rnInfoBean.md5 = this.packageMd5
    rnInfoBean.appRegistryName = this.bootEntryName
    return rnInfoBean
}

fun PluginModelBean.toMicroServiceBean(): MicroServiceBean {
    val microServiceBean = MicroServiceBean()
    microServiceBean.appId = this.pluginCode
    microServiceBean.name = this.pluginName
    // Every converted micro-service gets channel 1, whatever its source.
    microServiceBean.channel = 1
    microServiceBean.icon = this.icon
    microServiceBean.index = this.bootEntryName
    microServiceBean.visiable = if (this.hideEntrance == 2) 0 else 1
    microServiceBean.version = this.versionCode
    return microServiceBean
}

fun MicroServiceBean.toPluginModel(): PluginModelBean {
    val pluginModelBean = PluginModelBean()
    pluginModelBean.pluginCode = this.appId
    pluginModelBean.pluginName = this.name
    pluginModelBean.icon = this.icon
    pluginModelBean.bootEntryName = this.index
    // This inverts the visibility rule: visiable 0 becomes hideEntrance 2, and anything else
    // becomes 1. So 2→0→2 survives a round trip, while values like 3 come back as 1.
    pluginModelBean.hideEntrance = if (this.visiable == 0) 2 else 1
    pluginModelBean.versionCode = this.version
    return pluginModelBean
}

fun PluginModelBean.toPluginVersionInfoBean(): PluginVersionInfoBean {
    val pluginVersionInfoBean = PluginVersionInfoBean()
    // The identifier pluginCode goes into pluginName, and the display name goes into titleName.
    // This matches the rnName/titleName split in toRNInfoBean.
    pluginVersionInfoBean.pluginName = this.pluginCode
    pluginVersionInfoBean.titleName = this.pluginName
    pluginVersionInfoBean.icon = this.icon
    pluginVersionInfoBean.description = this.releaseDesc
    pluginVersionInfoBean.forceUpgrade = if (this.upgradeType == 2) 1 else 0
    pluginVersionInfoBean.visiable = if (this.hideEntrance == 2) 0 else 1  //1是可见 ， 2是不可见
    pluginVersionInfoBean.size =
        this.pluginSize
    pluginVersionInfoBean.classStartName = this.entryAddress
    pluginVersionInfoBean.md5 = this.packageMd5
    pluginVersionInfoBean.downloadUrl = this.packageUrl
    // A null versionCode gives pluginVersion 0. If the conversion throws, the failure is only
    // logged, pluginVersion keeps the new bean's own value, and the bean is still returned.
    try {
        pluginVersionInfoBean.pluginVersion = this.versionCode?.toInt() ?: 0
    } catch (e: Exception) {
        UpdateModuleLogUtils.e("toPluginVersionInfoBean 版本转化失败 信息this：$this")
    }
    return pluginVersionInfoBean
}

/**
 * A null receiver yields an empty list. Otherwise there is one output per input, in the same
 * order, and the same holds for the two list functions below.
 */
fun List<PluginModelBean>?.toRNInfoBeanList(): List<RNDBInfoBean> {
    val rnList = mutableListOf<RNDBInfoBean>()
    this?.let {
        for (item in it) {
            rnList.add(item.toRNInfoBean())
        }
    }
    return rnList
}


fun List<PluginModelBean>?.toMicroServiceList(): MutableList<MicroServiceBean> {
    val microServiceList = mutableListOf<MicroServiceBean>()
    this?.let {
        for (item in it) {
            microServiceList.add(item.toMicroServiceBean())
        }
    }
    return microServiceList
}


fun List<PluginModelBean>?.toPluginVersionList(): MutableList<PluginVersionInfoBean> {
    val pluginVerList = mutableListOf<PluginVersionInfoBean>()
    this?.let {
        for (item in it) {
            pluginVerList.add(item.toPluginVersionInfoBean())
        }
    }
    return pluginVerList
}

/**
 * from is kept as the object's channel. Null JSON fields become "" so the H5 object never holds
 * null strings. status is not set here.
 */
fun H5BundleJson.convertH5Object(from: ObjectChannel): OfflineH5Object {
    val h5object = OfflineH5Object(from)
    h5object.serviceId = name ?: ""
    h5object.titleName = titlename ?: ""
    h5object.version = version ?: ""
    h5object.entry = entry ?: ""
    return h5object
}

/**
 * Only from, serviceId, titleName, version and entry are copied. status is not.
 */
fun OfflineH5Object.copySelf(): OfflineH5Object {
    val h5object = OfflineH5Object(this.from)
    h5object.serviceId = this.serviceId
    h5object.titleName = this.titleName
    h5object.version = this.version
    h5object.entry = this.entry
    return h5object
}

/**
 * Data converted here is always tagged Server with status DEFAULT, and null fields become "".
 */
fun PluginModelBean.convertH5Object(): OfflineH5Object {
    val h5object = OfflineH5Object(ObjectChannel.Server)
    h5object.serviceId = this.pluginCode ?: ""
    h5object.titleName = this.pluginName ?: ""
    h5object.version = this.versionCode ?: ""
    h5object.entry = this.entryAddress ?: ""
    h5object.status = ObjectStatus.DEFAULT
    return h5object
}

fun OfflineH5Object.convertPluginModel(): PluginModelBean {
    val pluginModel = PluginModelBean()
    pluginModel.pluginCode = this.serviceId
    pluginModel.pluginName = this.titleName
    pluginModel.entryAddress = this.entry
    pluginModel.versionCode = this.version
    // The single version string fills both versionCode and versionName. Icon, package URL and MD5
    // stay unset.
    pluginModel.versionName = this.version
    return pluginModel
}
