/*
 * Keeps one shared in-memory list of remote call participants, each found by JID. addParticipants
 * creates entries or resets existing ones, and the setter methods then change fields in place.
 * Each setter looks the participant up through getRemoteParticipant and does nothing when the JID
 * is not in the list. clearData detaches every video sink and empties the list. getParticipants
 * hands out the backing list itself, so callers see later changes.
 */
package com.zalderio.call.utils

import com.zalderio.flycommons.TAG
import com.zalderio.webrtc.CallParticipant
import com.zalderio.webrtc.Logger

import kotlin.jvm.JvmStatic

object CallParticipantUtils {

    private val remoteParticipants = ArrayList<CallParticipant>()

    @JvmStatic
    fun addParticipants(callUsers: List<String>, isVideoCall: Boolean, currentUserJid: String) {
        Logger.v(TAG, "#avcall addParticipants: ${callUsers.size}")

        loop@ for (userJid in callUsers) {
            if (userJid.isNotEmpty()) {
                var participant = getRemoteParticipant(userJid)

                when {
                    // A participant already present is left untouched unless its status is
                    // "Disconnected", in which case it falls through and is reset below, as if
                    // called again.
                    participant != null && participant.remoteCallStatus != "Disconnected" -> continue@loop

                    participant == null -> {
                        val newParticipant = CallParticipant().apply {
                            remoteUserJId = userJid
                        }

                        remoteParticipants.add(newParticipant)
                        participant = newParticipant
                    }
                }

                // Update properties for the participant
                participant?.apply {
                    // Here participant is non-null in both paths: it is either a new entry or a
                    // disconnected one being reused. Audio starts unmuted, and video starts muted
                    // only for an audio-only call.
                    remoteAudioMuted = false
                    remoteVideoMuted = !isVideoCall
                    remoteVideoPaused = false

                    // Update call status
                    remoteCallStatus = if (currentUserJid == userJid) {
                        "Trying to Connect"
                    } else {
                        "Calling..."
                    }
                }
            }
        }
    }


    @JvmStatic
    fun clearData() {
        Logger.d(TAG, "#avcall clearData")
        // Sinks are cleared before the list is emptied so that the dropped participants no longer
        // point at their renderers.
        remoteParticipants.forEach { it.remoteVideoSink = null }
        remoteParticipants.clear()
    }

    @JvmStatic
    fun updateRoomUsersInfo(
        userJid: String, socketId: String, remoteDevice: String, status: String, isReconnected: Boolean
    ) {
        getRemoteParticipant(userJid)?.run {
            // Only "ATTENDED" and "RECEIVED" are translated to display text. An empty status keeps
            // the previous value, and any other value is stored as given, e.g. "Disconnected".
            when (status) {
                "ATTENDED" -> remoteCallStatus = "Connected"

                "RECEIVED" -> remoteCallStatus = "Ringing"

                "" -> {
                    // Don't assign empty string to the status
                }

                else -> remoteCallStatus = status
            }
        }
    }

    fun getRemoteParticipant(jid: String?): CallParticipant? {
        // A null JID returns null without searching. Otherwise the first participant with an
        // exactly matching JID is returned.
        jid ?: return null
        return remoteParticipants.find { it.remoteUserJId == jid }
    }


    fun removeRemoteParticipant(jid: String?) {
        jid ?: return
        // Only the first matching entry is removed. addParticipants reuses an existing entry
        // rather than adding a second one for the same JID.
        remoteParticipants.find { it.remoteUserJId == jid }?.let { participant ->
            remoteParticipants.remove(participant)
        }
    }

    fun setCallStatus(userJid: String, status: String) {
        getRemoteParticipant(userJid)?.apply {
            remoteCallStatus = status
        }
    }

    fun setRemoteAudioMuted(userJid: String, isRemoteAudioMuted: Boolean) {
        getRemoteParticipant(userJid)?.apply {
            remoteAudioMuted = isRemoteAudioMuted
        }
    }

    fun setRemoteCallerDevice(userJid: String, remoteCallerDevice: String) {
        getRemoteParticipant(userJid)?.apply {
            remoteCallerDevice.let {
                this.remoteCallerDevice = remoteCallerDevice

            }
        }
    }

    fun setRemoteVideoMuted(userJid: String, isRemoteVideoMuted: Boolean) {
        getRemoteParticipant(userJid)?.apply {
            remoteVideoMuted = isRemoteVideoMuted
        }
    }

    fun setRemoteVideoPaused(userJid: String, isRemoteVideoPaused: Boolean?) {
        getRemoteParticipant(userJid)?.apply {
            remoteVideoPaused = isRemoteVideoPaused
        }
    }

    fun getParticipants(): List<CallParticipant> = remoteParticipants
}
