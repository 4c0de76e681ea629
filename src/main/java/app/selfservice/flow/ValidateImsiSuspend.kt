/*
 * Wraps the IMSI in SimInfo and sends it to api.replaceSim under the normalized number.
 */
package app.selfservice.flow

import app.money.ApiResult
import my.beeline.selfservice.entity.SimInfo

internal suspend fun ASimManagerInteractor.validateImsiSuspend(imsi: String): ApiResult<*> {
    val phoneNumber = getPhoneNumber()
    return api.replaceSim(
        phoneNumber,
        SimInfo(imsi)
    )
}
