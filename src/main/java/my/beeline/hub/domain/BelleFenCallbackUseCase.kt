/*
 * Sends an offer callback through BelleFenCallbackApi, filling in the phone number and sub-account
 * from Preferences so callers pass only the offer, channel, flow and activity identifiers.
 */
package my.beeline.hub.domain

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.BelleFenCallbackApi

class BelleFenCallbackUseCase(
    private val api: BelleFenCallbackApi,
    private val preferences: Preferences,
) {
    suspend fun execute(
        offerId: String,
        blsChannelId: String,
        flowExecutionId: String,
        activityId: String,
    ) {
        // Arguments follow the API's order, so blsChannelId goes last, after flowExecutionId and
        // activityId.
        api.sendOffersCallback(
            preferences.phoneNumber,
            preferences.subAccount,
            offerId,
            flowExecutionId,
            activityId,
            blsChannelId,
        )
    }
}
