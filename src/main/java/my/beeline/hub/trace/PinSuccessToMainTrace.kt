/*
 * Trace measuring the time from successful PIN entry to the main screen opening.
 */
package my.beeline.hub.trace

import my.beeline.hub.performance.shared.model.Trace

object PinSuccessToMainTrace : Trace(
    key = "pin_success_to_main",
    description = "Время от успешного ввода пин-кода до открытия главного экрана"
)
