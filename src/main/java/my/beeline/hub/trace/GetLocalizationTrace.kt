/*
 * Trace measuring how long loading localizations takes at app startup.
 */
package my.beeline.hub.trace

import my.beeline.hub.performance.shared.model.Trace

object GetLocalizationTrace : Trace(
    key = "get_localization",
    description = "Время на получение локализаций на старте приложения"
)
