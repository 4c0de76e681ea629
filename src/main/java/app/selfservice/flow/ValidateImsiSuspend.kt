package app.selfservice.flow

import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.entity.SimInfo

/**
 * Checks a SIM by sending its IMSI with the normalised number.
 */
internal suspend fun ASimManagerInteractor.validateImsiSuspend(imsi: String): Resource2<*, *> {
    val phoneNumber = getPhoneNumber()
    return api.replaceSim(
        phoneNumber,
        SimInfo(imsi)
    )
}
