/*
 * Turns an incoming link string into a navigation outcome: screens to show, a skip, or a request
 * to log out first. The link is logged and matched against the route table. If nothing matches, it
 * is resolved through the path resolver and matched again. A path that still has no handler falls
 * back to opening the URI as is. For matched links, the handler's auth type decides the outcome
 * against the current sign-in state.
 */
package deeplink2

import app.analytics8.Event
import android.net.Uri
import my.beeline.hub.data.auth.AuthManager
import io.appmetrica.analytics.AppMetrica
import mobileid.login.LoginFeature
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.main.MainScreenFactory
import navigation4.Screen
import navigation4.UriState
import app.auth6.AuthType
import my.beeline.hub.deeplink.DeeplinkHolder
import app.auth6.DeeplinkHandler
import app.auth6.DeeplinkRouter
import app.screens3.ScreenNavigator

class DeeplinkInteractor(
    private val pathResolver: DeeplinkPathResolver,
    private val routeMatcher: DeeplinkRouter,
    private val authorizer: AuthManager,
    private val pendingLinkStore: DeeplinkHolder,
    private val analytics: ScreenNavigator,
    private val preferences: Preferences
) {

    sealed interface Outcome {
        data class Success(val screens: List<Screen>) : Outcome {
            constructor(screen: Screen) : this(listOf(screen))
        }
        data object Skip : Outcome
        data class LogoutRequired(val url: String) : Outcome
    }

    /**
     * A null url returns Skip before any logging or matching; a blank url skips the analytics
     * calls but still goes through matching.
     */
    suspend fun handleDeeplink(url: String?): Outcome {
        (url ?: return Outcome.Skip).also {
            if (!it.isBlank()) {
                analytics.logEvent(Event("deeplink", mapOf("url" to it)))
                AppMetrica.reportAppOpen(it)
            }
        }

        val action = routeMatcher.findHandler(url)
        if (action != null) return handleRouteAction(action, url)

        // When resolution fails the original url is reused, so the second lookup repeats the
        // first. For example, a resolver error for "x" gives path "x" and findHandler("x") runs
        // again.
        val path = resolvePath(url) ?: url
        val pathAction = routeMatcher.findHandler(path)

        return when (pathAction) {
            null -> {
                // A parse failure yields a null tracking id instead of aborting, so the
                // external-link event is still logged.
                val trackingId = try {
                    Uri.parse(path).getQueryParameter("appmetrica_tracking_id")
                } catch (e: Exception) {
                    null
                }
                val eventParams = mapOf(
                    "url" to path,
                    "appmetrica_tracking_id" to trackingId
                )
                @Suppress("UNCHECKED_CAST")
                analytics.logEvent(Event("deeplink_external", eventParams as Map<String, Any>))
                // An unmatched link becomes a single UriState of the resolved path.
                Outcome.Success(UriState(path))
            }
            else -> handleRouteAction(pathAction, path)
        }
    }

    private suspend fun resolvePath(path: String): String? =
        when (val result = pathResolver.resolveDeeplinkPath(path)) {
            is DeeplinkPathResolver.Result.Success -> result.deeplink
            DeeplinkPathResolver.Result.Error -> null
        }

    /**
     * AUTH and ANY_AUTH put the main screen with its banner before the handler's screen, so back
     * navigation from the target lands on the main screen.
     */
    private suspend fun handleRouteAction(action: DeeplinkHandler, url: String): Outcome =
        when (action.authType) {
            AuthType.AUTH -> {
                if (authorizer.isAuthorized()) {
                    Outcome.Success(
                        listOf(
                            MainScreenFactory(shouldShowBanner = true),
                            action.handle(url)
                        )
                    )
                } else {
                    // firstSession is true when the preferences report no earlier sign-in. The
                    // link is saved whatever the answer.
                    val firstSession = !preferences.isAuth
                    // Kept so the link can be opened once the user is signed in.
                    pendingLinkStore.saveDeeplink(url)
                    // Only a first session is sent to login; otherwise Skip, leaving the saved
                    // link pending.
                    if (firstSession) {
                        Outcome.Success(listOf(LoginFeature()))
                    } else {
                        Outcome.Skip
                    }
                }
            }
            AuthType.NON_AUTH -> {
                // A signed-in user opening a non-auth link gets LogoutRequired carrying the url,
                // so the caller can open it after logout.
                if (authorizer.isLogined()) {
                    Outcome.LogoutRequired(url)
                } else {
                    Outcome.Success(action.handle(url))
                }
            }
            // EXCLUDED ignores the handler's own screen and opens the raw url.
            AuthType.EXCLUDED -> Outcome.Success(UriState(url))
            AuthType.ANY_AUTH -> Outcome.Success(
                listOf(
                    MainScreenFactory(shouldShowBanner = true),
                    action.handle(url)
                )
            )
        }
}
