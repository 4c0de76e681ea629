/*
 * Routes legacy PhoneStateListener call-state changes to the service's idle, off-hook and ringing
 * handlers. Any other state value is ignored, and the incoming number is never read.
 */
package com.zalderio.webrtc

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * Phone call state listener.
 */
class PhoneCallStateListener(private val service: WebRtcCallService) : PhoneStateListener() {

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> service.handleCallStateIdle()
            TelephonyManager.CALL_STATE_OFFHOOK -> service.handleCallStateOffHook()
            TelephonyManager.CALL_STATE_RINGING -> service.handleCallStateRinging()
        }
    }

}
