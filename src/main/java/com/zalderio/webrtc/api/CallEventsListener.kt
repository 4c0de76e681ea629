/*
 * Callbacks for per-user call events: actions, status and mute changes, speaking activity with
 * audio level, and added video tracks.
 */
package com.zalderio.webrtc.api

/** @suppress */
interface CallEventsListener {

    fun onCallAction(callAction: String, userJid: String)

    fun onCallStatusUpdated(callStatus: String, userJid: String)

    fun onMuteStatusUpdated(muteEvent: String, userJid: String)

    fun onUserSpeaking(userJid: String, audioLevel: Int)

    fun onUserStoppedSpeaking(userJid: String)

    fun onVideoTrackAdded(userJid: String)
}
