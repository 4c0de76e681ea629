package com.zalderio.webrtc

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat

/**
 * MediaSessionCallback class to handle the callbacks of media session.
 */
class MediaSessionCallback(private val context: Context) : MediaSessionCompat.Callback() {
    /**
     * Reuses the receiver's handling, so session buttons and broadcast buttons end the call the
     * same way.
     */
    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
        return MediaButtonIntentReceiver.handleIntent(context, mediaButtonEvent)
    }
}
