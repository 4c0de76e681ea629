/*
 * Maps the BrireTec movies showcase link, for authorised users, to the MOVIES variant of the
 * aggregation screen.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.dynamic_feature.BrireTecFacade
import my.beeline.hub.navigation.BrireTecAggregationScreen
import my.beeline.hub.navigation.Screen

class BrireTecMoviesDeeplinkHandler : DeeplinkHandler("https://bee.gg/showcase/briretec/movies", DeeplinkAuthType.AUTH) {

    /**
     * Unlike the channels handler, this one has no blocker check, and the link's parameters are
     * not read.
     */
    override suspend fun createScreen(url: String): Screen = BrireTecAggregationScreen(BrireTecFacade.BrireTecType.MOVIES)
}
