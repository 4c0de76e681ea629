/*
 * Holds the elapsed-realtime time of the last PIN entry, which stays null until update is first
 * called.
 */
package my.beeline.hub.session

import my.beeline.hub.time.ElapsedRealtimeProvider

class PinSessionTimeHolder(private val timeProvider: ElapsedRealtimeProvider) {

    var lastPinCodeEnterTimeMillis: Long? = null
        private set

    fun update(time: Long = timeProvider.elapsedRealtimeMillis()) {
        lastPinCodeEnterTimeMillis = time
    }
}
