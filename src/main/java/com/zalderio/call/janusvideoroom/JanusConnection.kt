/*
 * Holds one handle's WebRTC state; the lateinit fields throw if they are read before being
 * assigned.
 */
package com.zalderio.call.janusvideoroom

import java.math.BigInteger
import org.webrtc.PeerConnection

class JanusConnection {
    var peerConnection: PeerConnection? = null
    lateinit var sdpObserver: PeerConnectionClient.SDPObserver
    lateinit var handleId: BigInteger
    var isPublisher = false
}
