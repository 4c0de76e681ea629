/*
 * Adapts notification callbacks into a two-argument function that takes a notification id and its
 * link.
 */
package app.welrenor.ui

import app.hitter.ui.NotificationsCallbacks
import app.phone.addUtmParams
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

/**
 * Reports a notification click and opens the notification's link.
 */
class MelodiesLambda(
    private val target: NotificationsCallbacks
) : Function2<Long, String, Unit> {

    override fun invoke(
        id: Long,
        url: String
    ) {
        val state = target

        state.analytics.value.track(
            "click_notification",
            mapOf("id" to id)
        )

        // Tags the link with UTM parameters for the notifications source before routing to it as a
        // deeplink screen.
        state.router.value.navigate(RootDeeplinkScreen(url.addUtmParams(NavigationSource.NOTIFICATIONS), null))
    }
}
