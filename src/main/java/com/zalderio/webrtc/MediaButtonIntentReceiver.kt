package com.zalderio.webrtc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import utils.ServiceIntentFactory

/**
 * Class to receive and process media button intents.
 */
class MediaButtonIntentReceiver : BroadcastReceiver() {
    /**
     * handle the received intent
     * @param context Context Object
     * @param intent Intent Object
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Only an ordered broadcast can be aborted; the check keeps abortBroadcast from being
        // called on a normal broadcast.
        if (handleIntent(context, intent) && isOrderedBroadcast) {
            abortBroadcast()
        }
    }

    companion object {
        val TAG: String = MediaButtonIntentReceiver::class.java.simpleName

        /**
         * Handle the received Media Button intent.
         * @param context the context in which the receiver is running.
         * @param intent Intent received
         * @return boolean if the intent is processed
         */
        fun handleIntent(context: Context, intent: Intent): Boolean {
            // Any other action is left for other receivers by returning false.
            if (Intent.ACTION_MEDIA_BUTTON != intent.action) {
                return false
            }
            val event: KeyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
                    ?: return false
            val keycode: Int = event.keyCode
            val action: Int = event.action
            // Only the key-down half of a press acts, so one press does not hang up twice.
            if (action != KeyEvent.ACTION_DOWN) {
                return false
            }
            // Keys other than these two are left for other receivers by returning false.
            when (keycode) {
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    val service = ServiceIntentFactory.create(context, WebRtcCallService::class.java, "extra_action", "LOCAL_HANGUP")
                    try {
                        context.startService(service)
                    } catch (e: IllegalStateException) {
                        // Plain start was refused, start it as a foreground service instead
                        ContextCompat.startForegroundService(context, service)
                    }
                }
                else -> return false
            }
            return true
        }
    }
}
