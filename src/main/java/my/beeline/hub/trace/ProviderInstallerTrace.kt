/*
 * Trace measuring how long updating the security provider takes.
 */
package my.beeline.hub.trace

import my.beeline.hub.performance.shared.model.Trace

object ProviderInstallerTrace : Trace(
    key = "provider_installer",
    description = "Время на обновление security провайдера"
)
