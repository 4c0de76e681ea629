/*
 * On Android 12 and later, routes TelephonyCallback call-state changes to the service's idle,
 * off-hook and ringing handlers, the same mapping PhoneCallStateListener uses. Any other state is
 * ignored. The log line runs on every state change.
 */
package com.zalderio.webrtc

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.zalderio.flycommons.FlyExtensions

/**
 * Call State Listener.
 */
@RequiresApi(Build.VERSION_CODES.S)
class TelephonyCallStateListener internal constructor(private val service: WebRtcCallService) :
    TelephonyCallback(), TelephonyCallback.CallStateListener {

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onCallStateChanged(state: Int) {
        Logger.v(
            FlyExtensions.getTAG(this),
            "#avcall#telephony android12 registerTelephonyCallListener()"
        )
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> service.handleCallStateIdle()
            TelephonyManager.CALL_STATE_OFFHOOK -> service.handleCallStateOffHook()
            TelephonyManager.CALL_STATE_RINGING -> service.handleCallStateRinging()
        }
    }
}
