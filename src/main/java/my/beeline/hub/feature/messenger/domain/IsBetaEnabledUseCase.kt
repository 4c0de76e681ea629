/*
 * Reports whether the beta service is enabled, reading it fresh on every call.
 */
package my.beeline.hub.feature.messenger.domain

import my.beeline.hub.beta.BetaService

class IsBetaEnabledUseCase(private val service: BetaService) {
    fun execute(): Boolean = service.isEnabled
}
