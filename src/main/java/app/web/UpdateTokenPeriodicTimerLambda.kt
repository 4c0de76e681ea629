/*
 * Emits a freshly forced access token as a one-shot event, first about 30 seconds before the
 * current token expires, then repeatedly at intervals based on the token lifetime.
 */
package app.web

import logging.AppLogger
import my.beeline.hub.utils.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import kotlin.math.max
import kotlin.time.Duration.Companion.minutes

private suspend fun FlowCollector<Event<String>>.updateTokenPeriodicTimerLambda(
    preferences: Preferences,
    authRepository: AuthRepository,
) {
    // Period is the lifetime minus one minute, floored at one minute; e.g. a 60000 ms lifetime
    // gives max(0, 60000) = 60000.
    val updateTokenTimerPeriodMillis = max(
        preferences.accessTokenLifetime - 1.minutes.inWholeMilliseconds,
        1.minutes.inWholeMilliseconds,
    )
    // Remaining seconds minus 30, clamped at zero, then converted to ms: 100 s left gives 70000
    // ms.
    val initDelayMillis = max(
        0L,
        authRepository.getSecondsBeforeTokenExpiration() - 30,
    )  * 1000L

    AppLogger.d("WebViewModel getUpdateTokenPeriodicTimerFlow initDelayMs=$initDelayMillis periodMs=$updateTokenTimerPeriodMillis")

    delay(initDelayMillis)
    // Loops until the collecting coroutine is cancelled or a call throws.
    while (true) {
        AppLogger.d("WebViewModel getUpdateTokenPeriodicTimerFlow updating token...")
        val accessToken = authRepository.getActualizedAccessToken(force = true)
        emit(Event(accessToken))
        delay(updateTokenTimerPeriodMillis)
    }
}
