/*
 * Tracks camera availability changes while the call UI is backgrounded or in picture-in-picture.
 * It marks whether the local proxy sink can expect frames, then re-arms the service's
 * cameraAvailabilityRunnable. Each event first removes any pending run of that runnable and then
 * posts it again, so a burst of events leads to a single run one second after the last event.
 */
package com.zalderio.webrtc

import android.hardware.camera2.CameraManager
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.webrtc.api.CallManager

class CameraAvailabilityListener(private val service: WebRtcCallService) : CameraManager.AvailabilityCallback() {

    override fun onCameraAvailable(cameraId: String) {
        super.onCameraAvailable(cameraId)
        Logger.d(FlyExtensions.getTAG(this), "#avcall mCameraManager onCameraAvailable")
        // Events are ignored while the UI is in the foreground and not in picture-in-picture, and
        // when no local proxy sink exists.
        if (!CallLifecycleListener.isForeground || GroupCallUtils.pIPMode) {
            CallManager.getLocalProxyVideoSink()?.let {
                it.isFrameAvailable = true
                service.mServiceHandler!!.removeCallbacks(service.cameraAvailabilityRunnable)
                service.mServiceHandler!!.postDelayed(service.cameraAvailabilityRunnable, 1000)
            }
        }
    }

    override fun onCameraUnavailable(cameraId: String) {
        super.onCameraUnavailable(cameraId)
        Logger.d(FlyExtensions.getTAG(this), "#avcall mCameraManager onCameraUnavailable")
        if (!CallLifecycleListener.isForeground || GroupCallUtils.pIPMode) {
            CallManager.getLocalProxyVideoSink()?.let {
                it.isFrameAvailable = false
                service.mServiceHandler!!.removeCallbacks(service.cameraAvailabilityRunnable)
                service.mServiceHandler!!.postDelayed(service.cameraAvailabilityRunnable, 1000)
            }
        }
    }

}
