/*
 * Maps the free-channels showcase link to the CHANNELS variant of the BrireTec aggregation screen,
 * after a blocked-status check.
 */
package my.beeline.hub.ui.deeplink.handler

import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.dynamic_feature.BrireTecFacade
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.BrireTecAggregationScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Screen

/**
 * Opens the channels page; blocked users get the main screen.
 */
class BrireTecChannelsDeeplinkHandler(
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler("https://bee.gg/showcase/briretec/free-channels", DeeplinkAuthType.AUTH) {

    /**
     * The link's query is not read; only the blocker status, read afresh on each call, chooses
     * between the two screens.
     */
    override suspend fun createScreen(url: String): Screen =
        if (blockerProvider.isStatusBlocked) MainScreen() else BrireTecAggregationScreen(BrireTecFacade.BrireTecType.CHANNELS)
}
