package com.zalderio.webrtc

import android.media.AudioManager

/**
 * Holds the call while another app takes the audio focus, and resumes it when the focus comes back.
 */
class AudioFocusListener(private val callAudioManager: CallAudioManager) : AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        Logger.d("AudioFocusListener", "#avcall#audio onAudioFocusChange: $focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> callAudioManager.onHoldCall()
            AudioManager.AUDIOFOCUS_GAIN -> callAudioManager.onResumeCall()
        }
    }
}
