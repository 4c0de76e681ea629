/*
 * Performance trace for the time from start-screen launch to the PIN-check screen when already
 * authorized.
 */
package my.beeline.hub.trace

import my.beeline.hub.performance.shared.model.Trace

object AuthorizedLaunchToPinTrace : Trace(
    key = "authorized_launch_to_pin",
    description = "Время от запуска стартового экрана до показа экрана проверки пин-кода в авторизованном состоянии"
)
