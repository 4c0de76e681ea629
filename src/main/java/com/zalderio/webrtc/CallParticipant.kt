/*
 * Holds one remote party's call state and video sink, and each field stays null until something
 * assigns it.
 */
package com.zalderio.webrtc

class CallParticipant {
    var remoteUserJId: String? = null
    var remoteCallStatus: String? = null
    var remoteAudioMuted: Boolean? = null
    var remoteCallerDevice: String? = null
    var remoteVideoPaused: Boolean? = null
    var remoteVideoMuted: Boolean? = null
    var remoteVideoSink: ProxyVideoSink? = null
}
