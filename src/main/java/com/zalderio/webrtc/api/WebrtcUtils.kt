/*
 * Builds the WebRTC ICE server list from STUN and TURN entries stored as JSON in Prefs under
 * "stuns" and "turns". STUN URLs come first, each as a plain server, followed by TURN servers that
 * carry a username and password.
 */
package com.zalderio.webrtc.api

import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.TAG
import com.zalderio.webrtc.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.webrtc.PeerConnection

/** @suppress */
object WebrtcUtils {

    fun getIceServers(): List<PeerConnection.IceServer> {
        val iceServerList = mutableListOf<PeerConnection.IceServer>()

        val stunUrlsTypeToken = object : TypeToken<ArrayList<String>>() {

        }.type
        // When Gson yields null, as it does for empty JSON input, the list falls back to empty and
        // no STUN servers are added.
        val stunUrls = Gson().fromJson<ArrayList<String>>(
            Prefs.getString("stuns"), stunUrlsTypeToken
        ) ?: arrayListOf<String>()
        stunUrls.forEach {
            Logger.v(TAG, "getStunServersFromPreference: $it")
        }

        stunUrls.forEach {
            val stunServer =
                PeerConnection.IceServer.builder(it).createIceServer()
            iceServerList.add(stunServer)
        }

        val turnUrlsTypeToken = object : TypeToken<ArrayList<Turn>>() {

        }.type
        val turnUrls = Gson().fromJson<ArrayList<Turn>>(
            Prefs.getString("turns"), turnUrlsTypeToken
        ) ?: arrayListOf<Turn>()

        turnUrls.forEach {
            Logger.v(TAG, "getTurnServersFromPreference ${it.turnServer}")
        }

        turnUrls.forEach {
            // Each Turn supplies its turn, username and password JSON fields to one credentialed
            // ICE server.
            val turnServer =
                PeerConnection.IceServer.builder(it.turnServer).setUsername(it.turnUserName).setPassword(it.turnPassword)
                    .createIceServer()
            iceServerList.add(turnServer)
        }

        return iceServerList
    }
}
