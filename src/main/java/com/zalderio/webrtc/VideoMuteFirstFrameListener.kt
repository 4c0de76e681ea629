package com.zalderio.webrtc

import com.zalderio.call.utils.CallMediaManager
import com.zalderio.flycommons.FlyExtensions

/**
 * Listener for the initial frame of the camera.
 */
internal class VideoMuteFirstFrameListener(
    private val service: WebRtcCallService,
    private val jid: String
) : CallMediaManager.OnCameraFirstFrameListener {

    /**
     * Called when the first frame of the camera is available. If the Janus client is available, the video mute
     * state is toggled for the given jid. It then removes itself as a listener for the first frame of the camera.
     */
    override fun onCameraFirstFrameAvailable() {
        // One-shot handler: it acts only on the first camera frame and then unregisters itself.
        Logger.d(FlyExtensions.getTAG(this), "#avcall #video onCameraFirstFrameAvailable")
        if (service.isJanusClientAvailable(service.janusClient)) {
            // Sends toggleVideoMute(true, jid) only if the service reports a usable Janus client.
            service.janusClient!!.toggleVideoMute(true, jid)
        }
        // Removed even when no client is available, so it never fires twice.
        CallMediaManager.getInstance().removeCameraFrameListener(this)
    }
}
