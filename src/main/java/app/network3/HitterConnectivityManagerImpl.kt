/*
 * Turns ConnectivityManager callbacks into a Boolean state flow: it is null until the first
 * callback, true after onAvailable, and false after onLost or onUnavailable. register and
 * unregister are synchronized and guarded by a flag, so the callback is registered at most once at
 * a time. Callers call register before collecting observeNetwork and call unregister when they are
 * done.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import connectivity.ServiceInterfaceN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Tracks network availability through [ConnectivityManager] callbacks and exposes it as a state flow.
 */
internal class HitterConnectivityManagerImpl constructor(
    context: Context
) : ServiceInterfaceN {

    /**
     * This flag is set even when the system service is null, so a failed lookup is not retried
     * until unregister clears it.
     */
    @Volatile
    private var registered = false
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The system service is looked up lazily, on the first register or unregister call.
     */
    private val connectivityManager by lazy {
        context.getSystemService(ConnectivityManager::class.java)
    }

    /**
     * The request requires internet capability, and the listed transports are alternatives: a
     * network on any one of them matches.
     */
    private val networkRequest: NetworkRequest = let {
            val ret: NetworkRequest.Builder = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)

            // TRANSPORT_USB exists only from API 31 (Android S), so it is added conditionally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ret.addTransportType(NetworkCapabilities.TRANSPORT_USB)
            }
            ret
        }.build()

    /**
     * Null means no callback has arrived yet, which lets collectors tell "unknown" apart from
     * "offline".
     */
    private val networkState = MutableStateFlow<Boolean?>(null)

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d(
                    "debug",
                    "HitterConnectivityManager.networkCallback.onAvailable()"
                )
                // Each callback launches its own IO coroutine to emit, so the callback thread is
                // not blocked by the emission.
                scope.launch {
                    networkState.emit(true)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)

                Log.d("debug", "HitterConnectivityManager.networkCallback.onLost()")

                scope.launch {
                    networkState.emit(false)
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()

                Log.d(
                    "debug",
                    "HitterConnectivityManager.networkCallback.onUnavailable()"
                )


                scope.launch {
                    networkState.emit(false)
                }
            }
        }


    @Synchronized
    override fun register() {
        // Android rejects registering the same callback object twice, so the flag keeps repeated
        // register calls harmless.
        if(!registered) {
            connectivityManager?.let {
                it.registerNetworkCallback(
                    networkRequest,
                    networkCallback)
            } ?: let {
                Log.d("debug", "HitterConnectivityManager.registerNetworkCallback(): connectivityManager is NULL")
            }
            registered = true
        }
    }

    /**
     * This is a read-only view. New collectors get the latest value at once, and repeated equal
     * values, such as two onAvailable calls, are conflated and delivered only once.
     */
    override fun observeNetwork() = networkState.asStateFlow()

    @Synchronized
    override fun unregister() {
        if(registered) {
            connectivityManager?.let {
                it.unregisterNetworkCallback(networkCallback)
            } ?: let {
                Log.d("debug", "HitterConnectivityManager.unregisterNetworkCallback(): connectivityManager is NULL")
            }
            registered = false
        }
    }

}
