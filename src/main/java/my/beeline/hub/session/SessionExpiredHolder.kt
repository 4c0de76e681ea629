/*
 * Holds a session-expired flag that stays set until clear resets it.
 */
package my.beeline.hub.session

class SessionExpiredHolder {

    var isSessionExpired: Boolean = false
        private set

    fun expireSession() {
        isSessionExpired = true
    }

    fun clear() {
        isSessionExpired = false
    }
}
