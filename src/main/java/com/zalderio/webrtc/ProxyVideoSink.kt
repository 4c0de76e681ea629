/*
 * Video sink that forwards frames to a replaceable target and drops them while the target is null.
 * setTarget and onFrame synchronize on this instance, so a target swap never interleaves with a
 * frame delivery.
 */
package com.zalderio.webrtc

import com.zalderio.flycommons.FlyExtensions
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class ProxyVideoSink : VideoSink {

    private var target: VideoSink? = null
    var isFrameAvailable = false

    var hashcode = hashCode()
    @Synchronized
    fun setTarget(target: VideoSink?) {
        this.target = target
        Logger.v(FlyExtensions.getTAG(this), "#avcall #video hash: ${hashCode()} this: $this target: $target")
    }

    @Synchronized
    override fun onFrame(frame: VideoFrame) {
        // Set before the null check, so even a dropped frame counts as available.
        isFrameAvailable = true
        val target = target
        if (target == null) {
            Logger.v(FlyExtensions.getTAG(this), "#avcall #video Dropping frame in proxy because target is null.")
            return
        }
        target.onFrame(frame)
    }

}
