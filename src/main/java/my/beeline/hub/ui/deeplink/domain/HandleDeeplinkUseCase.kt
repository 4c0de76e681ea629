/*
 * Sends a deeplink to the screen it points to. execute shows the launch screen when there is no
 * link, reports non-blank links to analytics, opens links that fail isBeeGG in a browser screen,
 * and passes the rest to handleDeeplink, which parks the link and shows the launch screen for
 * users who are not authorized, or else opens the resolved screen or runs a fallback.
 */
package my.beeline.hub.ui.deeplink.domain

import io.appmetrica.analytics.AppMetrica
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.feature.root.LaunchScreen
import my.beeline.hub.navigation.BrowserScreen
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.utils.isBeeGG

class HandleDeeplinkUseCase(
    private val resolveDeeplinkScreenUseCase: ResolveDeeplinkScreenUseCase,
    private val getNestedDeeplinkUseCase: GetNestedDeeplinkUseCase,
    private val authManager: AuthManager,
    private val deeplinkHolder: DeeplinkHolder,
    private val router: Router,
    private val analyticsReporter: AnalyticsReporter,
) {

    suspend fun execute(deeplink: String?) {
        if (deeplink == null) {
            router.replace(LaunchScreen())
            return
        }

        if (deeplink.isNotBlank()) {
            analyticsReporter.reportEvent(
                Event(
                    name = "deeplink", payload = mapOf(
                        "url" to deeplink
                    )
                )
            )

            AppMetrica.reportAppOpen(deeplink)
        }
        // Blank links skip reporting but still reach this check.
        if (!deeplink.isBeeGG) {
            router.replace(BrowserScreen(deeplink))
            return
        }

        // If the link resolves to no screen, the server's nested deeplink is tried; if that also
        // resolves to nothing it opens in a browser, and Error opens the dashboard.
        handleDeeplink(deeplink) {
            getNestedDeeplinkUseCase.execute(deeplink).let {
                when (it) {
                    is GetNestedDeeplinkUseCase.Result.Success -> handleDeeplink(it.deeplink) {
                        router.replace(BrowserScreen(it.deeplink))
                    }

                    GetNestedDeeplinkUseCase.Result.Error -> {
                        router.replace(DashboardScreen())
                    }
                }
            }
        }
    }

    private suspend fun handleDeeplink(
        deeplink: String,
        onNotFound: suspend () -> Unit
    ) {
        if (!authManager.isAuthorized()) {
            // The link is kept in deeplinkHolder before the launch screen replaces the current
            // one.
            deeplinkHolder.saveDeeplink(deeplink)
            router.replace(LaunchScreen())
            return
        }

        // Reached only for authorized users; a found screen is pushed on top of a fresh main
        // screen.
        when (val resolve = resolveDeeplinkScreenUseCase.execute(deeplink)) {
            is ResolveDeeplinkScreenUseCase.Result.Found -> {
                // возвращаемся на главный экран
                router.replace(MainScreen())
                // переходим на страницу, на которую ведет deeplink
                router.navigateTo(resolve.screen)
            }

            is ResolveDeeplinkScreenUseCase.Result.NotFound -> onNotFound()
        }
    }
}
