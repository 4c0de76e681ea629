/*
 * Trace measuring how long fetching the current app version takes at startup.
 */
package my.beeline.hub.trace

import my.beeline.hub.performance.shared.model.Trace

object CheckVersionTrace : Trace(
    key = "check_version",
    description = "Время на получение актуальной версии на старте приложения"
)
