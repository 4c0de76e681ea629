package userinfo

import app.auth.identification.IdTokenRequest
import app.auth.identification.IdTokenResponse
import app.auth.identification.ServiceBundle
import app.money.ApiResult

/**
 * The user's data the card screen asks the identification service for: the user's key, the id
 * token `mb/sso/auth` gives for this device and number, which the card pages open with.
 */
class UserInfoRepository(private val services: ServiceBundle) {

    // The number goes with its country code, as the card SDK's msisdn ("7" + the stored number).
    suspend fun getUserKey(): ApiResult<IdTokenResponse> = services.factory.authenticateSso(
        IdTokenRequest(
            deviceModel = services.tracker.getModel(),
            userPhone = "7" + services.preferences.phoneNumber,
            deviceId = services.store.deviceId,
        )
    )
}
