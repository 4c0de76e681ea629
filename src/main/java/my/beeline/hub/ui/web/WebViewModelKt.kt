/*
 * Builds a shared flow that refreshes the access token shortly before it expires, then again on a
 * fixed period, and emits each token wrapped in an Event.
 */
@file:JvmName("WebViewModelKt")

package my.beeline.hub.ui.web

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.Event
import timber.log.Timber
import kotlin.math.max

fun BaseViewModel.getUpdateTokenPeriodicTimerFlow(
    authRepository: AuthRepository,
    preferences: Preferences,
    exceptionHandler: ExceptionHandler
): Flow<Event<String>> {
    return flow {
        // The period is the token lifetime minus one minute, never less than one minute. A
        // lifetime of 300000 gives 240000, and a lifetime of 90000 gives 60000.
        val periodMs = max(preferences.accessTokenLifetime.minus(60.times(1000L)), 60.times(1000L))
        // The first refresh comes 30 s before expiry: with 100 s left it waits 70000 ms, and with
        // 20 s left it refreshes at once.
        val initDelayMs = max(0L, authRepository.getSecondsBeforeTokenExpiration().minus(30)).times(1000)
        Timber.i("WebViewModel getUpdateTokenPeriodicTimerFlow initDelayMs=$initDelayMs periodMs=$periodMs")
        delay(initDelayMs)
        while (true) {
            Timber.i("WebViewModel getUpdateTokenPeriodicTimerFlow updating token...")
            val token = authRepository.getActualizedAccessToken(true)
            emit(Event(token))
            delay(periodMs)
        }
    }
        .retry(3) {
            delay(1_000)
            true
        }
        .catch { e ->
            val errorText = exceptionHandler.handle(e).orEmpty()
            Timber.e("WebViewModel $errorText, $e")
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
}
