/*
 * Invokable action that attaches the shared local proxy video sink to the given track each time it
 * is called.
 */
package com.zalderio.webrtc

import com.zalderio.webrtc.api.CallManager
import org.webrtc.VideoTrack

internal class LocalSinkAttacher(
    private val track: VideoTrack
) : () -> Unit {
    override fun invoke() {
        track.addSink(CallManager.getLocalProxyVideoSink())
    }
}
