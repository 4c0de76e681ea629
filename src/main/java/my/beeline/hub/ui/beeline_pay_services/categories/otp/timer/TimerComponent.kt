/*
 * Timer contract of a state stream plus onRetry; the default state shows 00:00 with retry already
 * available.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.timer

import kotlinx.coroutines.flow.StateFlow

interface TimerComponent {

    val state: StateFlow<State>

    fun onRetry(timeSeconds: Long)

    data class State(
        val timerText: String = "00:00",
        val isRetryAvailable: Boolean = true
    )
}
