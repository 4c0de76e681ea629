/*
 * Callbacks that report a link-joined call's user list, subscription success, errors and the local
 * video track.
 */
package com.zalderio.call.joincall

import com.zalderio.flycommons.Error
import org.webrtc.VideoTrack

interface JoinCallListener {
    fun onUsersUpdated(usersList: List<String>)
    fun onSubscribeSuccess()
    fun onError(error: Error)
    fun onLocalTrack(videoTrack: VideoTrack?)
}
