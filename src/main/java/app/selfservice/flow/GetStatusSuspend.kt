/*
 * Calls api.updateProfile with the number from getPhoneNumber, not the raw preference.
 */
package app.selfservice.flow

internal suspend fun ASimManagerInteractor.getStatusSuspend() = api.updateProfile(getPhoneNumber())
