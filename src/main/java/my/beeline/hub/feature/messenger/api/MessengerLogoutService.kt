/*
 * Contract through which callers trigger a logout from the messenger.
 */
package my.beeline.hub.feature.messenger.api

interface MessengerLogoutService {
    fun logout()
}
