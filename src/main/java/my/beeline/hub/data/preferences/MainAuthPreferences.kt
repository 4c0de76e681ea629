/*
 * Declares reading and replacing a whole map from String to Long of dispatched OTP entries.
 */
package my.beeline.hub.data.preferences

interface MainAuthPreferences {
    fun getDispatchedOtpList(): Map<String, Long>

    fun setDispatchedOtpList(store: Map<String, Long>)
}
