/*
 * Forwards call events to one listener set from outside the module, and reports the result of a
 * join attempt to a second listener. Both listeners live in mutable fields of a singleton, so each
 * setter replaces the previous listener. Events sent while a field is null are logged and then
 * dropped. Join results are posted to the UI thread, while status, mute and action events reach
 * the listener on whichever thread sends them.
 */
package com.zalderio.call.utils

import com.zalderio.flycommons.Error
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.runOnUiThread
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.api.CallEventsListener
import com.zalderio.webrtc.api.JoinCallActionListener

/**
 * Handles the event to external UI
 */
internal object CallEventsManager {
    private var callEventsListener: CallEventsListener? = null
    private var joinCallActionListener: JoinCallActionListener? = null

    fun sendCallStatus(callStatus: String, userJid: String) {
        Logger.d(TAG, "#avcall  received call status: $callStatus")
        callEventsListener?.onCallStatusUpdated(callStatus, userJid)
    }

    fun sendMuteEvent(userJid: String, muteEvent: String) {
        Logger.d(TAG, "#avcall  received mute event: $muteEvent")
        callEventsListener?.onMuteStatusUpdated(muteEvent, userJid)
    }

    /**
     * Three action names have their own callbacks, and any other string goes to onCallAction
     * unchanged. For USER_SPEAKING, extraValue must be an integer string: "42" becomes 42. Because
     * of the safe call, toInt runs only when a listener is set, and then it throws
     * NumberFormatException on a value such as "4.2".
     */
    fun sendCallAction(callAction: String, userJid: String, extraValue: String) {
        Logger.d(TAG, "#avcall  received callAction: $callAction")
        when (callAction) {
            "REMOTE_VIDEO_ADDED" -> {
                callEventsListener?.onVideoTrackAdded(userJid)
            }
            "USER_SPEAKING" -> {
                callEventsListener?.onUserSpeaking(userJid, extraValue.toInt())
            }
            "USER_STOPPED_SPEAKING" -> {
                callEventsListener?.onUserStoppedSpeaking(userJid)
            }
            else -> {
                callEventsListener?.onCallAction(callAction, userJid)
            }
        }
    }

    fun sendJoinCallFailure(error: Error) {
        Logger.d(TAG, "#avcall  sendJoinCallFailure: $error")
        // The listener is read inside the posted block. The listener in place when that block runs
        // gets the result, not necessarily the one set when the failure was sent.
        runOnUiThread {joinCallActionListener?.onFailure(error)}
    }

    fun sendJoinCallSuccess() {
        Logger.d(TAG, "#avcall sendJoinCallSuccess")
        runOnUiThread {joinCallActionListener?.onSuccess()}
    }

    fun setupListener(callEventsListener: CallEventsListener) {
        this.callEventsListener = callEventsListener
    }
    /**
     * Clears only the events listener. The join listener is cleared by passing null to
     * setJoinCallActionListener.
     */
    fun removeListener() {
        callEventsListener = null
    }

    fun setJoinCallActionListener(actionListener: JoinCallActionListener?) {
        joinCallActionListener = actionListener
    }
}
