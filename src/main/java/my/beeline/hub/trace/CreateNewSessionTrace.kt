/*
 * Trace measuring new-session creation at launch, including its required requests and checks.
 */
package my.beeline.hub.trace

import my.beeline.hub.performance.shared.model.Trace

object CreateNewSessionTrace : Trace(
    key = "create_new_session",
    description = "Время на создание новой сессии при запуске. Обязательные запросы и проверки"
)
