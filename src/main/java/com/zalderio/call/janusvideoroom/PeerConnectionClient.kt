package com.zalderio.call.janusvideoroom

import com.zalderio.call.utils.CallMediaManager
import com.zalderio.call.utils.SdpHelper
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.PeerConnectionParameters
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * Holds one WebRTC peer connection per Janus handle: the publisher's, which sends the local audio
 * and video tracks of [CallMediaManager] and makes the offer, and one per subscriber, which
 * receives a remote user's tracks and answers the offer Janus sends. Everything it learns goes
 * to [events].
 */
class PeerConnectionClient(
    private val peerConnectionParameters: PeerConnectionParameters,
    private val iceServers: List<PeerConnection.IceServer>,
    private val events: PeerConnectionEvents,
    private val callMediaManager: CallMediaManager?
) {

    /** Connections by Janus handle id. */
    val peerConnectionMap: MutableMap<BigInteger, JanusConnection> = ConcurrentHashMap()

    /**
     * Creates the publisher's connection for [handleId] and adds the local audio track, and the
     * local video track on a video call.
     */
    fun createPeerConnection(handleId: BigInteger) {
        val connection = newConnection(handleId, true) ?: return
        val peerConnection = connection.peerConnection!!
        callMediaManager!!.audioTrack?.let { peerConnection.addTrack(it, listOf(STREAM_ID)) }
        if (peerConnectionParameters.isVideoCall) {
            callMediaManager.startAndGetLocalVideoTrack()?.let {
                peerConnection.addTrack(it, listOf(STREAM_ID))
                events.onLocalVideoTrack(it)
            }
        }
    }

    /**
     * Asks the publisher's connection for an offer; [iceRestart] gathers new ICE credentials.
     */
    fun createOffer(handleId: BigInteger, iceRestart: Boolean) {
        val connection = peerConnectionMap[handleId] ?: return
        val constraints = mediaConstraints(false)
        if (iceRestart) constraints.mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
        connection.peerConnection?.createOffer(connection.sdpObserver, constraints)
    }

    /** Sets the answer Janus gave to the publisher's offer. */
    fun setRemoteDescription(handleId: BigInteger, sessionDescription: SessionDescription) {
        val connection = peerConnectionMap[handleId] ?: return
        connection.peerConnection?.setRemoteDescription(connection.sdpObserver, preferCodecs(sessionDescription))
    }

    /**
     * Sets the offer Janus sent for a remote user's stream on a new subscriber connection; the
     * answer is created once it is set.
     */
    fun processSubscriberHandleRemoteJsep(handleId: BigInteger, sessionDescription: SessionDescription) {
        val connection = peerConnectionMap[handleId] ?: newConnection(handleId, false) ?: return
        connection.peerConnection?.setRemoteDescription(connection.sdpObserver, preferCodecs(sessionDescription))
    }

    /** Sends the local video again on the publisher's connection. */
    fun addVideoTrack(handleId: BigInteger) {
        val peerConnection = peerConnectionMap[handleId]?.peerConnection ?: return
        val videoTrack = callMediaManager?.startAndGetLocalVideoTrack() ?: return
        callMediaManager.startVideoSource()
        val sender = SdpHelper.findVideoSender(peerConnection)
        if (sender != null) sender.setTrack(videoTrack, false) else peerConnection.addTrack(videoTrack, listOf(STREAM_ID))
        events.onLocalVideoTrack(videoTrack)
    }

    /** Stops sending the local video on the publisher's connection. */
    fun removeVideoTrack(handleId: BigInteger) {
        val peerConnection = peerConnectionMap[handleId]?.peerConnection ?: return
        SdpHelper.findVideoSender(peerConnection)?.setTrack(null, false)
        callMediaManager?.stopVideoSource()
    }

    /**
     * Closes and forgets the connection of [handleId].
     *
     * @return false when there was no such connection
     */
    fun closePeerConnection(handleId: BigInteger): Boolean {
        val connection = peerConnectionMap.remove(handleId) ?: return false
        connection.peerConnection?.dispose()
        return true
    }

    /** Closes every connection before a new publisher handle takes over. */
    fun closeOnRejoin() {
        peerConnectionMap.keys.forEach { closePeerConnection(it) }
    }

    /** Closes every connection at the end of the call. */
    fun close() {
        closeOnRejoin()
        events.onPeerConnectionClosed()
    }

    private fun newConnection(handleId: BigInteger, isPublisher: Boolean): JanusConnection? {
        val factory = callMediaManager?.peerConnectionFactory
        if (factory == null) {
            events.onPeerConnectionError("PeerConnectionFactory is not created")
            return null
        }
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        }
        val connection = JanusConnection()
        connection.handleId = handleId
        connection.isPublisher = isPublisher
        connection.sdpObserver = SDPObserver(connection)
        connection.peerConnection = factory.createPeerConnection(rtcConfig, PCObserver(connection))
        if (connection.peerConnection == null) {
            events.onPeerConnectionError("PeerConnection is not created")
            return null
        }
        peerConnectionMap[handleId] = connection
        Logger.d(TAG, "#avcall created PeerConnection handleId: $handleId publisher: $isPublisher")
        return connection
    }

    private fun mediaConstraints(receiveMedia: Boolean) = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", receiveMedia.toString()))
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", receiveMedia.toString()))
    }

    private fun preferCodecs(sessionDescription: SessionDescription): SessionDescription {
        var sdp = SdpHelper.preferCodec(sessionDescription.description, SdpHelper.getSdpVideoCodecName(peerConnectionParameters), false)
        if (peerConnectionParameters.audioCodec != null) sdp = SdpHelper.preferCodec(sdp, peerConnectionParameters.audioCodec, true)
        if (peerConnectionParameters.audioStartBitrate > 0) {
            sdp = SdpHelper.setStartBitrate(AUDIO_CODEC_OPUS, false, sdp, peerConnectionParameters.audioStartBitrate)
        }
        return SessionDescription(sessionDescription.type, sdp)
    }

    /**
     * Sets the descriptions a connection creates and passes them on; a subscriber's connection
     * answers once the remote offer is set.
     */
    inner class SDPObserver(private val connection: JanusConnection) : SdpObserver {
        override fun onCreateSuccess(sessionDescription: SessionDescription) {
            val local = preferCodecs(sessionDescription)
            connection.peerConnection?.setLocalDescription(this, local)
            events.onLocalDescription(local, connection.handleId)
        }

        override fun onSetSuccess() {
            val peerConnection = connection.peerConnection ?: return
            if (!connection.isPublisher && peerConnection.signalingState() == PeerConnection.SignalingState.HAVE_REMOTE_OFFER) {
                peerConnection.createAnswer(this, mediaConstraints(true))
            }
        }

        override fun onCreateFailure(error: String?) {
            events.onPeerConnectionError("createSDP error: $error")
        }

        override fun onSetFailure(error: String?) {
            events.onPeerConnectionError("setSDP error: $error")
        }
    }

    private inner class PCObserver(private val connection: JanusConnection) : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) = events.onIceCandidate(candidate, connection.handleId)

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>) = events.onIceCandidatesRemoved(candidates)

        override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {
            // No candidate stands for the end of gathering.
            if (state == PeerConnection.IceGatheringState.COMPLETE) events.onIceCandidate(null, connection.handleId)
        }

        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
            Logger.d(TAG, "#avcall IceConnectionState: $state handleId: ${connection.handleId}")
            when (state) {
                PeerConnection.IceConnectionState.CONNECTED -> events.onIceConnected(connection)
                PeerConnection.IceConnectionState.DISCONNECTED -> events.onIceDisconnected(connection)
                PeerConnection.IceConnectionState.FAILED -> events.onIceFailed(connection)
                PeerConnection.IceConnectionState.CLOSED -> events.onIceClosed(connection)
                else -> Unit
            }
        }

        override fun onAddTrack(receiver: RtpReceiver, streams: Array<MediaStream>) {
            val track = receiver.track()
            if (track is VideoTrack) events.onRemoteVideoTrackAdded(connection, track)
        }

        override fun onSignalingChange(state: PeerConnection.SignalingState) {}

        override fun onIceConnectionReceivingChange(receiving: Boolean) {}

        override fun onAddStream(stream: MediaStream) {}

        override fun onRemoveStream(stream: MediaStream) {}

        override fun onDataChannel(dataChannel: DataChannel) {}

        override fun onRenegotiationNeeded() {}
    }

    private companion object {
        const val TAG = "PeerConnectionClient"
        const val STREAM_ID = "ARDAMS"
        const val AUDIO_CODEC_OPUS = "opus"
    }
}
