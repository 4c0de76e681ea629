/*
 * Keeps a process-wide flag that is true after an observed lifecycle reaches ON_START and false
 * after ON_STOP.
 */
package com.zalderio.webrtc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Tracks whether the app is in the foreground or in the background.
 */

class CallLifecycleListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        isForeground = false
        Logger.d(TAG, "#avcall  App moved to background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        isForeground = true
        Logger.d(TAG, "#avcall  App moved to Foreground ")
    }

    companion object {
        private val TAG = CallLifecycleListener::class.java.simpleName
        /**
         * Starts false, so it reads as background until the first ON_START arrives, and it holds
         * whichever event fired last.
         */
        var isForeground = false
    }
}
