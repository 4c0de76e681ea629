/*
 * Sends the eSIM support details to api.activateEsim with the normalized phone number.
 */
package app.selfservice.flow

import my.beeline.selfservice.entity.CSEsimSupport

internal suspend fun ASimManagerInteractor.sendMnpEsimSupportedSuspend(esimSupport: CSEsimSupport) = api.activateEsim(getPhoneNumber(), esimSupport)
