/*
 * Waits two seconds, then writes value into state unless cancelled.
 */
package ui.dashboard.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun delayedStateUpdate(value: String, state: MutableState<String>) {
    delay(timeMillis = 2000)

    state.value = value
}
