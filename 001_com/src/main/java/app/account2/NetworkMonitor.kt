/*
 * Tracks the device's default network and publishes its transport type and its availability
 * through two LiveData objects. register must run first. It looks up ConnectivityManager,
 * registers a callback for the default network, and adds forever observers that copy each new type
 * into netType and log availability. Capability changes are handed to the main thread. There a
 * validated network sets availability to true and maps its transport to a NetType. A lost network
 * marks netType offline at once, but the LiveData objects change only after a 500 ms check.
 */
package app.account2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.log.PageType
import app.logcore.Logger

object NetworkMonitor {
    private var connectivityManager: ConnectivityManager? = null
    @JvmStatic
    var netType: NetType? = null
    
    @JvmStatic
    val mainHandler = Handler(Looper.getMainLooper())
    
    @JvmStatic
    val networkAvailable = MutableLiveData<Boolean>(false)
    
    private fun updateNetType(value: NetType?) {
        Logger.debug(PageType.NETWORK, "current net type：$value")
        netType = value
    }
    @JvmStatic
    val netTypeLiveData = MutableLiveData<NetType>(NetType.UnknownNetType)
    
    fun register(context: Context) {
        connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Each call registers another callback and adds another pair of forever observers, and
        // nothing here removes them.
        connectivityManager?.registerDefaultNetworkCallback(NetworkChangeCallback())
        netTypeLiveData.observeForever { value ->
            updateNetType(value)
        }
        networkAvailable.observeForever { available ->
            Logger.debug(PageType.NETWORK, "is network available：$available")
        }
    }
    
    private class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            
            // LiveData.setValue must be called on the main thread, so the capabilities are applied
            // from a main-looper post.
            mainHandler.post {
                applyCapabilities(networkCapabilities)
            }
        }
        
        override fun onLost(network: Network) {
            super.onLost(network)
            netType = NetType.NoNetType
            // 延迟确认网络是否真的断开
            mainHandler.postDelayed({
                // Example: the network is lost at t=0, so netType becomes NoNetType. If a
                // validated network arrives before t=500 ms, applyCapabilities overwrites netType
                // and this check does nothing.
                resetOffline()
            }, 500)
        }
        
        private fun applyCapabilities(networkCapabilities: NetworkCapabilities) {
            // A network the system has not validated leaves the previous state untouched.
            if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return
            }
            val isNetCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            val isNetWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val isNetEthernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            
            // The order of checks sets precedence, so a network that reports both cellular and
            // Wi-Fi transports counts as cellular.
            val newNetType: NetType = if (isNetCellular) {
                NetType.CellularNetType
            } else if (isNetWifi) {
                NetType.WifiNetType
            } else if (isNetEthernet) {
                NetType.EthernetNetType
            } else {
                NetType.NoNetType
            }
            // The LiveData starts at false, so the first validated network flips it to true. It is
            // not set again while it stays true.
            if (networkAvailable.value == false) networkAvailable.setValue(true)
            netType = newNetType
            // The type is set only when it changes, so observers are not notified again for the
            // same singleton.
            if (netTypeLiveData.value != newNetType) {
                netTypeLiveData.setValue(newNetType)
            }
        }
        
        private fun resetOffline() {
            if (netType == NetType.NoNetType && networkAvailable.value == true) {
                networkAvailable.setValue(false)
                netTypeLiveData.setValue(NetType.NoNetType)
            }
        }
    }
}
