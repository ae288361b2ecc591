/*
 * Pings a list of hosts from a background coroutine and publishes the results through LiveData.
 * checkUrl sets packetloss to true, then pings every host four times. Each result clears
 * packetloss when its loss is 0 to 99. It goes to outLivedata and loadFinish for the host matched
 * by the substring test, and to innerLivedata paired with its host otherwise.
 */
package com.telrifen.network.hostcheck

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrifen.adplayer.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkCheckVm : BaseViewModel() {

    var outLivedata = MutableLiveData<NetStatusBean>()
    var innerLivedata=MutableLiveData<Pair<String,NetStatusBean>>()
    var loadFinish=MutableLiveData<Boolean>()
    var packetloss=MutableLiveData(false)

    fun checkUrl() {
        viewModelScope.launch(Dispatchers.Default) {
            // Starts as true so that only a result with some packets received can clear it; 100
            // percent loss on every ping leaves it true.
            packetloss.postValue(true)
            for(url in embeddedList){
                // postValue is used throughout because this runs on Dispatchers.Default, not the
                // main thread.
                for (i in 1..4) {
                    NetworkCheckUtil.pingUrl(1, url, object : NetworkCheckUtil.CheckListener {
                        override fun onComplete(result: NetStatusBean) {
                            if (result.packetloss in 0..99) packetloss.postValue(false)
                            // The public host reports the outer network state, the others the inner one
                            if (url.contains("baidu")) {
                                outLivedata.postValue(result)
                                loadFinish.postValue(true)
                            } else {
                                innerLivedata.postValue(Pair(url,result))
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Read once when the companion initialises; a property of " a.example, ,b.example" yields
     * [a.example, b.example], and a blank or all-comma value falls back to the defaults.
     */
    companion object {
        // System property "adplayer.checkHosts" (comma-separated) replaces these defaults.
        val embeddedList:MutableList<String> = System.getProperty("adplayer.checkHosts")?.split(",")
            ?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.toMutableList() ?: mutableListOf(
            "host1.courier.example",
            "host2.courier.example",
            "host3.courier.example",
            "host4.courier.example",
            "host5.courier.example",
            "www.baidu.com"
        )
    }
}
