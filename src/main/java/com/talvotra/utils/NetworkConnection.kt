/*
 * Exposes network connectivity as a LiveData<Boolean> that only listens while it has active
 * observers. On activation it posts the current state from isNetworkAvailable and registers a
 * freshly built NetworkCallback, whose onAvailable and onLost events post new values. On
 * deactivation the stored callback is unregistered. The networkCallback field is the state shared
 * between these steps, so each onInactive call relies on an earlier onActive call having assigned
 * it.
 */
package com.talvotra.utils

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData

class NetworkConnection(private val context: Context) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager
    /**
     * This is assigned by connectivityManagerCallback on every activation and read in onInactive,
     * so it always holds the instance registered most recently.
     */
    private lateinit var networkCallback: NetworkCallback
    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateConnection()
        }
    }

    /**
     * A new callback object is built on each call and stored before it is returned, so
     * registration and unregistration use the same instance.
     */
    private fun connectivityManagerCallback(): NetworkCallback {
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postValue(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // A default-network callback's onLost means the default network is gone, so false
                // is posted directly. Below N the callback watches any matching network, so losing
                // one may leave another connected, and the state is checked again instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) postValue(false) else updateConnection()
            }
        }
        return networkCallback
    }


    /**
     * From Q, this is true only if the active network has a cellular, Wi-Fi or VPN transport. For
     * example, an Ethernet-only active network gives false. Below Q it uses
     * NetworkInfo.isConnected. With no active network it returns false.
     */
    private val isNetworkAvailable: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val connectivityManager = connectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(TRANSPORT_CELLULAR)) {
                        return true
                    } else if (networkCapabilities.hasTransport(TRANSPORT_WIFI)) {
                        return true
                    } else if (networkCapabilities.hasTransport(TRANSPORT_VPN)) {
                        return true
                    }
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isConnected
                }
            }
            return false
        }

    /**
     * This path is used below N, where registerDefaultNetworkCallback is unavailable. A request
     * with several transport types matches a network that has any one of them.
     */
    @TargetApi(21)
    private fun lollipopNetworkRequest() {
        val requestBuilder = NetworkRequest.Builder()
            .addTransportType(TRANSPORT_CELLULAR)
            .addTransportType(TRANSPORT_WIFI)
            .addTransportType(TRANSPORT_VPN)
        connectivityManager.registerNetworkCallback(requestBuilder.build(), connectivityManagerCallback())
    }

    private fun updateConnection() {
        // postValue is used because connectivity callbacks arrive off the main thread, and
        // setValue requires the main thread.
        postValue(isNetworkAvailable)
    }

    override fun onActive() {
        super.onActive()
        // The current state is posted right away, so observers get a value even if no callback
        // fires.
        updateConnection()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback())
        } else {
            lollipopNetworkRequest()
        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    init {
        // connectivityManager has no initializer, so it is assigned here before any lifecycle
        // callback can read it.
        connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
