/*
 * Runs the OTP resend countdown and publishes it as TimerComponent.State. onRetry collects a flow
 * of remaining seconds in viewModelScope. Each value rewrites the timer text and turns retry back
 * on only at zero. Only one countdown runs at a time, because a new call cancels the previous job.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.timer

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel

class TimerViewModel : InstanceKeeperViewModel() {

    private val mutableTimerState = MutableStateFlow(TimerComponent.State())
    val timerState: StateFlow<TimerComponent.State> = mutableTimerState.asStateFlow()

    private var timerJob: Job? = null

    fun onRetry(timeSeconds: Long) {
        // Cancel first, so an older countdown cannot keep writing into the shared state.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            createTimer(timeSeconds).collect { remainingSeconds ->
                mutableTimerState.update { state ->
                    state.copy(
                        timerText = createTimerText(remainingSeconds),
                        isRetryAvailable = remainingSeconds == 0L
                    )
                }
            }
        }
    }

    // Emits the remaining seconds once per second, counting down to zero.
    private fun createTimer(timeSeconds: Long): Flow<Long> = flow {
        // For 3 this emits 3, 2, 1, 0 about a second apart, with no delay after zero. A negative
        // value gives an empty range, so nothing is emitted and the state stays as it was.
        for (remainingSeconds in timeSeconds downTo 0L) {
            emit(remainingSeconds)
            if (remainingSeconds > 0L) {
                delay(1000L)
            }
        }
    }

    /**
     * Whole minutes, then leftover seconds: 125 becomes 02:05.
     */
    private fun createTimerText(timeSeconds: Long): String {
        val minutes = TimeUnit.SECONDS.toMinutes(timeSeconds)
        val seconds = timeSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    companion object
}
