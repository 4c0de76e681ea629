/*
 * Chooses the splash path by the kind of launch link. An internal link emits a Deeplink state at
 * once, with no server check. An external link must pass the check, then tracks an unauthorized
 * start and emits the link. With no link, the check gates routing by auth state.
 */
package my.beeline.hub.feature.splash.impl

import my.beeline.hub.feature.splash.impl.SplashViewModel.SplashState
import navigation2.LinkTarget

internal suspend fun SplashViewModel.startSplashFlow() {
    when (deeplink) {
        is LinkTarget.InternalLink -> stateListener(SplashState.Deeplink(deeplink.url))
        is LinkTarget.ExternalLink -> {
            if (checkServerAvailability()) {
                deps.navigator.trackUnauthorizedStart()
                stateListener(SplashState.Deeplink(deeplink.url))
            }
        }
        LinkTarget.NoLink -> {
            if (checkServerAvailability()) {
                navigateByAuthState()
            }
        }
    }
}
