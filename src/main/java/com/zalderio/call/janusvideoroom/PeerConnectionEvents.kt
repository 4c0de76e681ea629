package com.zalderio.call.janusvideoroom

import java.math.BigInteger
import org.webrtc.IceCandidate
import org.webrtc.RTCStatsReport
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * Peer connection events.
 */
interface PeerConnectionEvents {
    /** Handles event, when local sdp description created successfully.  */
    fun onLocalDescription(sdp: SessionDescription,handleId: BigInteger)

    /** Handles event, when local candidate ice created successfully. */
    fun onIceCandidate(candidate: IceCandidate?,handleId: BigInteger)

    /** Handles event, when ice candidates removed . */
    fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>)

    /** Handles event, when ice connection is closed. */
    fun onIceClosed(connection: JanusConnection)

    /**
     * Fired per connection, so with several handles each one reports its own ICE state.
     */
    fun onIceConnected(connection: JanusConnection)

    fun onIceDisconnected(connection: JanusConnection)

    /**
     * Separate from onIceDisconnected; a failed state does not recover without renegotiation.
     */
    fun onIceFailed(connection: JanusConnection)

    /** Handles event, when remote Video track added. */
    fun onRemoteVideoTrackAdded(
        connection: JanusConnection,
        videoTrack: VideoTrack
    )

    /** Handles event, when local Video track added. */
    fun onLocalVideoTrack(videoTrack: VideoTrack)

    /** Handles event, when peer connection closed. */
    fun onPeerConnectionClosed()

    /** Handles event, when peer stats ready. */
    fun onPeerConnectionStatsReady(reports: RTCStatsReport)

    /** Handles event, when peer connection error occurred. */
    fun onPeerConnectionError(description: String)
}
