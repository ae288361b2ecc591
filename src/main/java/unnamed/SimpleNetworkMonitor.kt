/*
 * Reports internet connectivity changes to one listener and answers point queries about the
 * current network. registerListener stores the listener and registers a ConnectivityManager
 * callback for networks with the internet capability, turning available into true and lost or
 * unavailable into false. unregisterListener removes that callback and drops the listener. Errors
 * in either call are logged, not thrown.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.telrifen.adplayer.log.LogUtils

class SimpleNetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallback: NetworkCallback? = null

    private var listener: ((isConnected: Boolean) -> Unit)? = null

    fun registerListener(listener: (isConnected: Boolean) -> Unit) {
        try {
            this.listener = listener

            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            // onAvailable can fire once for each matching network, so the listener may receive
            // true several times in a row.
            val networkCallback = object : NetworkCallback() {
                // 网络可用的回调连接成功
                override fun onAvailable(network: Network) {
                    listener(true)
                }

                // 网络丢失的回调
                override fun onLost(network: Network) {
                    listener(false)
                }

                override fun onUnavailable() {
                    listener(false)
                }
            }

            // Kept because unregisterNetworkCallback must be given the same instance that was
            // registered.
            this.networkCallback = networkCallback

            connectivityManager.registerNetworkCallback(request, networkCallback)
        } catch (tr: Throwable) {
            LogUtils.e("SimpleNetworkMonitor", "registerListener error: ${tr.message}")
        }
    }

    fun unregisterListener() {
        try {
            networkCallback?.let {
                connectivityManager.unregisterNetworkCallback(it)
                networkCallback = null
            }

            listener = null
        } catch (tr: Throwable) {
            LogUtils.e("SimpleNetworkMonitor", "unregisterListener error: ${tr.message}")
        }
    }

    fun isNetworkConnected(): Boolean {
        // Returns false when there is no active network or its capabilities cannot be read;
        // otherwise it returns true only if that network declares the internet capability, which
        // does not mean traffic has been validated.
        val network = connectivityManager.activeNetwork ?: return false

        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
