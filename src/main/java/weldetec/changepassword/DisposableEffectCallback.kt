/*
 * Starts a CallbackCountDownTimer as soon as the disposable effect runs, forwarding each tick and
 * the cancel signal to the stored callbacks, and returns a TimerDisposable wrapping that timer for
 * the effect's disposal.
 */
package weldetec.changepassword

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectCallback(
    private val initialDelayMillis: Long,
    private val intervalMillis: Long,
    private val onTick: (Long) -> Unit,
    private val onCancel: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val timer = CallbackCountDownTimer(
            initialDelayMillis,
            intervalMillis,
            { onTick(it) },
            { onCancel() }
        )
        timer.start()
        return TimerDisposable(timer)
    }
}
