/*
 * Tracks whether the user is authorized, mixing an in-memory login flag with the stored auth flag
 * and login time in Preferences. isAuthorized() requires all three, with the login time no older
 * than the access-token lifetime. expireAuth() clears only the in-memory flag and, for a logged-in
 * user, opens the PIN-check screen. expireAuthLogin() and logout() also clear preferences and
 * return to the root screen.
 */
package my.beeline.hub.data.auth

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.api.MessengerLogoutService
import my.beeline.hub.feature.root.impl.RootActivityScreen
import my.beeline.hub.session.SessionExpiredHolder
import navigation.destinations.RootComponentProvider
import navigation4.Router

class AuthManagerImpl(
    private val preferences: Preferences,
    private val router: Router,
    private val sessionExpiredHolder: SessionExpiredHolder,
    private val logoutCleaner: ListLogoutCleaner,
    private val messengerLogoutService: MessengerLogoutService,
    private val checkPinScreenProvider: RootComponentProvider
) : AuthManager {

    /**
     * Kept only in memory, so it is false until auth() runs on this instance and makes
     * isAuthorized() false even with stored credentials.
     */
    private var authorizedByLogin = false

    override fun auth() {
        authorizedByLogin = true
    }

    override fun expireAuth() {
        if (!isLogined()) return // Если пользователь вышел, не перехватываем автоматически
        authorizedByLogin = false
        sessionExpiredHolder.expireSession()
        router.navigateTo(checkPinScreenProvider.getRootComponent())
    }

    override fun expireAuthLogin() {
        authorizedByLogin = false
        sessionExpiredHolder.expireSession()
        preferences.logout()
        router.navigateTo(RootActivityScreen())
    }

    override fun isAuthorized(): Boolean =
        preferences.loggedInTimeInMillis
            .let {
                // A zero login time never passes, and the age is truncated to whole seconds:
                // 90_999 ms gives 90, which still passes a lifetime of 90.
                it != 0L &&
                    (System.currentTimeMillis() - it) / 1000 <= preferences.accessTokenLifetime
            } && authorizedByLogin && preferences.isAuth

    override fun isLogined(): Boolean = preferences.isAuth

    override fun logout() {
        authorizedByLogin = false
        messengerLogoutService.logout()
        preferences.logout()
        logoutCleaner.clear()
        router.navigateTo(RootActivityScreen())
    }
}
