/*
 * Delegates to api.fetchConfig with no arguments and returns its result unchanged.
 */
package app.selfservice.flow

internal suspend fun ASimManagerInteractor.getReasonSuspend() = api.fetchConfig()
