/*
 * Calls api.cancelOrder with the raw preferences.phoneNumber, skipping getPhoneNumber
 * normalization.
 */
package app.selfservice.flow

internal suspend fun ASimManagerInteractor.makePaymentSuspend() =
    api.cancelOrder(preferences.phoneNumber)
